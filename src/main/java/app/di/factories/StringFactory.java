package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The String supplied is whatever module.providePreferencesName() returns, and it is fetched again
 * on every get().
 */
public final class StringFactory implements Factory<String> {
  private final AppModule2 module;

  public StringFactory(AppModule2 module) {
    this.module = module;
  }

  public static StringFactory create(AppModule2 module) {
    return new StringFactory(module);
  }

  public static String provideString(AppModule2 module) {
    return Preconditions.checkNotNull(module.providePreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideString(module);
  }
}
