/*
 * Supplies AlertListPresenterContract for AlertListView by passing an AlertPresenter from its
 * provider to AppModule.provideAlertListPresenter. The factory stores only the module and the
 * provider, so each get() repeats the provider call and the module call.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.AlertPresenter;

import javax.inject.Provider;

public final class ListResultFactory implements Factory<app.presenter.contract.AlertListPresenterContract<app.presenter.contract.AlertListView>> {
  private final AppModule module;

  /**
   * Its result is passed to the module as is; a null presenter is not checked here.
   */
  private final Provider<AlertPresenter<app.presenter.contract.AlertListView>> provider;

  public ListResultFactory(AppModule module,
      Provider<AlertPresenter<app.presenter.contract.AlertListView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ListResultFactory create(AppModule module,
      Provider<AlertPresenter<app.presenter.contract.AlertListView>> provider) {
    return new ListResultFactory(module, provider);
  }

  /**
   * Static entry for callers that already hold the presenter. get() uses it too, so both paths
   * pass through Preconditions.checkNotNull.
   */
  public static app.presenter.contract.AlertListPresenterContract<app.presenter.contract.AlertListView> provideListResult(
      AppModule module, AlertPresenter<app.presenter.contract.AlertListView> mvpPresenter) {
    // If the module returns null, NullPointerException with the quoted message is thrown instead.
    return Preconditions.checkNotNull(module.provideAlertListPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.AlertListPresenterContract<app.presenter.contract.AlertListView> get(
      ) {
    // The provider is queried before the module runs.
    return provideListResult(module, provider.get());
  }
}
