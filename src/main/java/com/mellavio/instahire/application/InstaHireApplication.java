/*
 * Sets up app-wide services when the process starts and tracks which activity is current. onCreate
 * stores this application in AppState, starts Firebase and the Facebook SDK, builds the
 * AppComponent from an ApplicationModule wrapping this instance, and has the component inject into
 * it. The class then registers itself for activity lifecycle callbacks, so the static
 * currentActivity follows created and started activities and is cleared when that activity is
 * destroyed.
 */
package com.mellavio.instahire.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.evernote.android.state.StateSaver;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;

import com.mellavio.instahire.data.DataManager;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factories.ApplicationModule;

import java.lang.ref.WeakReference;

public class InstaHireApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Package-private so ApplicationInjector, in the same package, can assign it directly.
     */
    DataManager dataManager;

    /**
     * Assigned in onCreate, so getAppComponent returns null if it is called before then.
     */
    private AppComponent appComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    static {
        // Runs once when the class loads, before any activity inflates layouts, so AppCompat can
        // use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    // Most recently created or started activity, cleared when it is destroyed.
    public static WeakReference<Activity> currentActivity;

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // MultiDex.install must run here, after super, so classes in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the one held, so a newer
        // activity recorded by a later create or start is kept.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppState.appContext = this;
        FirebaseApp.initializeApp(this);
        AppEventsLogger.activateApp(this);
        // Turns on Facebook SDK debug output, and the next line adds app-event logging to it.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        appComponent = AppComponentImpl
                .builder()
                .setApplicationModule(new ApplicationModule(this))
                .build();
        appComponent.injectApplication(this);
        // Without this registration, the lifecycle callbacks above never run and currentActivity
        // stays null.
        registerActivityLifecycleCallbacks(this);
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true);
        // Installs a VM policy with no detections or penalties, replacing any VM policy set
        // earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
