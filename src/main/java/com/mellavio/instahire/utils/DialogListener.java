/*
 * Receives the yes and no button clicks of InstaHireDialogFragment.
 */
package com.mellavio.instahire.utils;

public interface DialogListener {
    void onYesClick();

    void onNoClick();
}
