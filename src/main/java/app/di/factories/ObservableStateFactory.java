/*
 * Supplies HomePresenterContract for JobsHomeView by taking a HomePresenter from its provider and
 * passing it to AppModule.provideHomePresenter on each get(). The static method is the shared
 * path, so a caller that already holds a HomePresenter gets the same null check without the
 * provider.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.HomePresenter;

import javax.inject.Provider;

/**
 * Supplies HomePresenterContract for JobsHomeView, which the module builds from a HomePresenter of that view
 * type. No observable is involved.
 */
public final class ObservableStateFactory implements Factory<app.presenter.contract.HomePresenterContract<app.presenter.contract.JobsHomeView>> {
  private final AppModule module;

  /**
   * Asked anew on every get(); the factory itself keeps no presenter.
   */
  private final Provider<HomePresenter<app.presenter.contract.JobsHomeView>> provider;

  public ObservableStateFactory(AppModule module,
      Provider<HomePresenter<app.presenter.contract.JobsHomeView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ObservableStateFactory create(AppModule module,
      Provider<HomePresenter<app.presenter.contract.JobsHomeView>> provider) {
    return new ObservableStateFactory(module, provider);
  }

  public static app.presenter.contract.HomePresenterContract<app.presenter.contract.JobsHomeView> provideHomePresenter(
      AppModule module,
      HomePresenter<app.presenter.contract.JobsHomeView> mvpPresenter) {
    // A null result from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideHomePresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.HomePresenterContract<app.presenter.contract.JobsHomeView> get() {
    return provideHomePresenter(module, provider.get());
  }
}
