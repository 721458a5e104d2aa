/*
 * Turns ApplicationModule.provideFileName into a Factory, so it can be handed to other factories
 * before any value is read.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped string from ApplicationModule.provideFileName. AppComponentImpl passes it to
 * DefaultMediaFileStoreFactory as fileNameProvider. A null value throws.
 */
public final class StringProvider implements Factory<String> {
  private final ApplicationModule applicationModule;

  public StringProvider(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
  }

  public static StringProvider create(ApplicationModule applicationModule) {
    return new StringProvider(applicationModule);
  }

  public static String provideFileName(ApplicationModule applicationModule) {
    // Static path for a caller holding the module. It runs the same module call and null check as
    // get().
    return Preconditions.checkNotNull(applicationModule.provideFileName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // The module is asked again on each call, so a module that returns different strings would
    // give different values here.
    return provideFileName(applicationModule);
  }
}
