package app.di.factories;

import i.a.a;

/**
 * Supplies the OtpPresenter contract for OtpView by handing an OtpPresenterImpl to the module.
 * Nothing here filters.
 */
public final class FilterItemFactory implements f.b.c_2<app.presenter.contract2.OtpPresenter<app.presenter.contract2.OtpView>> {
  private final AppModule module;

  private final a<app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView>> provider;

  public FilterItemFactory(AppModule module,
      a<app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FilterItemFactory create(AppModule module,
      a<app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView>> provider) {
    return new FilterItemFactory(module, provider);
  }

  /**
   * Static, so callers that hold the implementation can skip the factory. get() uses the same
   * path.
   */
  public static app.presenter.contract2.OtpPresenter<app.presenter.contract2.OtpView> provideFilterItem(
      AppModule module,
      app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView> presenter) {
    return f.b.f_2.c(module.provideOtpPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract2.OtpPresenter<app.presenter.contract2.OtpView> get() {
    return provideFilterItem(module, provider.get());
  }
}
