package app.di.factories;

import app.presenter.StatusPresenter;

import i.a.a;

/**
 * Supplies SwipePresenterContract for SwipeView from a StatusPresenter of the same view type. No
 * handler is involved.
 */
public final class HandlerFactory implements f.b.c_2<app.presenter.contract.SwipePresenterContract<app.presenter.contract.SwipeView>> {
  private final AppModule module;

  private final a<StatusPresenter<app.presenter.contract.SwipeView>> provider;

  public HandlerFactory(AppModule module,
      a<StatusPresenter<app.presenter.contract.SwipeView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HandlerFactory create(AppModule module,
      a<StatusPresenter<app.presenter.contract.SwipeView>> provider) {
    return new HandlerFactory(module, provider);
  }

  public static app.presenter.contract.SwipePresenterContract<app.presenter.contract.SwipeView> provideHandler(
      AppModule module, StatusPresenter<app.presenter.contract.SwipeView> statusPresenter) {
    return f.b.f_2.c(module.provideSwipePresenter(statusPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.SwipePresenterContract<app.presenter.contract.SwipeView> get() {
    // The status presenter is fetched before the module call on every get(), and no result is
    // stored.
    return provideHandler(module, provider.get());
  }
}
