package app.di.factories;

import i.a.a;

/**
 * Supplies the EmployeeDataPresenter contract by passing an EmployeeDataPresenterImpl through the
 * module. The wildcard leaves the view type open.
 */
public final class ParameterizedItemFactory implements f.b.c_2<app.presenter.contract2.EmployeeDataPresenter<?>> {
  private final AppModule module;

  private final a<app.presenter.employee.EmployeeDataPresenterImpl<?>> provider;

  public ParameterizedItemFactory(AppModule module,
      a<app.presenter.employee.EmployeeDataPresenterImpl<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ParameterizedItemFactory create(AppModule module,
      a<app.presenter.employee.EmployeeDataPresenterImpl<?>> provider) {
    return new ParameterizedItemFactory(module, provider);
  }

  public static app.presenter.contract2.EmployeeDataPresenter<?> provideParameterizedItem(
      AppModule module,
      app.presenter.employee.EmployeeDataPresenterImpl<?> presenter) {
    return f.b.f_2.c(module.provideEmployeeDataPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract2.EmployeeDataPresenter<?> get() {
    // Nothing is cached here; each call fetches the presenter and then calls the module again.
    return provideParameterizedItem(module, provider.get());
  }
}
