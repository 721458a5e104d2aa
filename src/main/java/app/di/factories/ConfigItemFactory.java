package app.di.factories;

import i.a.a;

/**
 * Supplies an EducationMvpPresenter for EducationMvpView, which the module builds from an
 * EducationPresenter. The class name does not reflect that type.
 */
public final class ConfigItemFactory implements f.b.c_2<app.profile.mvp.contract.EducationMvpPresenter<app.profile.mvp.contract.EducationMvpView>> {
  private final AppModule module;

  private final a<app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView>> provider;

  public ConfigItemFactory(AppModule module,
      a<app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ConfigItemFactory create(AppModule module,
      a<app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView>> provider) {
    return new ConfigItemFactory(module, provider);
  }

  public static app.profile.mvp.contract.EducationMvpPresenter<app.profile.mvp.contract.EducationMvpView> provideConfigItem(
      AppModule module,
      app.profile.mvp.presenter.EducationPresenter<app.profile.mvp.contract.EducationMvpView> mvpPresenter) {
    // The module's result and the quoted message both go to f.b.f_2.c, and its return value is
    // what callers receive.
    return f.b.f_2.c(module.provideEducationMvpPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.profile.mvp.contract.EducationMvpPresenter<app.profile.mvp.contract.EducationMvpView> get() {
    return provideConfigItem(module, provider.get());
  }
}
