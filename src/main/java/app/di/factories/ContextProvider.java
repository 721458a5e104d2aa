/*
 * Wraps ApplicationModule.provideContext as a Factory. get() asks the module every time and throws
 * NullPointerException if it returns null.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final ApplicationModule applicationModule;

  public ContextProvider(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
  }

  public static ContextProvider create(ApplicationModule applicationModule) {
    return new ContextProvider(applicationModule);
  }

  public static Context provideContext(ApplicationModule applicationModule) {
    // AppComponentImpl uses this provider unwrapped, so the module method runs on every context
    // lookup.
    return Preconditions.checkNotNull(applicationModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(applicationModule);
  }
}
