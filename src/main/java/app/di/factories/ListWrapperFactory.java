/*
 * Puts the EmployeeInfoMvpPresenter contract for EmployeeInfoMvpView into the graph. An
 * EmployeePresenter from the injected provider is passed to
 * AppModule.provideEmployeeInfoMvpPresenter, and the module's return is checked for null. The
 * instance get() and the static proxy share this one guard, so a null presenter throws
 * NullPointerException with the fixed message instead of being injected.
 */
package app.di.factories;

import app.profile.mvp.contract.EmployeeInfoMvpPresenter;
import app.profile.mvp.contract.EmployeeInfoMvpView;
import app.profile.mvp.presenter.EmployeePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideEmployeeInfoMvpPresenter, taking its EmployeePresenter from
 * providerProvider. Nothing is cached here, so each get() asks the provider and the module again.
 */
public final class ListWrapperFactory implements Factory<EmployeeInfoMvpPresenter<EmployeeInfoMvpView>> {
  private final AppModule module;

  /**
   * The provider is typed to the concrete presenter with EmployeeInfoMvpView, matching the view
   * parameter of the contract that get() returns.
   */
  private final Provider<EmployeePresenter<EmployeeInfoMvpView>> providerProvider;

  public ListWrapperFactory(
      AppModule module, Provider<EmployeePresenter<EmployeeInfoMvpView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EmployeeInfoMvpPresenter<EmployeeInfoMvpView> get() {
    return
        Preconditions.checkNotNull(
            module.provideEmployeeInfoMvpPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListWrapperFactory create(
      AppModule module, Provider<EmployeePresenter<EmployeeInfoMvpView>> providerProvider) {
    return new ListWrapperFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideEmployeeInfoMvpPresenter}. */
  public static EmployeeInfoMvpPresenter<EmployeeInfoMvpView> proxyProvideEmployeeInfoMvpPresenter(
      AppModule instance, EmployeePresenter<EmployeeInfoMvpView> photoPresenter) {
    // The photoPresenter argument is forwarded unchanged to the module. The null check here is the
    // same one get() applies.
    return Preconditions.checkNotNull(
        instance.provideEmployeeInfoMvpPresenter(photoPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
