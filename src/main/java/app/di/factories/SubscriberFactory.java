package app.di.factories;

import app.presenter.SettingsPresenter;

import i.a.a;

/**
 * Supplies a RetryView from a SettingsPresenter. The wildcards leave the view type unchecked here.
 */
public final class SubscriberFactory implements f.b.c_2<app.presenter.contract.RetryView<?>> {
  private final AppModule module;

  private final a<SettingsPresenter<?>> provider;

  public SubscriberFactory(AppModule module, a<SettingsPresenter<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SubscriberFactory create(AppModule module,
      a<SettingsPresenter<?>> provider) {
    return new SubscriberFactory(module, provider);
  }

  public static app.presenter.contract.RetryView<?> provideSubscriber(AppModule module,
      SettingsPresenter<?> presenter) {
    return f.b.f_2.c(module.provideRetryView(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.RetryView<?> get() {
    // Both lookups repeat on every call; nothing is cached.
    return provideSubscriber(module, provider.get());
  }
}
