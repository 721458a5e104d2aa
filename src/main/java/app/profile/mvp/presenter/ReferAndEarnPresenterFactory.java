/*
 * Dagger factory that creates a new ReferAndEarnPresenter on each get(), taking one data manager,
 * scheduler provider and composite disposable from its providers; V must satisfy both view
 * interfaces.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.ReferralMvpView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReferAndEarnPresenterFactory<V extends ReferralMvpView & MvpView> implements Factory<ReferAndEarnPresenter<V>> {
  private final Provider<DataManager> dataManager;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposable;

  public ReferAndEarnPresenterFactory(Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposable = compositeDisposable;
  }

  /**
   * The providers are queried on every call, so separate presenters get separate instances only if
   * the providers hand out new ones.
   */
  @Override
  public ReferAndEarnPresenter<V> get() {
    return new ReferAndEarnPresenter<V>(dataManager.get(),
        schedulerProvider.get(),
        compositeDisposable.get());
  }

  /**
   * Static creator with the same effect as the constructor, carrying the two-interface bound on V.
   */
  public static <V extends ReferralMvpView & MvpView> ReferAndEarnPresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    return new ReferAndEarnPresenterFactory<V>(
        dataManager, schedulerProvider, compositeDisposable);
  }
}
