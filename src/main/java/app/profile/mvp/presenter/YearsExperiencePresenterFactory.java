/*
 * Dagger factory that builds a new YearsExperiencePresenter on each get(), taking one data
 * manager, scheduler provider and composite disposable from its providers.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.OverallExperienceMvpView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class YearsExperiencePresenterFactory<V extends OverallExperienceMvpView> implements Factory<YearsExperiencePresenter<V>> {
  private final Provider<DataManager> dataManager;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposable;

  public YearsExperiencePresenterFactory(Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposable = compositeDisposable;
  }

  /**
   * Providers are queried on every call, so whether presenters share a data manager or disposable
   * depends on how the providers are scoped.
   */
  @Override
  public YearsExperiencePresenter<V> get() {
    return new YearsExperiencePresenter<V>(dataManager.get(),
        schedulerProvider.get(),
        compositeDisposable.get());
  }

  /**
   * Static creator equal to calling the constructor, keeping the caller's choice of V.
   */
  public static <V extends OverallExperienceMvpView> YearsExperiencePresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    return new YearsExperiencePresenterFactory<V>(
        dataManager, schedulerProvider, compositeDisposable);
  }
}
