/*
 * Maps an EducationListPresenter onto the EducationListMvpPresenter contract through
 * AppModule.bindEducationListPresenter. get() fetches the concrete presenter, runs the module
 * method and null-checks the answer. proxyBindEducationListPresenter does the same for a presenter
 * handed in directly.
 */
package app.di.factories;

import app.profile.mvp.contract.EducationListMvpPresenter;
import app.profile.mvp.presenter.EducationListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.bindEducationListPresenter. The presenter comes from providerProvider on
 * every get(), so reuse depends on how that provider is scoped.
 */
public final class EducationListPresenterBindingFactory implements Factory<EducationListMvpPresenter<?>> {
  /**
   * Target of every call; the factory holds it and adds nothing beyond the null check.
   */
  private final AppModule module;

  /**
   * Supplies the concrete presenter the module method receives. It is read lazily, only when get()
   * runs, never at construction.
   */
  private final Provider<EducationListPresenter<?>> providerProvider;

  public EducationListPresenterBindingFactory(AppModule module, Provider<EducationListPresenter<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EducationListMvpPresenter<?> get() {
    // A null from the module throws a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.bindEducationListPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that mirrors the constructor. The arguments are not checked here, so a
   * missing module or provider shows up as a NullPointerException on the first get().
   */
  public static EducationListPresenterBindingFactory create(
      AppModule module, Provider<EducationListPresenter<?>> providerProvider) {
    return new EducationListPresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#bindEducationListPresenter}. */
  public static EducationListMvpPresenter<?> proxyBindEducationListPresenter(
      AppModule instance, EducationListPresenter<?> presenter) {
    // Skips the provider and uses the given presenter, with the same null rule.
    return Preconditions.checkNotNull(
        instance.bindEducationListPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
