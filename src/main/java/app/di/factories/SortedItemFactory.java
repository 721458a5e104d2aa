/*
 * Binds PhoneNumberPresenter for PhoneNumberView to a PhoneNumberPresenterImpl: each get() takes
 * the implementation from its provider and passes it through
 * AppModule.providePhoneNumberPresenter. The static method is the shared path, so callers already
 * holding an implementation get the same null check without the provider.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortedItemFactory implements Factory<app.presenter.login.PhoneNumberPresenter<app.presenter.login.PhoneNumberView>> {
  private final AppModule module;

  private final Provider<app.presenter.employee.PhoneNumberPresenterImpl<app.presenter.login.PhoneNumberView>> provider;

  public SortedItemFactory(AppModule module,
      Provider<app.presenter.employee.PhoneNumberPresenterImpl<app.presenter.login.PhoneNumberView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SortedItemFactory create(AppModule module,
      Provider<app.presenter.employee.PhoneNumberPresenterImpl<app.presenter.login.PhoneNumberView>> provider) {
    return new SortedItemFactory(module, provider);
  }

  public static app.presenter.login.PhoneNumberPresenter<app.presenter.login.PhoneNumberView> providePhoneNumberPresenter(
      AppModule module,
      app.presenter.employee.PhoneNumberPresenterImpl<app.presenter.login.PhoneNumberView> presenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.providePhoneNumberPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.login.PhoneNumberPresenter<app.presenter.login.PhoneNumberView> get() {
    // The provider runs first; if it throws, the module is never reached.
    return providePhoneNumberPresenter(module, provider.get());
  }
}
