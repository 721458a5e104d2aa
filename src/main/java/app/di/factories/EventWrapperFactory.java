/*
 * Puts the SkillsPresenter contract for SkillsView into the Dagger graph. A SkillsPresenterImpl
 * from the injected provider is passed to AppModule.provideSkillsPresenter. Each get() and the
 * static proxy both guard the module's return with Preconditions.checkNotNull, so a null result
 * fails fast with NullPointerException.
 */
package app.di.factories;

import app.presenter.login.SkillsPresenter;
import app.presenter.login.SkillsView;
import app.presenter.employee.SkillsPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideSkillsPresenter, taking a SkillsPresenterImpl from
 * providerProvider. Nothing is cached, so each get() asks both the provider and the module again.
 */
public final class EventWrapperFactory implements Factory<SkillsPresenter<SkillsView>> {
  private final AppModule module;

  /**
   * Typed to the implementation class, while get() returns the contract type that the module
   * method produces from it.
   */
  private final Provider<SkillsPresenterImpl<SkillsView>> providerProvider;

  public EventWrapperFactory(
      AppModule module, Provider<SkillsPresenterImpl<SkillsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SkillsPresenter<SkillsView> get() {
    return
        Preconditions.checkNotNull(
            module.provideSkillsPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventWrapperFactory create(
      AppModule module, Provider<SkillsPresenterImpl<SkillsView>> providerProvider) {
    return new EventWrapperFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideSkillsPresenter}. */
  public static SkillsPresenter<SkillsView> proxyProvideSkillsPresenter(
      AppModule instance, SkillsPresenterImpl<SkillsView> presenter) {
    // This needs no provider: the caller passes the module and a ready presenter, and the null
    // check matches get().
    return Preconditions.checkNotNull(
        instance.provideSkillsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
