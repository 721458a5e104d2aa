package app.di.factories;

import app.presenter.JobApplyPresenter;

import i.a.a;

/**
 * Supplies SearchPresenterContract for SearchView, which the module builds from a
 * JobApplyPresenter. No stream is involved.
 */
public final class StreamFactory implements f.b.c_2<app.presenter.contract.SearchPresenterContract<app.presenter.contract.SearchView>> {
  private final AppModule module;

  private final a<JobApplyPresenter<app.presenter.contract.SearchView>> provider;

  public StreamFactory(AppModule module,
      a<JobApplyPresenter<app.presenter.contract.SearchView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StreamFactory create(AppModule module,
      a<JobApplyPresenter<app.presenter.contract.SearchView>> provider) {
    return new StreamFactory(module, provider);
  }

  /**
   * Static, so callers holding the presenter can skip the factory. get() goes through it, so both
   * paths behave alike.
   */
  public static app.presenter.contract.SearchPresenterContract<app.presenter.contract.SearchView> provideStream(
      AppModule module, JobApplyPresenter<app.presenter.contract.SearchView> mvpPresenter) {
    return f.b.f_2.c(module.provideSearchPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.SearchPresenterContract<app.presenter.contract.SearchView> get(
      ) {
    return provideStream(module, provider.get());
  }
}
