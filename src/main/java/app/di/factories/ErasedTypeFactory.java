/*
 * Gives the graph a ReportPresenterContract by passing the ReportPresenter its provider returns to
 * AppModule.provideReportPresenter. get() and the static method end in the same null check, and
 * each get() queries the provider again.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ReportPresenterContract from a ReportPresenter. With wildcards on both, the view type is not
 * checked here.
 */
public final class ErasedTypeFactory implements Factory<app.presenter.contract.ReportPresenterContract<?>> {
  private final AppModule module;

  private final Provider<app.presenter.ReportPresenter<?>> provider;

  public ErasedTypeFactory(AppModule module, Provider<app.presenter.ReportPresenter<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ErasedTypeFactory create(AppModule module,
      Provider<app.presenter.ReportPresenter<?>> provider) {
    return new ErasedTypeFactory(module, provider);
  }

  public static app.presenter.contract.ReportPresenterContract<?> provideReportPresenter(AppModule module,
      app.presenter.ReportPresenter<?> mvpPresenter) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(module.provideReportPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.ReportPresenterContract<?> get() {
    // The provider runs first; if it throws, the module is never called.
    return provideReportPresenter(module, provider.get());
  }
}
