/*
 * Supplies ExpiredApplicationsAdapter straight from AppModule.provideExpiredApplicationsAdapter
 * with no further dependencies. A null return is turned into NullPointerException.
 */
package app.di.factories;

import com.mellavio.instahire.ui.jobs.adapters.ExpiredApplicationsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory holds only the module, so each get() is one module call and keeps no result of its
 * own.
 */
public final class ExpiredApplicationsAdapterFactory implements Factory<ExpiredApplicationsAdapter> {
  private final AppModule module;

  public ExpiredApplicationsAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExpiredApplicationsAdapter get() {
    return
        Preconditions.checkNotNull(
            module.provideExpiredApplicationsAdapter(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpiredApplicationsAdapterFactory create(AppModule module) {
    return new ExpiredApplicationsAdapterFactory(module);
  }

  /** Proxies {@link AppModule#provideExpiredApplicationsAdapter}. */
  public static ExpiredApplicationsAdapter proxyProvideExpiredApplicationsAdapter(AppModule instance) {
    // This is the static form of get() for callers that already have a module instance.
    return Preconditions.checkNotNull(
        instance.provideExpiredApplicationsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
