/*
 * Produces the JobListPresenterContract<JobListView> that the graph injects from a concrete
 * JobListPresenter<JobListView>. get() gets the presenter from providerProvider, lets
 * AppModule.provideJobListPresenter map it and null-checks the result. The static proxy does the
 * same with a presenter supplied by the caller.
 */
package app.di.factories;

import app.presenter.JobListPresenter;
import app.presenter.contract.JobListPresenterContract;
import app.presenter.contract.JobListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideJobListPresenter, taking a JobListPresenter from providerProvider.
 * Each get() repeats the lookup and the module call, so reuse depends on the provider's scope.
 */
public final class JobListPresenterBindingFactory implements Factory<JobListPresenterContract<JobListView>> {
  /**
   * Never replaced after construction, so one factory always calls the same module.
   */
  private final AppModule module;

  /**
   * Called on each get() before the module, and any exception it throws passes straight through
   * the factory.
   */
  private final Provider<JobListPresenter<JobListView>> providerProvider;

  public JobListPresenterBindingFactory(AppModule module, Provider<JobListPresenter<JobListView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public JobListPresenterContract<JobListView> get() {
    // A null from the module throws a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.provideJobListPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor and stores the arguments as given, without checking them.
   */
  public static JobListPresenterBindingFactory create(
      AppModule module, Provider<JobListPresenter<JobListView>> providerProvider) {
    return new JobListPresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideJobListPresenter}. */
  public static JobListPresenterContract<JobListView> proxyProvideJobListPresenter(
      AppModule instance, JobListPresenter<JobListView> jobListPresenter) {
    // Direct form of get(), with no provider lookup and the same null rule.
    return Preconditions.checkNotNull(
        instance.provideJobListPresenter(jobListPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
