/*
 * Hands out AlertsAdapter instances by asking AppModule for one on every get() and rejecting a
 * null result.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.mellavio.instahire.ui.jobs.adapters.AlertsAdapter;

public final class AlertsAdapterFactory implements Factory<AlertsAdapter> {
  private final AppModule module;

  public AlertsAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static AlertsAdapterFactory create(AppModule module) {
    return new AlertsAdapterFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException carrying the quoted message when the
   * module returns null, so callers never receive null.
   */
  public static AlertsAdapter provideAlertsAdapter(AppModule module) {
    return Preconditions.checkNotNull(module.provideAlertsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlertsAdapter get() {
    return provideAlertsAdapter(module);
  }
}
