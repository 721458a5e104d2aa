/*
 * Static helpers around ErrorView, plus two unrelated utilities. The four state methods run the
 * same setter chain and differ only in the title and retry label. Any one of them therefore fully
 * replaces what an earlier one set, and the subtitle always ends up hidden.
 */
package com.mellavio.instahire.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mellavio.instahire.R;

/**
 * Puts an ErrorView into one of its states. Each state sets the title and the retry text and shows
 * the retry button; the caller makes the view visible and sets the retry listener.
 */
public final class ErrorViewHelper {

    private ErrorViewHelper() {
    }

    public static void showNetworkError(ErrorView errorView) {
        errorView.setTitle(R.string.no_internet_connection).setSubtitleVisible(false)
                .setRetryText(R.string.retry).setRetryVisible(true);
    }

    public static void showGenericError(ErrorView errorView) {
        errorView.setTitle(R.string.unknown_error).setSubtitleVisible(false)
                .setRetryText(R.string.retry).setRetryVisible(true);
    }

    public static void showEmpty(ErrorView errorView) {
        errorView.setTitle(R.string.utils_nothing_here).setSubtitleVisible(false)
                .setRetryText(R.string.utils_refresh).setRetryVisible(true);
    }

    /**
     * The list may be out of date: the user is asked to refresh it.
     */
    public static void setRefreshState(ErrorView errorView) {
        errorView.setTitle(R.string.utils_refresh_prompt).setSubtitleVisible(false)
                .setRetryText(R.string.utils_refresh).setRetryVisible(true);
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 px, and 1 dp at density 0.75
     * gives 1 px rather than 0.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Asks for the location permission unless it is granted; the answer goes to the activity's
     * onRequestPermissionsResult under requestCode.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        // Only fine location is checked, but both permissions are requested together under the one
        // request code.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        }
    }
}
