/*
 * Makes the FcmTokenPresenter injectable as FcmTokenPresenterContract with any view type, as the
 * wildcards on both sides show. The static provideFcmTokenPresenter does the same for a caller
 * that already has a presenter. Both paths fail with NullPointerException when the module returns
 * null.
 */
package app.di.factories;

import app.presenter.contract.FcmTokenPresenterContract;
import app.presenter.FcmTokenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FcmTokenPresenterContract by routing an FcmTokenPresenter through AppModule.bindFcmTokenPresenter. A
 * presenter is requested on each get(), and nothing is cached here.
 */
public final class QueryProvider implements Factory<FcmTokenPresenterContract<?>> {
  private final AppModule module;

  private final Provider<FcmTokenPresenter<?>> presenterProvider;

  public QueryProvider(AppModule module, Provider<FcmTokenPresenter<?>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static QueryProvider create(AppModule module,
      Provider<FcmTokenPresenter<?>> presenterProvider) {
    return new QueryProvider(module, presenterProvider);
  }

  public static FcmTokenPresenterContract<?> provideFcmTokenPresenter(AppModule module,
      FcmTokenPresenter<?> presenter) {
    // bindFcmTokenPresenter returns its argument, so the only way this check trips is a null
    // presenter passed in.
    return Preconditions.checkNotNull(module.bindFcmTokenPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FcmTokenPresenterContract<?> get() {
    // The presenter is requested before the module is called, so an error while creating it comes
    // out of this get().
    return provideFcmTokenPresenter(module, presenterProvider.get());
  }
}
