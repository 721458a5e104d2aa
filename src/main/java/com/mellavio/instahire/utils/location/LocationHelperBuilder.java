/*
 * Collects what a LocationHelper is made from and passes it on in build: the Context given to the
 * constructor, plus a PermissionRationale, a host Fragment and LocationCallbacks set through
 * chained with-methods that each return this builder. No part is checked here, so a part that was
 * never set reaches the LocationHelper constructor as null.
 */
package com.mellavio.instahire.utils.location;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mellavio.instahire.utils.location.listener.LocationCallbacks;
import com.mellavio.instahire.utils.location.permission.PermissionRationale;

/**
 * Builds a LocationHelper. All three parts are needed.
 */
public class LocationHelperBuilder {
    /**
     * Needed from the start, so it is the only final field; the other three stay null until their
     * with-method is called.
     */
    private final Context context;
    private PermissionRationale rationale;
    private Fragment host;
    private LocationCallbacks callbacks;

    public LocationHelperBuilder(Context context) {
        this.context = context;
    }

    public LocationHelperBuilder withPermissionRationale(PermissionRationale rationale) {
        this.rationale = rationale;
        return this;
    }

    /**
     * The fragment that asks for the permission and the location settings, and hears the answers.
     */
    public LocationHelperBuilder withListener(Fragment host) {
        this.host = host;
        return this;
    }

    public LocationHelperBuilder withCallbacks(LocationCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public LocationHelper build() {
        // The with-calls may come in any order and may repeat, and the last value given for each
        // part is the one passed on; each build call makes a new LocationHelper from the current
        // values.
        return new LocationHelper(context, rationale, host, callbacks);
    }
}
