/*
 * Dagger factory that produces DefaultMediaFileStore instances from a context provider and a path
 * string provider.
 */
package com.mellavio.instahire.data.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMediaFileStoreFactory implements Factory<DefaultMediaFileStore> {
    private final Provider<Context> contextProvider;
    private final Provider<String> pathProvider;

    public DefaultMediaFileStoreFactory(Provider<Context> contextProvider, Provider<String> pathProvider) {
        this.contextProvider = contextProvider;
        this.pathProvider = pathProvider;
    }

    /**
     * Builds a new store on every call, with both values read from the providers at that time.
     */
    @Override
    public DefaultMediaFileStore get() {
        return new DefaultMediaFileStore(contextProvider.get(), pathProvider.get());
    }

    public static DefaultMediaFileStoreFactory create(Provider<Context> contextProvider, Provider<String> pathProvider) {
        return new DefaultMediaFileStoreFactory(contextProvider, pathProvider);
    }
}
