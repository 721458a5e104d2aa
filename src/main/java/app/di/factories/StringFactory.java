/*
 * Supplies a String binding whose value is ApplicationModule.providePreferencesName(), checked for
 * null.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final ApplicationModule module;

  public StringFactory(ApplicationModule module) {
    this.module = module;
  }

  public static StringFactory create(ApplicationModule module) {
    return new StringFactory(module);
  }

  public static String provideString(ApplicationModule module) {
    // The module is called on every get(); a null name throws NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(module.providePreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideString(module);
  }
}
