/*
 * Produces an EducationMvpPresenter for EducationMvpView from an EducationPresenter, with
 * AppModule.provideEducationMvpPresenter doing the mapping. get() asks the provider for the
 * presenter on every call and feeds it to provideConfigItem, so the static path and the instance
 * path behave the same.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigItemFactory implements Factory<app.profile.mvp.contract.EducationMvpPresenter<app.profile.mvp.contract.EducationMvpView>> {
  private final AppModule module;

  /**
   * Queried on each get(); this class never caches what it returns.
   */
  private final Provider<app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView>> provider;

  public ConfigItemFactory(AppModule module,
      Provider<app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ConfigItemFactory create(AppModule module,
      Provider<app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView>> provider) {
    return new ConfigItemFactory(module, provider);
  }

  /**
   * Throws NullPointerException if the module yields null; the argument itself is passed on
   * unchecked.
   */
  public static app.profile.mvp.contract.EducationMvpPresenter<app.profile.mvp.contract.EducationMvpView> provideConfigItem(
      AppModule module,
      app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView> mvpPresenter) {
    // The module's result and the quoted message both go to Preconditions.checkNotNull, and its return value is
    // what callers receive.
    return Preconditions.checkNotNull(module.provideEducationMvpPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.profile.mvp.contract.EducationMvpPresenter<app.profile.mvp.contract.EducationMvpView> get() {
    // Provider first, module second: a failing provider means the module is never called.
    return provideConfigItem(module, provider.get());
  }
}
