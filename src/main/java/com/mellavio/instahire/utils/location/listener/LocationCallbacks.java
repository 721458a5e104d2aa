/*
 * Callback contract of a LocationHelper. Because it extends the platform LocationListener, one
 * implementing object receives the location fixes and provider changes as well as the permission
 * and availability outcomes.
 */
package com.mellavio.instahire.utils.location.listener;

import android.location.LocationListener;

/**
 * What a LocationHelper reports: the fixes and provider changes of a LocationListener, the answer
 * to the permission request, and why no location can be had.
 */
public interface LocationCallbacks extends LocationListener {

    /**
     * Abstract, like onLocationUnavailable; only the denial hook has an empty default and may be
     * left out.
     */
    void onPermissionResult(boolean granted);

    /**
     * Location is switched off and the user did not turn it on.
     */
    void onLocationUnavailable(int errorType);

    /**
     * The permission was refused; failedRequestCode is the code it was asked under.
     */
    default void onLocationPermissionDenied(int failedRequestCode) {
    }
}
