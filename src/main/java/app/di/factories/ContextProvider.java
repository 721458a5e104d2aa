package app.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: every get() calls AppModule2.provideContext again. A null result throws
 * NullPointerException before reaching consumers such as EmployeePreferencesFactory.
 */
public final class ContextProvider implements Factory<Context> {
  private final AppModule2 applicationModule;

  public ContextProvider(AppModule2 applicationModule) {
    this.applicationModule = applicationModule;
  }

  public static ContextProvider create(AppModule2 applicationModule) {
    return new ContextProvider(applicationModule);
  }

  public static Context provideContext(AppModule2 applicationModule) {
    return Preconditions.checkNotNull(applicationModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(applicationModule);
  }
}
