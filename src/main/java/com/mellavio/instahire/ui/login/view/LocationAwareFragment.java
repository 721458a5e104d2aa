/*
 * Base fragment that gives a subclass location fixes through one LocationHelper, built in onCreate
 * with the subclass's permission rationale and with this fragment passed as both listener and
 * callbacks. The subclass calls requestLocation to start. From then on the lifecycle overrides
 * drive the helper: onPause stops updates, onResume restarts them and onDestroy disconnects.
 * Permission and activity results reach the helper through the two result overrides, and the
 * helper sorts them by its own request codes. Subclasses override only the callbacks they want and
 * leave the rest empty.
 */
package com.mellavio.instahire.ui.login.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.utils.location.LocationHelper;
import com.mellavio.instahire.utils.location.LocationHelperBuilder;
import com.mellavio.instahire.utils.location.permission.PermissionRationale;
import com.mellavio.instahire.utils.location.listener.LocationCallbacks;

/**
 * Class that makes it easier to implement location behavior in a Fragment.   Extend this class instead of BaseFragment
 */
public abstract class LocationAwareFragment extends BaseFragment implements LocationCallbacks {

  /**
   * Created in onCreate. Every lifecycle override below uses it without a null check.
   */
  private LocationHelper locationManager;

  // Subclasses must implement this method to define the location configuration / behavior
  public abstract PermissionRationale getLocationConfig();

  /**
   * Starts the location request; the helper is created in onCreate
   */
  protected void requestLocation() {
    // This can only hold before onCreate has run, since onCreate always sets the field.
    if (locationManager == null) {
      throw new IllegalStateException("locationManager is null. Make sure you call super.initialize before attempting to getLocation");
    }
    // Connecting may ask for the permission or for location to be switched on, so the answers come
    // back through onRequestPermissionsResult or onActivityResult below.
    locationManager.connect();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is passed on to the helper unfiltered.
    this.locationManager.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Uses the application context so the helper does not hold this fragment's context.
    // getLocationConfig is called here, so subclasses must be able to answer it during onCreate.
    this.locationManager = new LocationHelperBuilder(getContext().getApplicationContext())
        .withPermissionRationale(getLocationConfig())
        .withListener(this)
        .withCallbacks(this)
        .build();
  }

  @Override
  public void onDestroy() {
    // The helper is disconnected before the superclass tears down.
    this.locationManager.disconnect();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // Updates stop on pause and resume in onResume, so none arrive while the fragment is paused.
    this.locationManager.stopUpdates();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Every permission result is passed on to the helper unfiltered.
    this.locationManager.handlePermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restarts updates only after requestLocation has connected and a permission is held, so a
    // fragment that never asked gets neither updates nor a prompt here.
    this.locationManager.resumeUpdates();
  }

  /**
   * Empty defaults, so subclasses override only the callbacks they need.
   */
  @Override
  public void onPermissionResult(boolean granted) {
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  /**
   * LocationHelper reports 1 here when location stays off after the settings screen, or when the
   * user declines to open that screen.
   */
  @Override
  public void onLocationUnavailable(int errorType) {
  }
}
