/*
 * Produces the OverallExperienceMvpPresenter binding: each get() asks its provider for a
 * YearsExperiencePresenter and hands it to AppModule.provideOverallExperienceMvpPresenter. The
 * static method carries the real work, so callers that hold a presenter and get() share one null
 * check. Nothing is cached, so every get() repeats both calls.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an OverallExperienceMvpPresenter parameterised by OverallExperienceMvpView, though its input is a
 * YearsExperiencePresenter. The module call is the only link between them.
 */
public final class OptionalItemFactory implements Factory<app.profile.mvp.contract.OverallExperienceMvpPresenter<app.profile.mvp.contract.OverallExperienceMvpView>> {
  private final AppModule module;

  /**
   * The view type here is OverallExperienceMvpView, the same one the produced presenter is
   * parameterised by.
   */
  private final Provider<app.profile.mvp.presenter.YearsExperiencePresenter<app.profile.mvp.contract.OverallExperienceMvpView>> provider;

  public OptionalItemFactory(AppModule module,
      Provider<app.profile.mvp.presenter.YearsExperiencePresenter<app.profile.mvp.contract.OverallExperienceMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OptionalItemFactory create(AppModule module,
      Provider<app.profile.mvp.presenter.YearsExperiencePresenter<app.profile.mvp.contract.OverallExperienceMvpView>> provider) {
    return new OptionalItemFactory(module, provider);
  }

  public static app.profile.mvp.contract.OverallExperienceMvpPresenter<app.profile.mvp.contract.OverallExperienceMvpView> provideOverallExperienceMvpPresenter(
      AppModule module,
      app.profile.mvp.presenter.YearsExperiencePresenter<app.profile.mvp.contract.OverallExperienceMvpView> mvpPresenter) {
    // A null return from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideOverallExperienceMvpPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.profile.mvp.contract.OverallExperienceMvpPresenter<app.profile.mvp.contract.OverallExperienceMvpView> get(
      ) {
    // Provider before module; an exception from the provider means the module is never called.
    return provideOverallExperienceMvpPresenter(module, provider.get());
  }
}
