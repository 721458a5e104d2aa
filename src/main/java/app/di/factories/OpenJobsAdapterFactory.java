/*
 * Gives out OpenJobsAdapter instances from AppModule.provideOpenJobsAdapter, with a null check and
 * no other inputs.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.mellavio.instahire.ui.jobs.adapters.OpenJobsAdapter;

public final class OpenJobsAdapterFactory implements Factory<OpenJobsAdapter> {
  private final AppModule module;

  public OpenJobsAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static OpenJobsAdapterFactory create(AppModule module) {
    return new OpenJobsAdapterFactory(module);
  }

  public static OpenJobsAdapter provideOpenJobsAdapter(AppModule module) {
    // Called on every get(); a null from the module throws NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(module.provideOpenJobsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OpenJobsAdapter get() {
    return provideOpenJobsAdapter(module);
  }
}
