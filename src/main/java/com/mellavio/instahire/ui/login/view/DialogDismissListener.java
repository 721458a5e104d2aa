/*
 * Click handler for a dialog button that only dismisses the dialog it was built with and ignores
 * the clicked view.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final OtpFragment fragment;
    final Dialog dialog;

    DialogDismissListener(OtpFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
