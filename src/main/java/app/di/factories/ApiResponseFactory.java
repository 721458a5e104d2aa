/*
 * Puts the applied-jobs presenter contract into the Dagger graph. An AppliedJobsPresenter is
 * pulled from the injected provider and passed to the module's provideAppliedJobsPresenter. The
 * instance path (get) and the static proxy path both wrap the module result in
 * Preconditions.checkNotNull, so a null from the module throws NullPointerException with the fixed
 * message and never reaches an injection site.
 */
package app.di.factories;

import app.presenter.AppliedJobsPresenter;
import app.presenter.contract.JobsView;
import app.presenter.contract.AppliedJobsPresenterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideAppliedJobsPresenter, fed by the presenter from providerProvider. It
 * caches nothing, so each get() returns what the module gives for a freshly requested presenter.
 */
public final class ApiResponseFactory implements Factory<AppliedJobsPresenterContract<JobsView>> {
  private final AppModule module;

  /**
   * This provider is asked once on every get() call. Whether it hands back a new or a shared
   * presenter depends on how the provider was built.
   */
  private final Provider<AppliedJobsPresenter<JobsView>> providerProvider;

  public ApiResponseFactory(AppModule module, Provider<AppliedJobsPresenter<JobsView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppliedJobsPresenterContract<JobsView> get() {
    return
        Preconditions.checkNotNull(
            module.provideAppliedJobsPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiResponseFactory create(
      AppModule module, Provider<AppliedJobsPresenter<JobsView>> providerProvider) {
    return new ApiResponseFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideAppliedJobsPresenter}. */
  public static AppliedJobsPresenterContract<JobsView> proxyProvideAppliedJobsPresenter(
      AppModule instance, AppliedJobsPresenter<JobsView> presenter) {
    // This runs the same null check as get(), but the caller passes the module and presenter
    // directly instead of going through providers.
    return Preconditions.checkNotNull(
        instance.provideAppliedJobsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
