/*
 * Turns a SimplePresenter into the BrowsePresenter that the graph injects. get() pulls the
 * presenter from the provider, hands it to the module method and rejects a null result.
 * proxyProvideBrowsePresenter makes the same module call on a presenter the caller already has.
 */
package app.di.factories;

import app.presenter.login.BrowsePresenter;
import app.presenter.employee.SimplePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideBrowsePresenter. It takes a SimplePresenter from
 * providerProvider on each get() and keeps no instance.
 */
public final class BrowsePresenterBindingFactory implements Factory<BrowsePresenter<?>> {
  /**
   * The module whose provideBrowsePresenter does the mapping; the factory only calls it and adds
   * nothing but the null check.
   */
  private final AppModule module;

  /**
   * Queried once per get(), so two calls may see different presenters unless the provider returns
   * a shared one.
   */
  private final Provider<SimplePresenter<?>> providerProvider;

  public BrowsePresenterBindingFactory(
      AppModule module, Provider<SimplePresenter<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BrowsePresenter<?> get() {
    // A null from the module throws a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.provideBrowsePresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Works like the constructor: both arguments are stored as given and are first used on get().
   */
  public static BrowsePresenterBindingFactory create(
      AppModule module, Provider<SimplePresenter<?>> providerProvider) {
    return new BrowsePresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideBrowsePresenter}. */
  public static BrowsePresenter<?> proxyProvideBrowsePresenter(
      AppModule instance, SimplePresenter<?> presenter) {
    // Same null rule as get(), but the caller supplies the presenter.
    return Preconditions.checkNotNull(
        instance.provideBrowsePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
