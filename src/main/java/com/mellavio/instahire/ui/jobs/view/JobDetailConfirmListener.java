/*
 * Handles the answer from an apply-confirmation bottom sheet over a job detail screen. Both
 * answers log an event through the JobsActivity host and dismiss the sheet; only a confirm starts
 * applying.
 */
package com.mellavio.instahire.ui.jobs.view;

final public class JobDetailConfirmListener implements JobsViewListener {

    final JobDetailFragment fragment;
    final ApplyConfirmBottomSheet sheet;

    JobDetailConfirmListener(JobDetailFragment fragment, ApplyConfirmBottomSheet applyConfirmBottomSheet) {
        this.fragment = fragment;
        this.sheet = applyConfirmBottomSheet;
    }

    @Override
    public void onSuccess() {
        ((JobsActivity) fragment.getHostActivity()).analyticsTracker.logEvent("Confirm_Apply_Yes");
        // The sheet is dismissed before applying starts; dismissAllowingStateLoss avoids the
        // exception a commit after saved state would raise.
        sheet.dismissAllowingStateLoss();
        JobDetailFragment.startApplying(fragment);
    }


    @Override
    public void onFailure() {
        ((JobsActivity) fragment.getHostActivity()).analyticsTracker.logEvent("Confirm_Apply_Cancel");
        sheet.dismissAllowingStateLoss();
    }

}
