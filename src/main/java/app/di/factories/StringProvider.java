package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped string from AppModule2.provideFileName, although the method is named
 * provideBaseUrl. AppComponentImpl passes it to DefaultMediaFileStoreFactory as baseUrlProvider. A
 * null value throws.
 */
public final class StringProvider implements Factory<String> {
  private final AppModule2 applicationModule;

  public StringProvider(AppModule2 applicationModule) {
    this.applicationModule = applicationModule;
  }

  public static StringProvider create(AppModule2 applicationModule) {
    return new StringProvider(applicationModule);
  }

  public static String provideBaseUrl(AppModule2 applicationModule) {
    return Preconditions.checkNotNull(applicationModule.provideFileName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideBaseUrl(applicationModule);
  }
}
