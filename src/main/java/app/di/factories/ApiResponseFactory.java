package app.di.factories;

import app.presenter.JobListPresenter2;
import app.presenter.contract.JobsView;
import app.presenter.contract.ProgressView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideApiResponse, fed by the presenter from providerProvider. It
 * caches nothing, so each get() returns what the module gives for a freshly requested presenter.
 */
public final class ApiResponseFactory implements Factory<ProgressView2<JobsView>> {
  private final AppModule module;

  private final Provider<JobListPresenter2<JobsView>> providerProvider;

  public ApiResponseFactory(AppModule module, Provider<JobListPresenter2<JobsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProgressView2<JobsView> get() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return
        Preconditions.checkNotNull(
            module.provideApiResponse(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiResponseFactory create(
      AppModule module, Provider<JobListPresenter2<JobsView>> providerProvider) {
    return new ApiResponseFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideApiResponse}. */
  public static ProgressView2<JobsView> proxyProvideApiResponse(
      AppModule instance, JobListPresenter2<JobsView> jobDetailPresenter) {
    // Same null check as get(), but the caller passes the presenter directly.
    return Preconditions.checkNotNull(
        instance.provideApiResponse(jobDetailPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
