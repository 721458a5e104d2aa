/*
 * Exposes an employee-package ProfilePresenterImpl under the login-package ProfilePresenter
 * interface by calling AppModule.bindProfilePresenter. get() asks presenterProvider each time and
 * throws NullPointerException on a null result. Both types carry a wildcard, so this binding fixes
 * no view type.
 */
package app.di.factories;

import app.presenter.login.ProfilePresenter;
import app.presenter.employee.ProfilePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemProvider implements Factory<ProfilePresenter<?>> {
  private final AppModule module;

  private final Provider<ProfilePresenterImpl<?>> presenterProvider;

  public ItemProvider(AppModule module, Provider<ProfilePresenterImpl<?>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ItemProvider create(AppModule module,
      Provider<ProfilePresenterImpl<?>> presenterProvider) {
    return new ItemProvider(module, presenterProvider);
  }

  public static ProfilePresenter<?> provideProfilePresenter(AppModule module,
      ProfilePresenterImpl<?> presenter) {
    // Static form for a caller holding both the module and a presenter. The module returns its
    // argument, so the result is that same presenter.
    return Preconditions.checkNotNull(module.bindProfilePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfilePresenter<?> get() {
    // Sharing of presenters depends only on presenterProvider, since nothing is stored here.
    return provideProfilePresenter(module, presenterProvider.get());
  }
}
