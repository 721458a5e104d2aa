/*
 * Gives components the app.presenter EmployeePresenter under its contract type. The presenter type
 * is written fully qualified because AppModule imports a different EmployeePresenter from the
 * login package, and that one is bound through a separate module method.
 */
package app.di.factories;

import app.presenter.contract.EmployeePresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an EmployeePresenterContract by passing the presenter through
 * AppModule.bindEmployeePresenter. It asks presenterProvider again on each get() and caches
 * nothing.
 */
public final class PresenterProvider implements Factory<EmployeePresenterContract<?>> {
  private final AppModule module;

  private final Provider<app.presenter.EmployeePresenter<?>> presenterProvider;

  public PresenterProvider(AppModule module,
      Provider<app.presenter.EmployeePresenter<?>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PresenterProvider create(AppModule module,
      Provider<app.presenter.EmployeePresenter<?>> presenterProvider) {
    return new PresenterProvider(module, presenterProvider);
  }

  public static EmployeePresenterContract<?> provideEmployeePresenter(AppModule module,
      app.presenter.EmployeePresenter<?> presenter) {
    // Static path for callers that already hold a presenter. bindEmployeePresenter returns its
    // argument, so the result is that object, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.bindEmployeePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmployeePresenterContract<?> get() {
    // The provider is asked before the module, so a failure while building the presenter surfaces
    // from this call.
    return provideEmployeePresenter(module, presenterProvider.get());
  }
}
