package app.di.factories;

import i.a.a;

/**
 * Supplies a BaseView from SettingsPresenter2. Wildcards on both leave the view type unchecked
 * here.
 */
public final class ModelFactory implements f.b.c_2<app.presenter.contract.BaseView<?>> {
  private final AppModule module;

  private final a<app.presenter.SettingsPresenter2<?>> provider;

  public ModelFactory(AppModule module, a<app.presenter.SettingsPresenter2<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModelFactory create(AppModule module,
      a<app.presenter.SettingsPresenter2<?>> provider) {
    return new ModelFactory(module, provider);
  }

  public static app.presenter.contract.BaseView<?> provideModel(AppModule module,
      app.presenter.SettingsPresenter2<?> presenter) {
    return f.b.f_2.c(module.provideBaseView(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.BaseView<?> get() {
    // No caching: every call asks the provider, then the module.
    return provideModel(module, provider.get());
  }
}
