/*
 * Builds the application-level object graph from one ApplicationModule and hands out its
 * DataManager. The Builder checks that a module was given, the constructor wires every provider in
 * initialize, and callers reach the graph only through getDataRepository or injectApplication.
 * Most providers are wrapped in DoubleCheck, which builds an object on the first get() and returns
 * the cached one afterwards, so those objects are shared for the component's lifetime. Each
 * unwrapped provider is read only by wrapped ones, directly or through another unwrapped provider,
 * so nothing here keeps calling it.
 */
package app.di.component;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.mellavio.instahire.application.ApplicationInjector;
import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.AppDataManager;
import com.mellavio.instahire.data.AppDataManagerFactory;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.api.AppDataStore;
import com.mellavio.instahire.data.api.InstahireApiImpl;
import com.mellavio.instahire.data.api.InstahireApiImplFactory;
import com.mellavio.instahire.data.calendar.CalendarEventManager;
import com.mellavio.instahire.data.calendar.CalendarEventManagerFactory;
import com.mellavio.instahire.data.calendar.InterviewCalendar;
import com.mellavio.instahire.data.prefs.EmployeePreferences;
import com.mellavio.instahire.data.prefs.EmployeePreferencesFactory;
import com.mellavio.instahire.data.prefs.EmployeeStore;
import com.mellavio.instahire.data.media.DefaultMediaFileStore;
import com.mellavio.instahire.data.media.DefaultMediaFileStoreFactory;
import com.mellavio.instahire.data.media.MediaFileStore;

import app.di.factories.ApplicationModule;
import app.di.factories.ContextProvider;
import app.di.factories.DataGatewayFactory;
import app.di.factories.DataRepositoryFactory;
import app.di.factories.DataRepositoryProvider;
import app.di.factories.DataSourceFactory;
import app.di.factories.DataSourceProvider;
import app.di.factories.OkHttpClientFactory;
import app.di.factories.RetrofitFactory;
import app.di.factories.StringFactory;
import app.di.factories.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<String> nameProvider;

  private Provider<EmployeePreferences> employeePreferencesProvider;

  private Provider<EmployeeStore> employeeStoreProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<InstahireApiImpl> instahireApiImplProvider;

  private Provider<AppDataStore> appDataStoreProvider;

  private Provider<String> fileNameProvider;

  private Provider<DefaultMediaFileStore> defaultMediaFileStoreProvider;

  private Provider<MediaFileStore> mediaFileStoreProvider;

  private Provider<CalendarEventManager> calendarEventManagerProvider;

  private Provider<InterviewCalendar> interviewCalendarProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> dataManagerProvider;

  private final ApplicationModule applicationModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider field is passed by value into the factories created after
   * it, so it must be assigned before the first line that uses it. Moving the
   * employeeStoreProvider line below the API provider line, for example, would hand that factory
   * the field's default null.
   */
  private void initialize(final ApplicationModule applicationModuleParam) {
    this.contextProvider = ContextProvider.create(applicationModuleParam);
    this.nameProvider = StringFactory.create(applicationModuleParam);
    // Because employeeStoreProvider is one DoubleCheck instance passed to the API, calendar and
    // AppDataManager factories, all three get the same EmployeeStore, and through it the same
    // EmployeePreferences.
    this.employeePreferencesProvider = DoubleCheck.provider(EmployeePreferencesFactory.create(contextProvider, nameProvider));
    this.employeeStoreProvider = DoubleCheck.provider(DataSourceFactory.create(applicationModuleParam, employeePreferencesProvider));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(applicationModuleParam));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(applicationModuleParam, okHttpClientProvider));
    this.instahireApiImplProvider = DoubleCheck.provider(InstahireApiImplFactory.create(employeeStoreProvider, retrofitProvider));
    this.appDataStoreProvider = DoubleCheck.provider(DataGatewayFactory.create(applicationModuleParam, instahireApiImplProvider));
    // fileNameProvider, defaultMediaFileStoreProvider and calendarEventManagerProvider are not
    // wrapped, so nothing here caches their results. They are read only by the wrapped
    // mediaFileStoreProvider and interviewCalendarProvider, which call them while building their
    // single cached value.
    this.fileNameProvider = StringProvider.create(applicationModuleParam);
    this.defaultMediaFileStoreProvider = DefaultMediaFileStoreFactory.create(contextProvider, fileNameProvider);
    this.mediaFileStoreProvider = DoubleCheck.provider(DataSourceProvider.create(applicationModuleParam, defaultMediaFileStoreProvider));
    this.calendarEventManagerProvider = CalendarEventManagerFactory.create(contextProvider, employeeStoreProvider);
    this.interviewCalendarProvider = DoubleCheck.provider(DataRepositoryFactory.create(applicationModuleParam, calendarEventManagerProvider));
    // AppDataManager receives the context plus four cached providers, so it sees the same
    // EmployeeStore instance that the API and calendar providers receive.
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManagerFactory.create(contextProvider, employeeStoreProvider, appDataStoreProvider, mediaFileStoreProvider, interviewCalendarProvider));
    // Exposes that AppDataManager as a DataManager through the module's bindDataSource. Both
    // layers are cached, so every later call returns one object.
    this.dataManagerProvider = DoubleCheck.provider(DataRepositoryProvider.create(applicationModuleParam, appDataManagerProvider));
  }

  @CanIgnoreReturnValue
  private InstaHireApplication injectDataManager(InstaHireApplication instance) {
    // Hands the cached DataManager to ApplicationInjector, which sets it on the application. The
    // returned instance may be ignored, as injectApplication does.
    ApplicationInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  @Override
  public DataManager getDataRepository() {
    // The first call on the component builds the whole data chain behind the DataManager. Later
    // calls return that same object.
    return dataManagerProvider.get();
  }

  @Override
  public void injectApplication(InstaHireApplication instaHireApplication) {
    injectDataManager(instaHireApplication);
  }

  /**
   * Private, so instances come only from Builder.build, which guarantees a non-null module before
   * initialize runs.
   */
  private AppComponentImpl(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    public Builder setApplicationModule(ApplicationModule applicationModule) {
      // Null is rejected here with a NullPointerException, not later at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if setApplicationModule was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new AppComponentImpl(applicationModule);
    }

    private Builder() {
    }
  }
}
