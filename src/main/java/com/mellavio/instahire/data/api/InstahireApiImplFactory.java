/*
 * Dagger factory that builds a new InstahireApiImpl on each get, pulling the session store and
 * Retrofit from their providers at that moment. The static create method only wraps the two
 * providers.
 */
package com.mellavio.instahire.data.api;

import com.mellavio.instahire.data.prefs.EmployeeStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InstahireApiImplFactory implements Factory<InstahireApiImpl> {
    private final Provider<EmployeeStore> sessionProvider;

    private final Provider<Retrofit> retrofitProvider;

    public InstahireApiImplFactory(Provider<EmployeeStore> sessionProvider, Provider<Retrofit>
            retrofitProvider) {
        this.sessionProvider = sessionProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InstahireApiImpl get() {
        // Both providers are queried on every get, so whether the collaborators are shared depends
        // on the providers' own scoping, not on this factory.
        return new InstahireApiImpl(sessionProvider.get(), retrofitProvider.get());
    }

    public static InstahireApiImplFactory create(Provider<EmployeeStore> sessionProvider, Provider<Retrofit> retrofitProvider) {
        return new InstahireApiImplFactory(sessionProvider, retrofitProvider);
    }
}
