package app.di.factories;

import app.presenter.AlertPresenter;

import i.a.a;

/**
 * Supplies the AlertListPresenterContract for AlertListView, which the module makes from an
 * AlertPresenter of the same view type.
 */
public final class ListResultFactory implements f.b.c_2<app.presenter.contract.AlertListPresenterContract<app.presenter.contract.AlertListView>> {
  private final AppModule module;

  private final a<AlertPresenter<app.presenter.contract.AlertListView>> provider;

  public ListResultFactory(AppModule module,
      a<AlertPresenter<app.presenter.contract.AlertListView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ListResultFactory create(AppModule module,
      a<AlertPresenter<app.presenter.contract.AlertListView>> provider) {
    return new ListResultFactory(module, provider);
  }

  /**
   * Static entry for callers that already hold the presenter. get() uses it too, so both paths
   * pass through f.b.f_2.c.
   */
  public static app.presenter.contract.AlertListPresenterContract<app.presenter.contract.AlertListView> provideListResult(
      AppModule module, AlertPresenter<app.presenter.contract.AlertListView> mvpPresenter) {
    return f.b.f_2.c(module.provideAlertListPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.AlertListPresenterContract<app.presenter.contract.AlertListView> get(
      ) {
    return provideListResult(module, provider.get());
  }
}
