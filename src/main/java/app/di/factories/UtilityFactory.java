package app.di.factories;

import com.mellavio.instahire.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory with no dependencies beyond the module. Each get() calls the module again.
 */
public final class UtilityFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public UtilityFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // A null result throws a NullPointerException instead of being injected.
    return
        Preconditions.checkNotNull(
            module.provideSharedPreferences(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityFactory create(AppModule module) {
    return new UtilityFactory(module);
  }

  /** Proxies {@link AppModule#provideSharedPreferences}. */
  public static SchedulerProvider proxyProvideUtility(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
