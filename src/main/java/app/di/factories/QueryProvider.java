package app.di.factories;

import app.presenter.contract.RefreshView;
import app.presenter.FcmTokenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RefreshView by routing an FcmTokenPresenter through AppModule.bindRefreshView. A
 * presenter is requested on each get(), and nothing is cached here.
 */
public final class QueryProvider implements Factory<RefreshView<?>> {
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

  public static RefreshView<?> provideRefreshView(AppModule module,
      FcmTokenPresenter<?> presenter) {
    // A null from the module method throws NullPointerException immediately.
    return Preconditions.checkNotNull(module.bindRefreshView(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefreshView<?> get() {
    return provideRefreshView(module, presenterProvider.get());
  }
}
