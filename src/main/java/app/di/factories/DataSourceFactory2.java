package app.di.factories;

import app.profile.mvp.contract.EducationListMvpPresenter;
import app.profile.mvp.presenter.TogglePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideDataSource. The presenter comes from providerProvider on
 * every get(), so reuse depends on how that provider is scoped.
 */
public final class DataSourceFactory2 implements Factory<EducationListMvpPresenter<?>> {
  private final AppModule module;

  private final Provider<TogglePresenter<?>> providerProvider;

  public DataSourceFactory2(AppModule module, Provider<TogglePresenter<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EducationListMvpPresenter<?> get() {
    // A null from the module throws a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.provideDataSource(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataSourceFactory2 create(
      AppModule module, Provider<TogglePresenter<?>> providerProvider) {
    return new DataSourceFactory2(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideDataSource}. */
  public static EducationListMvpPresenter<?> proxyProvideDataSource(
      AppModule instance, TogglePresenter<?> presenter) {
    // Skips the provider and uses the given presenter, with the same null rule.
    return Preconditions.checkNotNull(
        instance.provideDataSource(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
