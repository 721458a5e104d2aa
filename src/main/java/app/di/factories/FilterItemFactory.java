package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the OtpPresenter contract for OtpView by handing an OtpPresenterImpl to the module.
 * Nothing here filters.
 */
public final class FilterItemFactory implements Factory<app.presenter.contract2.OtpPresenter<app.presenter.contract2.OtpView>> {
  private final AppModule module;

  private final Provider<app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView>> provider;

  public FilterItemFactory(AppModule module,
      Provider<app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FilterItemFactory create(AppModule module,
      Provider<app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView>> provider) {
    return new FilterItemFactory(module, provider);
  }

  /**
   * Static, so callers that hold the implementation can skip the factory. get() uses the same
   * path.
   */
  public static app.presenter.contract2.OtpPresenter<app.presenter.contract2.OtpView> provideFilterItem(
      AppModule module,
      app.presenter.employee.OtpPresenterImpl<app.presenter.contract2.OtpView> presenter) {
    return Preconditions.checkNotNull(module.provideOtpPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract2.OtpPresenter<app.presenter.contract2.OtpView> get() {
    return provideFilterItem(module, provider.get());
  }
}
