/*
 * Supplies SignUpPresenter<SignUpView> by passing an EmployeeProfilePresenter<SignUpView> through
 * AppModule.provideSignUpPresenter. get() fetches that presenter from providerProvider, calls the
 * module and null-checks the result. proxyProvideSignUpPresenter does the same on a presenter the
 * caller already holds.
 */
package app.di.factories;

import app.presenter.login.SignUpPresenter;
import app.presenter.login.SignUpView;
import app.presenter.employee.EmployeeProfilePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideSignUpPresenter. It takes an EmployeeProfilePresenter from
 * providerProvider on every get() and caches nothing.
 */
public final class SignUpPresenterBindingFactory implements Factory<SignUpPresenter<SignUpView>> {
  /**
   * Set once and used on every get().
   */
  private final AppModule module;

  /**
   * Gives the EmployeeProfilePresenter that the module maps. It is asked once per get(), so
   * whether one presenter is reused depends on this provider.
   */
  private final Provider<EmployeeProfilePresenter<SignUpView>> providerProvider;

  public SignUpPresenterBindingFactory(
      AppModule module, Provider<EmployeeProfilePresenter<SignUpView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SignUpPresenter<SignUpView> get() {
    // A null from the module is turned into a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.provideSignUpPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor. The arguments are stored unchecked, so a null shows up as an
   * exception on the first get().
   */
  public static SignUpPresenterBindingFactory create(
      AppModule module, Provider<EmployeeProfilePresenter<SignUpView>> providerProvider) {
    return new SignUpPresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideSignUpPresenter}. */
  public static SignUpPresenter<SignUpView> proxyProvideSignUpPresenter(
      AppModule instance, EmployeeProfilePresenter<SignUpView> employeePresenter) {
    // Skips the provider and uses the given presenter. The same null check applies.
    return Preconditions.checkNotNull(
        instance.provideSignUpPresenter(employeePresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
