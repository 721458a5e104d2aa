/*
 * Shows an interview that has been scheduled and lets the user confirm it, reject it, or ask for a
 * new date. newInstance packs the interview details and labels into the arguments.
 * onActivityCreated reads them, keeps the interview id and date, and fills in the title and date.
 * Confirm and reject disable the buttons, show the spinner and call the presenter, whose answer
 * comes back through the SwipeView callbacks: outcomes post an event on the default EventBus, and
 * an error re-enables the buttons. Closing the sheet before any action also presses back on the
 * host activity.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.InterviewDetails;
import com.mellavio.instahire.ui.base.BaseActivity;
import com.mellavio.instahire.ui.base.BaseBottomSheet;
import com.mellavio.instahire.utils.InstaHireToast;

import app.presenter.contract.SwipePresenterContract;
import app.presenter.contract.SwipeView;
import app.presenter.model.InterviewDate;
import app.presenter.model.RefreshFlag;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RescheduleInterviewBottomSheet extends BaseBottomSheet implements SwipeView {
    @Inject
    SwipePresenterContract<SwipeView> presenter;
    @BindView(R.id.textViewTitle)
    TextView mTitleTextView;
    @BindView(R.id.textViewSubTitle)
    TextView mSubTitleTextView;
    @BindView(R.id.buttonConfirm)
    TextView mConfirmTextView;
    @BindView(R.id.buttonReschedule)
    TextView mRescheduleTextView;
    @BindView(R.id.textViewInterviewDate)
    TextView mInterviewDateTextView;
    @BindView(R.id.progressBar)
    CircularProgressBar mProgressBar;
    @BindView(R.id.buttonReject)
    TextView mRejectTextView;
    /**
     * Host activity, set in either onAttach overload. It is used for toasts, for the back press on
     * dismiss, and for the isActive check before rescheduling.
     */
    private Activity activity;
    private long interviewId;
    private String interviewDate;
    /**
     * Set after a cancel or confirm result, or a reschedule tap. While it stays false, onDismiss
     * presses back on the host.
     */
    private boolean actionTaken = false;

    public static String getSimpleTag() {
        return RescheduleInterviewBottomSheet.class.getSimpleName();
    }

    /**
     * The last flag is stored under "isEmployeeAccepted". When true, onActivityCreated makes the
     * reschedule button invisible. The displayed date and id come from interviewDetails.
     */
    public static RescheduleInterviewBottomSheet newInstance(InterviewDetails interviewDetails, String companyName, String position, String interviewDate, boolean isEmployeeRequestingToReschedule) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("interviewDetails", interviewDetails);
        bundle.putString("companyName", companyName);
        bundle.putString("jobPosition", position);
        bundle.putString("interviewDateTime", interviewDate);
        bundle.putBoolean("isEmployeeAccepted", isEmployeeRequestingToReschedule);
        RescheduleInterviewBottomSheet rescheduleInterviewBottomSheet = new RescheduleInterviewBottomSheet();
        rescheduleInterviewBottomSheet.setArguments(bundle);
        return rescheduleInterviewBottomSheet;
    }

    protected void bindViews(View root) {
        // Injection, binding and attaching run together and only when a component is available.
        // attachView comes after binding, so presenter callbacks find the views already set.
        if (getComponent() != null) {
            getComponent().injectRescheduleInterviewBottomSheet(this);
            setUnbinder(ButterKnife.bind(this, root));
            presenter.attachView(this);
        }
    }

    @Override
    public void showInterviewCancelled() {
        // The reject button is not hidden here and stays disabled from the click.
        // RefreshFlag(true) is posted on the default bus for any subscribers.
        mProgressBar.setVisibility(View.INVISIBLE);
        mRescheduleTextView.setVisibility(View.GONE);
        mConfirmTextView.setVisibility(View.GONE);
        InstaHireToast.makeToast(activity, getString(R.string.message_interview_cancelled), Toast.LENGTH_LONG, InstaHireToast.STYLE_SUCCESS).show();
        EventBus.getDefault().post(new RefreshFlag(true));
        actionTaken = true;
    }

    @Override
    public void showConfirmationError(String message) {
        mProgressBar.setVisibility(View.INVISIBLE);
        // This is the only path that re-enables the three buttons after a request, so the user can
        // retry.
        mRescheduleTextView.setEnabled(true);
        mConfirmTextView.setEnabled(true);
        mRejectTextView.setEnabled(true);
        InstaHireToast.makeToast(activity, message, 2, InstaHireToast.STYLE_FAILURE).show();
    }

    @Override
    public void showInterviewConfirmed() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mRescheduleTextView.setVisibility(View.GONE);
        mConfirmTextView.setVisibility(View.GONE);
        InstaHireToast.makeToast(activity, getString(R.string.message_interview_confirmed), 2, InstaHireToast.STYLE_SUCCESS).show();
        // Posts the date kept in onActivityCreated, so subscribers receive the date of the
        // confirmed interview.
        EventBus.getDefault().post(new InterviewDate(interviewDate));
        actionTaken = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taps on the dimmed area outside the sheet no longer dismiss it.
        getDialog().getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(null);
        // With no arguments or no interview details there is nothing to show, so the sheet closes
        // itself. That dismissal also reaches onDismiss with actionTaken still false, so the host
        // gets a back press too.
        if (getArguments() == null) {
            this.dismissAllowingStateLoss();
            return;
        }
        String companyName = getArguments().getString("companyName");
        String position = getArguments().getString("jobPosition");
        boolean isEmployeeRequestingToReschedule = getArguments().getBoolean("isEmployeeAccepted");
        InterviewDetails interviewDetails = (InterviewDetails) getArguments().getSerializable("interviewDetails");
        if (interviewDetails == null) {
            this.dismissAllowingStateLoss();
            return;
        }
        interviewId = interviewDetails.getId();
        interviewDate = interviewDetails.getInterviewDate();
        // The format string takes the position first and the company name second.
        mTitleTextView.setText(String.format(getString(R.string.text_interview_scheduled), position, companyName));
        mInterviewDateTextView.setText(String.format(getString(R.string.text_scheduled_on), interviewDate));

        if (isEmployeeRequestingToReschedule) mRescheduleTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @OnClick(R.id.buttonConfirm)
    public void onConfirmButtonClicked() {
        // All three buttons are disabled until the presenter answers, which stops a second
        // request. Only showConfirmationError enables them again.
        mProgressBar.setVisibility(View.VISIBLE);
        mRescheduleTextView.setEnabled(false);
        mConfirmTextView.setEnabled(false);
        mRejectTextView.setEnabled(false);
        // true confirms the interview; onRejectButtonClicked sends false for the same interview
        // id.
        presenter.confirmInterview(interviewId, true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    sheetBehavior.setSkipCollapsed(true);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // Not hideable, so dragging down cannot close the sheet. It closes only
                    // through dismissal, such as the back key.
                    sheetBehavior.setHideable(false);
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_re_schedule_interview, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Leaving without a choice also backs out of the host screen. This includes the
        // self-dismiss for missing arguments.
        if (!actionTaken)
            activity.onBackPressed();
    }

    @OnClick(R.id.buttonReject)
    public void onRejectButtonClicked() {
        mProgressBar.setVisibility(View.VISIBLE);
        mRescheduleTextView.setEnabled(false);
        mConfirmTextView.setEnabled(false);
        mRejectTextView.setEnabled(false);
        presenter.confirmInterview(interviewId, false);
    }

    @OnClick(R.id.buttonReschedule)
    public void onRescheduleButtonClicked() {
        // The host must be a BaseActivity, or this cast throws. The date picker is added only
        // while the host is active, but actionTaken is set either way, so a later dismiss never
        // presses back.
        if (((BaseActivity) activity).isActive()) {
            SelectInterviewDateBottomSheet selectInterviewDateBottomSheet = SelectInterviewDateBottomSheet.newInstance(interviewId, interviewDate);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(selectInterviewDateBottomSheet, SelectInterviewDateBottomSheet.getFragmentTag());
            ft.commit();
        }
        actionTaken = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}
