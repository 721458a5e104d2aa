/*
 * Gives out JobsAdapter instances from AppModule.provideJobsAdapter, checked for null, with no
 * inputs besides the module.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobsAdapterFactory implements Factory<com.mellavio.instahire.ui.jobs.adapters.JobsAdapter> {
  private final AppModule module;

  public JobsAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static JobsAdapterFactory create(AppModule module) {
    return new JobsAdapterFactory(module);
  }

  public static com.mellavio.instahire.ui.jobs.adapters.JobsAdapter provideJobsAdapter(
      AppModule module) {
    // The module is called on every get(); a null result throws NullPointerException with the
    // quoted message here.
    return Preconditions.checkNotNull(module.provideJobsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.mellavio.instahire.ui.jobs.adapters.JobsAdapter get() {
    return provideJobsAdapter(module);
  }
}
