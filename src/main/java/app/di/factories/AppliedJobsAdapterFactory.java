/*
 * Hands out AppliedJobsAdapter instances from AppModule; get() and the static provide method share
 * one path that ends in a null check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.mellavio.instahire.ui.jobs.adapters.AppliedJobsAdapter;

public final class AppliedJobsAdapterFactory implements Factory<AppliedJobsAdapter> {
  /**
   * Held as given and not checked; a null module is not caught here and only fails, with
   * NullPointerException, when get() first runs.
   */
  private final AppModule module;

  public AppliedJobsAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static AppliedJobsAdapterFactory create(AppModule module) {
    return new AppliedJobsAdapterFactory(module);
  }

  public static AppliedJobsAdapter provideAppliedJobsAdapter(AppModule module) {
    return Preconditions.checkNotNull(module.provideAppliedJobsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppliedJobsAdapter get() {
    return provideAppliedJobsAdapter(module);
  }
}
