/*
 * Dagger factory for EmployeeProfilePresenter. It keeps three providers and, on each get, builds a
 * new presenter from whatever they return at that moment. The static create method only wraps the
 * constructor so that generated code can obtain a factory for any SignUpView type.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.SignUpView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EmployeeProfilePresenterFactory<V extends SignUpView>
    implements Factory<EmployeeProfilePresenter<V>> {

  /**
   * Held as providers rather than values, so each dependency is fetched only when a presenter is
   * built.
   */
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EmployeeProfilePresenterFactory(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManagerProvider = dataManager;
    this.schedulerProvider = scheduler;
    this.compositeDisposableProvider = compositeDisposable;
  }

  /**
   * Each call returns a new presenter; whether presenters share the data manager, schedulers or
   * disposable container depends on what the providers return.
   */
  @Override
  public EmployeeProfilePresenter<V> get() {
    return new EmployeeProfilePresenter<>(dataManagerProvider.get(),
        schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends SignUpView> EmployeeProfilePresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    return new EmployeeProfilePresenterFactory<>(dataManager, scheduler, compositeDisposable);
  }
}
