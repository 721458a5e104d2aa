/*
 * Supplies SchedulerProvider by calling AppModule.provideSchedulerProvider, which takes no
 * arguments, and null-checking the result. proxyProvideSchedulerProvider does the same on a module
 * instance the caller passes.
 */
package app.di.factories;

import com.mellavio.instahire.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory with no dependencies beyond the module. Each get() calls the module again.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  /**
   * The only state; no provider fields are needed because the module method has no inputs.
   */
  private final AppModule module;

  public SchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // A null result throws a NullPointerException instead of being injected.
    return
        Preconditions.checkNotNull(
            module.provideSchedulerProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor.
   */
  public static SchedulerProviderFactory create(AppModule module) {
    return new SchedulerProviderFactory(module);
  }

  /** Proxies {@link AppModule#provideSchedulerProvider}. */
  public static SchedulerProvider proxyProvideSchedulerProvider(AppModule instance) {
    // The same check as get(), applied to a module instance chosen by the caller.
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
