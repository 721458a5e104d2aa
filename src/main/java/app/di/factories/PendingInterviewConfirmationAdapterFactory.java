/*
 * Gives out PendingInterviewConfirmationAdapter instances from AppModule with no inputs besides
 * the module; get() and the static method share the same null check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.mellavio.instahire.ui.jobs.adapters.PendingInterviewConfirmationAdapter;

public final class PendingInterviewConfirmationAdapterFactory implements Factory<PendingInterviewConfirmationAdapter> {
  /**
   * Stored as given; a null module only shows up as NullPointerException on the first get().
   */
  private final AppModule module;

  public PendingInterviewConfirmationAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static PendingInterviewConfirmationAdapterFactory create(AppModule module) {
    return new PendingInterviewConfirmationAdapterFactory(module);
  }

  public static PendingInterviewConfirmationAdapter providePendingInterviewConfirmationAdapter(
      AppModule module) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.providePendingInterviewConfirmationAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PendingInterviewConfirmationAdapter get() {
    return providePendingInterviewConfirmationAdapter(module);
  }
}
