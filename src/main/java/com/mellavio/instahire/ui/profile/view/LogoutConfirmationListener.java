/*
 * Handles the answer to the logout confirmation dialog raised from an AccountFragment. Yes logs
 * out through the fragment's presenter, opens LoginActivity and finishes the current activity. No
 * only dismisses the dialog.
 */
package com.mellavio.instahire.ui.profile.view;

import android.content.Intent;

import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.utils.DialogListener;
import com.mellavio.instahire.utils.InstaHireDialogFragment;

public final class LogoutConfirmationListener implements DialogListener {

    final AccountFragment profileFragment;
    final InstaHireDialogFragment dialog;

    LogoutConfirmationListener(
            AccountFragment profileFragment,
            InstaHireDialogFragment dialog
    ) {
        this.profileFragment = profileFragment;
        this.dialog = dialog;
    }

    @Override
    public void onYesClick() {
        profileFragment.getMPresenter().logout();
        Intent intent = new Intent(profileFragment.getMActivity(), LoginActivity.class);
        // If LoginActivity is already in the task, CLEAR_TOP closes every activity above it rather
        // than stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        profileFragment.getMActivity().startActivity(intent);
        // Finishing the current activity removes it, so Back on the login screen does not return
        // to it.
        profileFragment.getMActivity().finish();
    }

    @Override
    public void onNoClick() {
        dialog.dismiss();
    }
}
