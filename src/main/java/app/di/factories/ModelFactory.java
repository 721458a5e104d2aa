package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BaseView from SettingsPresenter2. Wildcards on both leave the view type unchecked
 * here.
 */
public final class ModelFactory implements Factory<app.presenter.contract.BaseView<?>> {
  private final AppModule module;

  private final Provider<app.presenter.SettingsPresenter2<?>> provider;

  public ModelFactory(AppModule module, Provider<app.presenter.SettingsPresenter2<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModelFactory create(AppModule module,
      Provider<app.presenter.SettingsPresenter2<?>> provider) {
    return new ModelFactory(module, provider);
  }

  public static app.presenter.contract.BaseView<?> provideModel(AppModule module,
      app.presenter.SettingsPresenter2<?> presenter) {
    return Preconditions.checkNotNull(module.provideBaseView(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.BaseView<?> get() {
    // No caching: every call asks the provider, then the module.
    return provideModel(module, provider.get());
  }
}
