/*
 * Supplies SwipePresenterContract for SwipeView from a StatusPresenter of the same view type,
 * which AppModule.provideSwipePresenter turns into the contract. get() takes the StatusPresenter
 * from its provider each time and reuses the static provide method, so both paths share the null
 * check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.StatusPresenter;

import javax.inject.Provider;

public final class HandlerFactory implements Factory<app.presenter.contract.SwipePresenterContract<app.presenter.contract.SwipeView>> {
  private final AppModule module;

  private final Provider<StatusPresenter<app.presenter.contract.SwipeView>> provider;

  public HandlerFactory(AppModule module,
      Provider<StatusPresenter<app.presenter.contract.SwipeView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HandlerFactory create(AppModule module,
      Provider<StatusPresenter<app.presenter.contract.SwipeView>> provider) {
    return new HandlerFactory(module, provider);
  }

  public static app.presenter.contract.SwipePresenterContract<app.presenter.contract.SwipeView> provideSwipePresenter(
      AppModule module, StatusPresenter<app.presenter.contract.SwipeView> statusPresenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideSwipePresenter(statusPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.SwipePresenterContract<app.presenter.contract.SwipeView> get() {
    // Provider first; a failure there means the module is not called.
    return provideSwipePresenter(module, provider.get());
  }
}
