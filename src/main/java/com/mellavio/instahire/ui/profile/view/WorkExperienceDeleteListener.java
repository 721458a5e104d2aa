/*
 * Handles the yes/no dialog that confirms deleting the work experience shown in an
 * AddEditWorkExperienceFragment. Yes dismisses the dialog, marks the fragment as deleting and only
 * then asks its presenter to delete by the entry's id. No only dismisses.
 */
package com.mellavio.instahire.ui.profile.view;

import com.mellavio.instahire.utils.DialogListener;
import com.mellavio.instahire.utils.InstaHireDialogFragment;

class WorkExperienceDeleteListener implements DialogListener {

    final AddEditWorkExperienceFragment fragment;
    final InstaHireDialogFragment dialog;

    WorkExperienceDeleteListener(
             final AddEditWorkExperienceFragment fragment,
             final InstaHireDialogFragment dialog
    ) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onYesClick() {
        dialog.dismissAllowingStateLoss();
        // The flag is set before the delete request, so it is already on if the presenter answers
        // synchronously.
        fragment.setDeleting(true);
        fragment.presenter.deleteWorkExperience(fragment.experience.getId());
    }

    @Override
    public void onNoClick() {
        dialog.dismissAllowingStateLoss();
    }
}
