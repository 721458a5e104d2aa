/*
 * Supplies EmployeePresenter<EmployeeView> by passing a ProfileSettingsPresenter<EmployeeView>
 * through AppModule.provideLoginEmployeePresenter. get() takes the ProfileSettingsPresenter from
 * providerProvider, calls the module and null-checks the answer.
 * proxyProvideLoginEmployeePresenter does the same with a presenter the caller passes. The
 * implementation type and the contract type are both fixed to EmployeeView.
 */
package app.di.factories;

import app.presenter.login.EmployeePresenter;
import app.presenter.login.EmployeeView;
import app.presenter.employee.ProfileSettingsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideLoginEmployeePresenter, fed by a ProfileSettingsPresenter from
 * providerProvider. Every get() repeats the provider lookup and the module call.
 */
public final class LoginEmployeePresenterBindingFactory implements Factory<EmployeePresenter<EmployeeView>> {
  /**
   * Fixed at construction, and it performs the mapping on every get().
   */
  private final AppModule module;

  /**
   * Yields the ProfileSettingsPresenter the module receives. It is queried on each get(), never in
   * the constructor.
   */
  private final Provider<ProfileSettingsPresenter<EmployeeView>> providerProvider;

  public LoginEmployeePresenterBindingFactory(
      AppModule module, Provider<ProfileSettingsPresenter<EmployeeView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EmployeePresenter<EmployeeView> get() {
    // A null from the module is turned into a NullPointerException instead of being injected.
    return
        Preconditions.checkNotNull(
            module.provideLoginEmployeePresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor: a null argument is stored and fails only on the first get().
   */
  public static LoginEmployeePresenterBindingFactory create(
      AppModule module, Provider<ProfileSettingsPresenter<EmployeeView>> providerProvider) {
    return new LoginEmployeePresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideLoginEmployeePresenter}. */
  public static EmployeePresenter<EmployeeView> proxyProvideLoginEmployeePresenter(
      AppModule instance, ProfileSettingsPresenter<EmployeeView> profileSettingsPresenter) {
    // Direct form of get(): no provider, same null check.
    return Preconditions.checkNotNull(
        instance.provideLoginEmployeePresenter(profileSettingsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
