/*
 * Declares an abstract fragment base that joins the app's fragment and MVP view types with the
 * Google Maps ready callback and the Google API client connection callbacks.
 */
package com.mellavio.instahire.ui.login.view;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.base.MvpView;

public abstract class LocationFragment extends BaseFragment implements MvpView, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
}
