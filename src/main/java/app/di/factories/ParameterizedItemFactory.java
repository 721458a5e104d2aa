/*
 * Binds the EmployeeDataPresenter interface to an EmployeeDataPresenterImpl: get() takes the
 * implementation from its provider and passes it through AppModule.provideEmployeeDataPresenter.
 * Wildcards on both types leave the view type unchecked here.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParameterizedItemFactory implements Factory<app.presenter.login.EmployeeDataPresenter<?>> {
  private final AppModule module;

  private final Provider<app.presenter.employee.EmployeeDataPresenterImpl<?>> provider;

  public ParameterizedItemFactory(AppModule module,
      Provider<app.presenter.employee.EmployeeDataPresenterImpl<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ParameterizedItemFactory create(AppModule module,
      Provider<app.presenter.employee.EmployeeDataPresenterImpl<?>> provider) {
    return new ParameterizedItemFactory(module, provider);
  }

  public static app.presenter.login.EmployeeDataPresenter<?> provideEmployeeDataPresenter(
      AppModule module,
      app.presenter.employee.EmployeeDataPresenterImpl<?> presenter) {
    // A null from the module becomes NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideEmployeeDataPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.login.EmployeeDataPresenter<?> get() {
    // The provider is called once per get(), before the module.
    return provideEmployeeDataPresenter(module, provider.get());
  }
}
