/*
 * Everything is gated by two flags. connected is set by connect and cleared by disconnect, and
 * updating is true while the callbacks are registered with LocationManager. Each entry point
 * (connect, the permission result, the return from settings, resumeUpdates) checks permission
 * again and then tries startUpdates, falling back to the switch-on prompt when no provider is on.
 * Rationale dialogs are shown one at a time, and their actions run only while still connected.
 */
package com.mellavio.instahire.utils.location;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mellavio.instahire.utils.location.listener.LocationCallbacks;
import com.mellavio.instahire.utils.location.permission.PermissionRationale;

/**
 * Location fixes from the platform LocationManager for a fragment: connect asks for the
 * permission through the fragment (showing the rationale first when the user refused before),
 * asks the user to switch location on when it is off, and then reports the last known fix and
 * later ones to the callbacks. The fragment passes its permission and activity results to
 * handlePermissionsResult and handleActivityResult.
 */
public class LocationHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request codes for the fragment's permission and settings results. Any other code that
     * reaches the handle methods is ignored.
     */
    private static final int REQUEST_PERMISSION = 3001;
    private static final int REQUEST_SETTINGS = 3002;
    /**
     * The error type reported when location stays switched off.
     */
    private static final int ERROR_LOCATION_OFF = 1;
    /**
     * Passed to requestLocationUpdates as the minimum time and distance between updates: 30 s and
     * 100 m.
     */
    private static final long MIN_TIME_MS = 30000;
    private static final float MIN_DISTANCE_M = 100;

    private final Context context;
    private final LocationManager locationManager;
    private final PermissionRationale rationale;
    private final Fragment host;
    private final LocationCallbacks callbacks;
    /**
     * Between connect and disconnect.
     */
    private boolean connected;
    private boolean updating;
    private Dialog dialog;

    LocationHelper(Context context, PermissionRationale rationale, Fragment host, LocationCallbacks callbacks) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.rationale = rationale;
        this.host = host;
        this.callbacks = callbacks;
    }

    public void connect() {
        // Set first, so the rationale and settings actions, which check this flag, are allowed to
        // run.
        connected = true;
        if (!hasPermission()) {
            // True when the user refused before without choosing not to be asked again. The
            // rationale then goes first, and declining it reports a denial.
            if (host.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showRationale(() -> host.requestPermissions(PERMISSIONS, REQUEST_PERMISSION),
                        () -> callbacks.onLocationPermissionDenied(REQUEST_PERMISSION));
            } else {
                host.requestPermissions(PERMISSIONS, REQUEST_PERMISSION);
            }
        } else if (!startUpdates()) {
            askToSwitchOn();
        }
    }

    public void disconnect() {
        connected = false;
        stopUpdates();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void stopUpdates() {
        if (updating) {
            locationManager.removeUpdates(callbacks);
            updating = false;
        }
    }

    /**
     * Picks up again after stopUpdates, without asking the user anything.
     */
    public void resumeUpdates() {
        if (connected && !updating && hasPermission()) {
            startUpdates();
        }
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // Coarse location alone is enough for the network provider.
        boolean granted = false;
        // Any granted entry counts, for example coarse granted with fine denied. An empty result,
        // as when the request is interrupted, counts as denied.
        for (int result : grantResults) {
            granted |= result == PackageManager.PERMISSION_GRANTED;
        }
        // onPermissionResult is always called first, followed by either the denial or the start of
        // updates.
        callbacks.onPermissionResult(granted);
        if (!granted) {
            callbacks.onLocationPermissionDenied(requestCode);
        } else if (!startUpdates()) {
            askToSwitchOn();
        }
    }

    /**
     * Back from the location settings: location is used if it is now on.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not used; whether location is now on is found by trying startUpdates
        // again. The checks short-circuit, so nothing starts once disconnected or without
        // permission.
        if (requestCode == REQUEST_SETTINGS && connected && hasPermission() && !startUpdates()) {
            callbacks.onLocationUnavailable(ERROR_LOCATION_OFF);
        }
    }

    private boolean hasPermission() {
        for (String permission : PERMISSIONS) {
            // Returns true as soon as either permission is granted.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the last known fix (posted, as a fix arrives after connect returns) and listens for
     * new ones on the main thread, from GPS when it is on and the network otherwise. Returns false
     * when both are off.
     */
    @SuppressWarnings("MissingPermission")
    private boolean startUpdates() {
        // GPS first, then network; null when both are off.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            return false;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(() -> callbacks.onLocationChanged(last));
        }
        // This guard stops a second registration, though a repeated call still reports the last
        // fix again.
        if (!updating) {
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, callbacks, Looper.getMainLooper());
            updating = true;
        }
        return true;
    }

    private void askToSwitchOn() {
        // Reported as GPS disabled, although neither provider is on.
        callbacks.onProviderDisabled(LocationManager.GPS_PROVIDER);
        // Accepting opens the system location settings, whose return reaches handleActivityResult
        // under REQUEST_SETTINGS. Declining reports location unavailable.
        showRationale(() -> host.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_SETTINGS),
                () -> callbacks.onLocationUnavailable(ERROR_LOCATION_OFF));
    }

    /**
     * Nothing runs once disconnected, nor when the fragment has left its activity.
     */
    private void showRationale(Runnable onAccept, Runnable onDecline) {
        Activity activity = host.getActivity();
        // When a dialog is already showing, this request is dropped and neither action runs, so
        // prompts never stack.
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        // Kept so that disconnect can dismiss it.
        dialog = rationale.show(activity, () -> {
            if (connected) onAccept.run();
        }, () -> {
            if (connected) onDecline.run();
        });
    }
}
