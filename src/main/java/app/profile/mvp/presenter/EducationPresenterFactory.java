/*
 * Dagger factory that builds a new EducationPresenter on each get() call, pulling the data
 * manager, scheduler provider and CompositeDisposable from their providers at that moment rather
 * than at construction. The static create method is only a generically typed shortcut for the
 * constructor.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.EducationMvpView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EducationPresenterFactory<V extends EducationMvpView>
    implements Factory<EducationPresenter<V>> {

  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EducationPresenterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EducationPresenter<V> get() {
    // Each call resolves all three providers again, so whether presenters share a data manager or
    // a disposable depends on how those providers are scoped.
    return new EducationPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends EducationMvpView> EducationPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EducationPresenterFactory<>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
