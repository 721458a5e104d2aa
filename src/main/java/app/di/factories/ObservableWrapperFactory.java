package app.di.factories;

import app.profile.mvp.contract.ProfileSectionMvpView;
import app.profile.mvp.presenter.ProfileSectionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideObservableWrapper. The ProfileSectionPresenter comes from
 * providerProvider on every get(), and nothing is cached.
 */
public final class ObservableWrapperFactory implements Factory<ProfileSectionMvpView<?>> {
  private final AppModule module;

  private final Provider<ProfileSectionPresenter<?>> providerProvider;

  public ObservableWrapperFactory(
      AppModule module, Provider<ProfileSectionPresenter<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProfileSectionMvpView<?> get() {
    // A null from the module fails here with a NullPointerException.
    return
        Preconditions.checkNotNull(
            module.provideObservableWrapper(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableWrapperFactory create(
      AppModule module, Provider<ProfileSectionPresenter<?>> providerProvider) {
    return new ObservableWrapperFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideObservableWrapper}. */
  public static ProfileSectionMvpView<?> proxyProvideObservableWrapper(
      AppModule instance, ProfileSectionPresenter<?> presenter) {
    // Uses the passed presenter instead of the provider. The null check is unchanged.
    return Preconditions.checkNotNull(
        instance.provideObservableWrapper(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
