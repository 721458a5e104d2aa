/*
 * Factory that builds a new ProfileSectionPresenter on every get(). It keeps the three dependency
 * providers and resolves them only when a presenter is built, so each instance gets the values
 * current at that time.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for ProfileSectionPresenter. It holds providers, not the values themselves.
 */
public final class ProfileSectionPresenterFactory<V> implements Factory<ProfileSectionPresenter<V>> {
  /**
   * These are stored providers; holding them does not create a DataManager, SchedulerProvider or
   * CompositeDisposable.
   */
  private final Provider<DataManager> dataManager;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposable;

  public ProfileSectionPresenterFactory(Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposable = compositeDisposable;
  }

  /**
   * Every call builds a new presenter from fresh provider values, so nothing is cached here.
   */
  @Override
  public ProfileSectionPresenter<V> get() {
    // The providers are resolved in constructor order: data manager, schedulers, then the
    // disposable set.
    return new ProfileSectionPresenter<V>(dataManager.get(),
        schedulerProvider.get(),
        compositeDisposable.get());
  }

  /**
   * Static form of the constructor.
   */
  public static <V> ProfileSectionPresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    // The type argument is passed through unchanged, so V is inferred from the caller's target
    // type.
    return new ProfileSectionPresenterFactory<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
