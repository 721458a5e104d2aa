/*
 * Dagger factory for ProfileSettingsPresenter. It keeps three providers and, on each get, builds a
 * new presenter from whatever they return at that moment. The static create method only wraps the
 * constructor so that generated code can obtain a factory for any EmployeeView type.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.EmployeeView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileSettingsPresenterFactory<V extends EmployeeView>
    implements Factory<ProfileSettingsPresenter<V>> {

  /**
   * Held as providers rather than values, so each dependency is fetched only when a presenter is
   * built.
   */
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileSettingsPresenterFactory(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManagerProvider = dataManager;
    this.schedulerProvider = scheduler;
    this.compositeDisposableProvider = compositeDisposable;
  }

  /**
   * Each call returns a new presenter; whether presenters share dependencies depends on what the
   * providers return.
   */
  @Override
  public ProfileSettingsPresenter<V> get() {
    return new ProfileSettingsPresenter<>(dataManagerProvider.get(),
        schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EmployeeView> ProfileSettingsPresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    return new ProfileSettingsPresenterFactory<>(dataManager, scheduler, compositeDisposable);
  }

}
