/*
 * Binds the OtpPresenter interface for OtpView to an OtpPresenterImpl: get() takes the
 * implementation from its provider and passes it through AppModule.provideOtpPresenter. The
 * factory keeps no state beyond the module and the provider.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterItemFactory implements Factory<app.presenter.login.OtpPresenter<app.presenter.login.OtpView>> {
  private final AppModule module;

  private final Provider<app.presenter.employee.OtpPresenterImpl<app.presenter.login.OtpView>> provider;

  public FilterItemFactory(AppModule module,
      Provider<app.presenter.employee.OtpPresenterImpl<app.presenter.login.OtpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FilterItemFactory create(AppModule module,
      Provider<app.presenter.employee.OtpPresenterImpl<app.presenter.login.OtpView>> provider) {
    return new FilterItemFactory(module, provider);
  }

  public static app.presenter.login.OtpPresenter<app.presenter.login.OtpView> provideOtpPresenter(
      AppModule module,
      app.presenter.employee.OtpPresenterImpl<app.presenter.login.OtpView> presenter) {
    // A null from the module is turned into NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideOtpPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.login.OtpPresenter<app.presenter.login.OtpView> get() {
    // The provider is asked once per call, before the module.
    return provideOtpPresenter(module, provider.get());
  }
}
