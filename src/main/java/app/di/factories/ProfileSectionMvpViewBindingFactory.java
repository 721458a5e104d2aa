/*
 * Provides ProfileSectionMvpView<?> by passing a ProfileSectionPresenter<?> through
 * AppModule.provideProfileSectionMvpView. get() fetches the presenter from the provider, calls the
 * module and rejects a null result. proxyProvideProfileSectionMvpView makes the module call on a
 * presenter given directly. Both types use wildcards, so this factory fixes no view type.
 */
package app.di.factories;

import app.profile.mvp.contract.ProfileSectionMvpView;
import app.profile.mvp.presenter.ProfileSectionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideProfileSectionMvpView. The ProfileSectionPresenter comes from
 * providerProvider on every get(), and nothing is cached.
 */
public final class ProfileSectionMvpViewBindingFactory implements Factory<ProfileSectionMvpView<?>> {
  /**
   * Set once, so every get() goes through this module's provideProfileSectionMvpView.
   */
  private final AppModule module;

  /**
   * Read only inside get(), so construction creates no presenter.
   */
  private final Provider<ProfileSectionPresenter<?>> providerProvider;

  public ProfileSectionMvpViewBindingFactory(
      AppModule module, Provider<ProfileSectionPresenter<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProfileSectionMvpView<?> get() {
    // A null from the module fails here with a NullPointerException.
    return
        Preconditions.checkNotNull(
            module.provideProfileSectionMvpView(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments as given, exactly like the constructor.
   */
  public static ProfileSectionMvpViewBindingFactory create(
      AppModule module, Provider<ProfileSectionPresenter<?>> providerProvider) {
    return new ProfileSectionMvpViewBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideProfileSectionMvpView}. */
  public static ProfileSectionMvpView<?> proxyProvideProfileSectionMvpView(
      AppModule instance, ProfileSectionPresenter<?> presenter) {
    // Uses the passed presenter instead of the provider. The null check is unchanged.
    return Preconditions.checkNotNull(
        instance.provideProfileSectionMvpView(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
