/*
 * Exposes a DefaultMediaFileStore as a MediaFileStore through ApplicationModule.bindDataStore and
 * rejects a null result. AppComponentImpl feeds it the unwrapped DefaultMediaFileStore factory and
 * then wraps this provider in DoubleCheck, so within that component the store is built and bound
 * once.
 */
package app.di.factories;

import com.mellavio.instahire.data.media.DefaultMediaFileStore;
import com.mellavio.instahire.data.media.MediaFileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvider implements Factory<MediaFileStore> {
  private final ApplicationModule applicationModule;

  private final Provider<DefaultMediaFileStore> defaultMediaFileStoreProvider;

  public DataSourceProvider(ApplicationModule applicationModule,
      Provider<DefaultMediaFileStore> defaultMediaFileStoreProvider) {
    this.applicationModule = applicationModule;
    this.defaultMediaFileStoreProvider = defaultMediaFileStoreProvider;
  }

  public static DataSourceProvider create(ApplicationModule applicationModule,
      Provider<DefaultMediaFileStore> defaultMediaFileStoreProvider) {
    return new DataSourceProvider(applicationModule, defaultMediaFileStoreProvider);
  }

  public static MediaFileStore provideMediaFileStore(ApplicationModule applicationModule,
      DefaultMediaFileStore defaultMediaFileStore) {
    // Static path for a caller holding a store already. It applies the same module call and null
    // check.
    return Preconditions.checkNotNull(applicationModule.bindDataStore(defaultMediaFileStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediaFileStore get() {
    // No caching happens here: called directly, each get() asks defaultMediaFileStoreProvider
    // again before binding.
    return provideMediaFileStore(applicationModule, defaultMediaFileStoreProvider.get());
  }
}
