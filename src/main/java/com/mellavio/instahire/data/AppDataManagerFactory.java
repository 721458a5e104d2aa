/*
 * Builds AppDataManager instances from five Dagger providers. create only wraps the providers;
 * each get call asks every provider for a value and returns a new AppDataManager. Whether the
 * collaborators are shared between instances depends on how the providers are scoped.
 */
package com.mellavio.instahire.data;

import android.content.Context;

import com.mellavio.instahire.data.api.AppDataStore;
import com.mellavio.instahire.data.calendar.InterviewCalendar;
import com.mellavio.instahire.data.media.MediaFileStore;
import com.mellavio.instahire.data.prefs.EmployeeStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManagerFactory implements Factory<AppDataManager> {
  /**
   * Nothing is resolved when the factory is built; each provider is asked for its value only
   * inside get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EmployeeStore> preferencesProvider;

  private final Provider<AppDataStore> apiProvider;

  private final Provider<MediaFileStore> fileProvider;

  private final Provider<InterviewCalendar> interviewCalendarProvider;

  public AppDataManagerFactory(Provider<Context> contextProvider,
                               Provider<EmployeeStore> preferencesProvider,
                               Provider<AppDataStore> apiProvider,
                               Provider<MediaFileStore> fileProvider,
                               Provider<InterviewCalendar> interviewCalendarProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.fileProvider = fileProvider;
    this.interviewCalendarProvider = interviewCalendarProvider;
  }

  public static AppDataManagerFactory create(Provider<Context> contextProvider,
                                      Provider<EmployeeStore> preferencesProvider,
                                      Provider<AppDataStore> apiProvider,
                                             Provider<MediaFileStore> fileProvider,
                                             Provider<InterviewCalendar> interviewCalendarProvider) {
    return new AppDataManagerFactory(contextProvider, preferencesProvider, apiProvider, fileProvider,
            interviewCalendarProvider);
  }

  @Override
  public AppDataManager get() {
    // Arguments follow the AppDataManager constructor order, and the factory keeps no reference to
    // the object it returns.
    return new AppDataManager(
        contextProvider.get(), preferencesProvider.get(), apiProvider.get(), fileProvider.get(),
            interviewCalendarProvider.get());
  }
}
