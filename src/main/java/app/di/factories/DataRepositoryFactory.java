package app.di.factories;

import com.mellavio.instahire.data.calendar.CalendarEventManager;
import com.mellavio.instahire.data.calendar.InterviewCalendar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes CalendarEventManager as InterviewCalendar through
 * AppModule2.bindDataRepository, which returns its argument as is.
 */
public final class DataRepositoryFactory implements Factory<InterviewCalendar> {
  private final AppModule2 module;

  private final Provider<CalendarEventManager> providerProvider;

  public DataRepositoryFactory(AppModule2 module, Provider<CalendarEventManager> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InterviewCalendar get() {
    // The provider is queried on each get(). A null implementation fails here with a
    // NullPointerException.
    return
        Preconditions.checkNotNull(
            module.bindDataRepository(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataRepositoryFactory create(
      AppModule2 module, Provider<CalendarEventManager> providerProvider) {
    return new DataRepositoryFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule2#bindDataRepository}. */
  public static InterviewCalendar proxyProvideDataRepository(
      AppModule2 instance, CalendarEventManager calendarEventManager) {
    // Takes the implementation directly instead of through the provider.
    return Preconditions.checkNotNull(
        instance.bindDataRepository(calendarEventManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
