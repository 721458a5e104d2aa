/*
 * Supplies the InterviewCalendar binding from a CalendarEventManager. The manager is taken from
 * the injected provider and passed to ApplicationModule.bindDataRepository. Both the instance
 * get() and the static proxy refuse a null result through Preconditions.checkNotNull, throwing
 * NullPointerException with the fixed message.
 */
package app.di.factories;

import com.mellavio.instahire.data.calendar.CalendarEventManager;
import com.mellavio.instahire.data.calendar.InterviewCalendar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes CalendarEventManager as InterviewCalendar through
 * ApplicationModule.bindDataRepository, which returns its argument as is.
 */
public final class DataRepositoryFactory implements Factory<InterviewCalendar> {
  private final ApplicationModule module;

  private final Provider<CalendarEventManager> providerProvider;

  public DataRepositoryFactory(ApplicationModule module, Provider<CalendarEventManager> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InterviewCalendar get() {
    // The provider is asked on each call, and no field keeps an earlier result, so any sharing
    // comes only from the provider or the module.
    return
        Preconditions.checkNotNull(
            module.bindDataRepository(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataRepositoryFactory create(
      ApplicationModule module, Provider<CalendarEventManager> providerProvider) {
    return new DataRepositoryFactory(module, providerProvider);
  }

  /** Proxies {@link ApplicationModule#bindDataRepository}. */
  public static InterviewCalendar proxyProvideDataRepository(
      ApplicationModule instance, CalendarEventManager calendarEventManager) {
    // This gives the same result as get() for a manager the caller already holds, with the same
    // null rejection.
    return Preconditions.checkNotNull(
        instance.bindDataRepository(calendarEventManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
