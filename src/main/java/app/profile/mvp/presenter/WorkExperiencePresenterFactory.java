/*
 * Dagger factory returning a new WorkExperiencePresenter from each get(), built from one data
 * manager, scheduler provider and composite disposable drawn from its providers.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.WorkExperienceMvpView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkExperiencePresenterFactory<V extends WorkExperienceMvpView> implements Factory<WorkExperiencePresenter<V>> {
  private final Provider<DataManager> dataManager;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposable;

  public WorkExperiencePresenterFactory(Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposable = compositeDisposable;
  }

  /**
   * All three providers are asked again on every call, so any sharing of the data manager or
   * disposable between presenters comes from how those providers are scoped.
   */
  @Override
  public WorkExperiencePresenter<V> get() {
    return new WorkExperiencePresenter<V>(dataManager.get(),
        schedulerProvider.get(),
        compositeDisposable.get());
  }

  /**
   * Static creator that does the same as the constructor for a caller-chosen V.
   */
  public static <V extends WorkExperienceMvpView> WorkExperiencePresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    return new WorkExperiencePresenterFactory<V>(
        dataManager, schedulerProvider, compositeDisposable);
  }
}
