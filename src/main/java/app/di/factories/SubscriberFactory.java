/*
 * Gives the graph a SettingsPresenterContract by taking a SettingsPresenter from its provider and
 * passing it to AppModule.provideSettingsPresenter. Each get() repeats both calls, and get()
 * shares its null check with the static method.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.SettingsPresenter;

import javax.inject.Provider;

/**
 * Supplies a SettingsPresenterContract from a SettingsPresenter. The wildcards leave the view type unchecked here.
 */
public final class SubscriberFactory implements Factory<app.presenter.contract.SettingsPresenterContract<?>> {
  private final AppModule module;

  private final Provider<SettingsPresenter<?>> provider;

  public SubscriberFactory(AppModule module, Provider<SettingsPresenter<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SubscriberFactory create(AppModule module,
      Provider<SettingsPresenter<?>> provider) {
    return new SubscriberFactory(module, provider);
  }

  public static app.presenter.contract.SettingsPresenterContract<?> provideSettingsPresenter(AppModule module,
      SettingsPresenter<?> presenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideSettingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.SettingsPresenterContract<?> get() {
    // The provider is asked first; if it throws, the module is not called.
    return provideSettingsPresenter(module, provider.get());
  }
}
