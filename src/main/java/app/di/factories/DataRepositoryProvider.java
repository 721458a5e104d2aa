/*
 * Turns the concrete AppDataManager into the DataManager interface via
 * ApplicationModule.bindDataSource, and fails with NullPointerException if the module returns
 * null. AppComponentImpl wraps this provider in DoubleCheck, so the binding runs once per
 * component.
 */
package app.di.factories;

import com.mellavio.instahire.data.AppDataManager;
import com.mellavio.instahire.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataRepositoryProvider implements Factory<DataManager> {
  private final ApplicationModule applicationModule;

  private final Provider<AppDataManager> appDataManagerProvider;

  public DataRepositoryProvider(ApplicationModule applicationModule,
      Provider<AppDataManager> appDataManagerProvider) {
    this.applicationModule = applicationModule;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  public static DataRepositoryProvider create(ApplicationModule applicationModule,
      Provider<AppDataManager> appDataManagerProvider) {
    return new DataRepositoryProvider(applicationModule, appDataManagerProvider);
  }

  public static DataManager provideDataRepository(ApplicationModule applicationModule,
      AppDataManager appDataManager) {
    // Static path for a caller that already holds an AppDataManager. It applies the same module
    // call and null check without going through a provider.
    return Preconditions.checkNotNull(applicationModule.bindDataSource(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataManager get() {
    // The AppDataManager is fetched first, so its dependency chain is built before bindDataSource
    // sees it. A failure while building it surfaces from this get().
    return provideDataRepository(applicationModule, appDataManagerProvider.get());
  }
}
