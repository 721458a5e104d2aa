package app.di.factories;

import app.presenter.contract2.SplashPresenter;
import app.presenter.employee.SplashPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideModel. The SplashPresenterImpl is fetched from
 * providerProvider on every get(); any reuse comes from that provider's scope.
 */
public final class ModelFactory2 implements Factory<SplashPresenter<?>> {
  private final AppModule module;

  private final Provider<SplashPresenterImpl<?>> providerProvider;

  public ModelFactory2(AppModule module, Provider<SplashPresenterImpl<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SplashPresenter<?> get() {
    // A null from the module throws a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.provideModel(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelFactory2 create(
      AppModule module, Provider<SplashPresenterImpl<?>> providerProvider) {
    return new ModelFactory2(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideModel}. */
  public static SplashPresenter<?> proxyProvideModel(
      AppModule instance, SplashPresenterImpl<?> presenter) {
    // Uses the passed presenter instead of the provider, with the same null rule.
    return Preconditions.checkNotNull(
        instance.provideModel(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
