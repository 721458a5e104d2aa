/*
 * Dagger factory that builds a fresh EmployeePresenter on each get() call, pulling one data
 * manager, scheduler provider and composite disposable from its three providers each time.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.EmployeeInfoMvpView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EmployeePresenterFactory<V extends EmployeeInfoMvpView> implements Factory<EmployeePresenter<V>> {
  private final Provider<DataManager> dataManager;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposable;

  public EmployeePresenterFactory(Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposable = compositeDisposable;
  }

  /**
   * Each call asks every provider again, so whether presenters share a data manager or disposable
   * depends on how those providers are scoped.
   */
  @Override
  public EmployeePresenter<V> get() {
    return new EmployeePresenter<V>(dataManager.get(),
        schedulerProvider.get(),
        compositeDisposable.get());
  }

  /**
   * Static entry point equivalent to the constructor, keeping the view type V chosen by the
   * caller.
   */
  public static <V extends EmployeeInfoMvpView> EmployeePresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    return new EmployeePresenterFactory<V>(
        dataManager, schedulerProvider, compositeDisposable);
  }
}
