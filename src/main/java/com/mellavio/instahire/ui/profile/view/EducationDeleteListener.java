/*
 * Handles the yes/no dialog that confirms deleting the education entry shown in an
 * AddEditEducationFragment. Yes dismisses the dialog, asks the fragment's presenter to delete by
 * the entry's id, then marks the fragment as deleting. No only dismisses.
 */
package com.mellavio.instahire.ui.profile.view;

import com.mellavio.instahire.utils.DialogListener;
import com.mellavio.instahire.utils.InstaHireDialogFragment;

class EducationDeleteListener implements DialogListener {

    final AddEditEducationFragment fragment;
    final InstaHireDialogFragment dialog;

    EducationDeleteListener(
            final AddEditEducationFragment fragment,
            final InstaHireDialogFragment dialog
    ) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onYesClick() {
        // dismissAllowingStateLoss still dismisses after the host has saved its instance state,
        // where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
        fragment.presenter.deleteEducation(fragment.education.getId());
        fragment.setDeleting(true);
    }

    @Override
    public void onNoClick() {
        dialog.dismissAllowingStateLoss();
    }
}
