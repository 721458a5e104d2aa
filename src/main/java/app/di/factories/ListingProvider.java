/*
 * Exposes an employee-package CitiesPresenterImpl under the login-package CitiesPresenter
 * interface through AppModule.bindCitiesPresenter. get() requests a presenter each time and throws
 * NullPointerException if the module returns null. The wildcards leave the view type open.
 */
package app.di.factories;

import app.presenter.login.CitiesPresenter;
import app.presenter.employee.CitiesPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingProvider implements Factory<CitiesPresenter<?>> {
  private final AppModule module;

  private final Provider<CitiesPresenterImpl<?>> presenterProvider;

  public ListingProvider(AppModule module,
      Provider<CitiesPresenterImpl<?>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ListingProvider create(AppModule module,
      Provider<CitiesPresenterImpl<?>> presenterProvider) {
    return new ListingProvider(module, presenterProvider);
  }

  public static CitiesPresenter<?> provideCitiesPresenter(AppModule module,
      CitiesPresenterImpl<?> presenter) {
    // Static form for a caller that already holds a presenter. The module hands the argument back
    // unchanged.
    return Preconditions.checkNotNull(module.bindCitiesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CitiesPresenter<?> get() {
    // Nothing is cached here, so repeated calls return whatever presenterProvider returns on each
    // call.
    return provideCitiesPresenter(module, presenterProvider.get());
  }
}
