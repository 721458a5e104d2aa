/*
 * Click handler for a confirm button that dismisses the dialog first and then asks the OTP
 * fragment to send a support email.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final OtpFragment fragment;
    final Dialog dialog;

    DialogConfirmListener(OtpFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.sendSupportEmail();
    }
}
