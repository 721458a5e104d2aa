/*
 * Dagger factory that builds a CalendarEventManager from injected providers.
 */
package com.mellavio.instahire.data.calendar;

import android.content.Context;

import com.mellavio.instahire.data.prefs.EmployeeStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarEventManagerFactory implements Factory<CalendarEventManager> {
    private final Provider<Context> contextProvider;
    private final Provider<EmployeeStore> preferencesProvider;

    public CalendarEventManagerFactory(Provider<Context> contextProvider, Provider<EmployeeStore> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call builds a new manager, reading the context and preferences from their providers at
     * that moment.
     */
    @Override
    public CalendarEventManager get() {
        return new CalendarEventManager(contextProvider.get(), preferencesProvider.get());
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same providers.
     */
    public static CalendarEventManagerFactory create(Provider<Context> contextProvider, Provider<EmployeeStore> preferencesProvider) {
        return new CalendarEventManagerFactory(contextProvider, preferencesProvider);
    }
}
