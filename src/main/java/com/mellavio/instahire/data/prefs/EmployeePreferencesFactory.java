/*
 * A Dagger factory that builds EmployeePreferences from two injected providers: the Android
 * context and the preferences file name. Each get call asks both providers again and returns a new
 * instance, and create is a static shortcut for the constructor.
 */
package com.mellavio.instahire.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeePreferencesFactory implements Factory<EmployeePreferences> {
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;

    public EmployeePreferencesFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static EmployeePreferencesFactory create(Provider<Context> contextProvider, Provider<String> nameProvider) {
        return new EmployeePreferencesFactory(contextProvider, nameProvider);
    }

    @Override
    public EmployeePreferences get() {
        return new EmployeePreferences(this.contextProvider.get(), this.nameProvider.get());
    }
}
