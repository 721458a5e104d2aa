/*
 * Supplies the app-wide objects the dependency graph needs: the Application as its Context, two
 * fixed storage names, an OkHttpClient that stamps device and build headers on every request, and
 * a Retrofit built on that client. provideRetrofit takes the client from provideOkHttpClient, so
 * the headers apply to every Retrofit call. The bind methods map each data interface onto its
 * single implementation. The class keeps only the Application given at construction, and it builds
 * a new client or Retrofit on every call.
 */
package app.di.factories;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.mellavio.instahire.data.AppDataManager;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.api.AppDataStore;
import com.mellavio.instahire.data.api.InstahireApiImpl;
import com.mellavio.instahire.data.calendar.CalendarEventManager;
import com.mellavio.instahire.data.calendar.InterviewCalendar;
import com.mellavio.instahire.data.prefs.EmployeePreferences;
import com.mellavio.instahire.data.prefs.EmployeeStore;
import com.mellavio.instahire.data.media.DefaultMediaFileStore;
import com.mellavio.instahire.data.media.MediaFileStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide bindings: the Application context, storage names, the HTTP client and Retrofit, and
 * interface-to-implementation bindings. DataGatewayFactory and DataRepositoryFactory call the bind
 * methods here.
 */
public class ApplicationModule {

    /**
     * Held for the module's lifetime, so provideContext hands out this same instance on every
     * call.
     */
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the Application itself, so injected contexts live as long as the process, not an
     * activity.
     */
    Context provideContext() {
        return application;
    }

    /**
     * A constant, so every call and every run yields the same string.
     */
    String provideFileName() {
        return "instahire_file";
    }

    OkHttpClient provideOkHttpClient() {
        // Each call makes a new builder and client and nothing is cached, so whether one client is
        // shared depends on the caller.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Runs on every request. header() replaces any value of the same name already set, and the
        // method and body are reapplied unchanged.
        httpClient.addInterceptor(chain -> {
            // chain.request() is the request as built so far, and the copy below keeps its URL
            // while adding the headers.
            Request request = chain.request();
            // Os-Version is the API level as text, so a device on API 28 sends "28". Manufacturer
            // and model come straight from Build.
            Request.Builder newRequest = request.newBuilder()
                    .header("User-Agent", "JobBoard-Android")
                    .header("Device-Manufacturer", Build.MANUFACTURER)
                    .header("Device-Model", Build.MODEL)
                    .header("App-Version", String.valueOf(60))
                    .header("App-Version-Name", "3.3.0")
                    .header("Build-Type", "release")
                    .header("Os-Version", String.valueOf(Build.VERSION.SDK_INT))
                    .method(request.method(), request.body());
            // Passes the rebuilt request on down the chain and returns the response unchanged, so
            // this interceptor never alters responses.
            return chain.proceed(newRequest.build());
        });

        // Only this one interceptor is added, so timeouts and other settings stay at the OkHttp
        // builder defaults.
        return httpClient.build();
    }

    /**
     * Retrofit requires the base URL to end with "/", and relative endpoint paths resolve beneath
     * it. The system property instahire.baseUrl points runs and tests at another server.
     */
    Retrofit provideRetrofit(OkHttpClient client) {
        // Gson converts JSON bodies to and from Java objects, and the RxJava 2 adapter lets
        // service methods return RxJava 2 types. An unparseable URL in the system property makes
        // baseUrl throw, so the failure shows up when Retrofit is built, not at the first request.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("instahire.baseUrl", "https://jobboard.example/api/employee/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A constant, like the file name, so the same preferences name is returned on every call and
     * run.
     */
    String providePreferencesName() {
        return "instahire_preferences";
    }

    /**
     * Each bind method returns its argument unchanged, so the interface and its implementation are
     * the same object.
     */
    DataManager bindDataSource(AppDataManager appDataManager) {
        return appDataManager;
    }

    /**
     * Anything asking for AppDataStore gets the very InstahireApiImpl instance passed in here.
     */
    AppDataStore bindDataGateway(InstahireApiImpl instahireApi) {
        return instahireApi;
    }

    InterviewCalendar bindDataRepository(CalendarEventManager instahireService) {
        return instahireService;
    }

    EmployeeStore bindDataService(EmployeePreferences preferencesHelper) {
        return preferencesHelper;
    }

    MediaFileStore bindDataStore(DefaultMediaFileStore defaultMediaFileStore) {
        return defaultMediaFileStore;
    }
}
