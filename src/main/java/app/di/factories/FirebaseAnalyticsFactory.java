/*
 * Supplies FirebaseAnalytics from AppModule.provideFirebaseAnalytics, which takes no arguments.
 * Preconditions.checkNotNull rejects a null result.
 */
package app.di.factories;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the module is stored here. Each get() calls the module again, so any reuse of the analytics
 * object depends on the module.
 */
public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  public FirebaseAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return
        Preconditions.checkNotNull(
            module.provideFirebaseAnalytics(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirebaseAnalyticsFactory create(AppModule module) {
    return new FirebaseAnalyticsFactory(module);
  }

  /** Proxies {@link AppModule#provideFirebaseAnalytics}. */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AppModule instance) {
    // This is the static equivalent of get(), with the same null check.
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
