/*
 * Maps a JobPresenter<JobDetailView> to the JobPresenterContract<JobDetailView> that consumers ask
 * for. get() asks providerProvider for the presenter, hands it to AppModule.provideJobPresenter
 * and throws if that returns null. proxyProvideJobPresenter applies the same module call to a
 * presenter the caller supplies.
 */
package app.di.factories;

import app.presenter.JobPresenter;
import app.presenter.contract.JobPresenterContract;
import app.presenter.contract.JobDetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideJobPresenter, taking a JobPresenter from providerProvider. It
 * caches nothing, so each get() repeats the lookup and the module call.
 */
public final class JobPresenterBindingFactory implements Factory<JobPresenterContract<JobDetailView>> {
  /**
   * Final and set once, so every get() calls provideJobPresenter on this same module.
   */
  private final AppModule module;

  /**
   * Supplies a presenter only when get() is called, not when the factory is built.
   */
  private final Provider<JobPresenter<JobDetailView>> providerProvider;

  public JobPresenterBindingFactory(
      AppModule module, Provider<JobPresenter<JobDetailView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public JobPresenterContract<JobDetailView> get() {
    // A null from the module throws a NullPointerException here.
    return
        Preconditions.checkNotNull(
            module.provideJobPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor. No argument is checked until get() dereferences it.
   */
  public static JobPresenterBindingFactory create(
      AppModule module, Provider<JobPresenter<JobDetailView>> providerProvider) {
    return new JobPresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideJobPresenter}. */
  public static JobPresenterContract<JobDetailView> proxyProvideJobPresenter(
      AppModule instance, JobPresenter<JobDetailView> jobDetailPresenter) {
    // Same null rule as get(), but the caller supplies the presenter.
    return Preconditions.checkNotNull(
        instance.provideJobPresenter(jobDetailPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
