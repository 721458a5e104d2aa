/*
 * Yields the EmployeeStore binding by feeding EmployeePreferences from its provider into
 * ApplicationModule.bindDataService, once per get(). Nothing is cached here, so whether callers
 * share one store depends on the module or on any scoping wrapper placed around this factory.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EmployeeStore by passing EmployeePreferences to module.bindDataService. It depends on
 * ApplicationModule, not AppModule.
 */
public final class DataSourceFactory implements Factory<com.mellavio.instahire.data.prefs.EmployeeStore> {
  private final ApplicationModule module;

  private final Provider<com.mellavio.instahire.data.prefs.EmployeePreferences> provider;

  public DataSourceFactory(ApplicationModule module,
      Provider<com.mellavio.instahire.data.prefs.EmployeePreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DataSourceFactory create(ApplicationModule module,
      Provider<com.mellavio.instahire.data.prefs.EmployeePreferences> provider) {
    return new DataSourceFactory(module, provider);
  }

  public static com.mellavio.instahire.data.prefs.EmployeeStore provideDataSource(ApplicationModule module,
      com.mellavio.instahire.data.prefs.EmployeePreferences preferencesService) {
    // A null store from the module throws NullPointerException with the quoted message instead of
    // being handed on.
    return Preconditions.checkNotNull(module.bindDataService(preferencesService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.mellavio.instahire.data.prefs.EmployeeStore get() {
    // The preferences are fetched before bindDataService runs.
    return provideDataSource(module, provider.get());
  }
}
