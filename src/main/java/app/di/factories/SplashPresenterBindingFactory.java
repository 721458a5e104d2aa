/*
 * Maps a SplashPresenterImpl<?> onto the SplashPresenter<?> contract through
 * AppModule.bindSplashPresenter. get() pulls the implementation from the provider, calls the
 * module and throws if it returns null. proxyBindSplashPresenter skips the provider and uses a
 * presenter passed in.
 */
package app.di.factories;

import app.presenter.login.SplashPresenter;
import app.presenter.employee.SplashPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.bindSplashPresenter. The SplashPresenterImpl is fetched from
 * providerProvider on every get(); any reuse comes from that provider's scope.
 */
public final class SplashPresenterBindingFactory implements Factory<SplashPresenter<?>> {
  /**
   * Fixed for the factory's life, so get() always calls bindSplashPresenter on it.
   */
  private final AppModule module;

  /**
   * Consulted only inside get(), so constructing the factory builds no presenter.
   */
  private final Provider<SplashPresenterImpl<?>> providerProvider;

  public SplashPresenterBindingFactory(AppModule module, Provider<SplashPresenterImpl<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SplashPresenter<?> get() {
    // A null from the module throws a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.bindSplashPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; nothing is validated here.
   */
  public static SplashPresenterBindingFactory create(
      AppModule module, Provider<SplashPresenterImpl<?>> providerProvider) {
    return new SplashPresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#bindSplashPresenter}. */
  public static SplashPresenter<?> proxyBindSplashPresenter(
      AppModule instance, SplashPresenterImpl<?> presenter) {
    // Uses the passed presenter instead of the provider, with the same null rule.
    return Preconditions.checkNotNull(
        instance.bindSplashPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
