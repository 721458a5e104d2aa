/*
 * Bottom sheet where the user picks a new interview date from a horizontal calendar that runs from
 * today to fifteen days ahead, and a time from a wheel, then asks the presenter to reschedule.
 * Arguments from newInstance are read in onCreate; onCreateView inflates the layout, injects and
 * binds views and builds the calendar, which onActivityCreated then gives its date listener. The
 * schedule button checks the 8:00 to 21:00 window, covers the sheet and sends the request. The
 * presenter replies through showRescheduleRequested, which reports to the host's ResultCallback
 * and dismisses, or through showRescheduleError.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseBottomSheet;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.horizontalcalendar.HorizontalCalendar;
import com.mellavio.instahire.utils.horizontalcalendar.HorizontalCalendarBuilder;
import com.mellavio.instahire.utils.timeview.WheelTimePicker;

import app.presenter.callback.ResultCallback;
import app.presenter.contract.InterviewSchedulePresenterContract;
import app.presenter.contract.ProfileEditView;

import java.util.Calendar;

public class SelectInterviewDateBottomSheet extends BaseBottomSheet implements ProfileEditView {

    public static String getFragmentTag() {
        return SelectInterviewDateBottomSheet.class.getSimpleName();
    }

    /**
     * Filled by injection in bindViews; requestReschedule is reached only after that, through the
     * bound button.
     */
    InterviewSchedulePresenterContract<ProfileEditView> presenter;
    @BindView(R.id.vTimePicker)
    WheelTimePicker mTimePicker;
    @BindView(R.id.linearProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.overlayView)
    View mOverLayView;
    private Activity activity;
    private ResultCallback listener;
    /**
     * Starts as today's date in dd-MM-yyyy and is rewritten from the calendar on each button
     * press.
     */
    String selectedDate;
    /**
     * Both come from the arguments in onCreate; interviewId is also sent with the request, and
     * both are handed back to the host in notifyScheduled.
     */
    private long interviewId;
    private String interviewDate;

    // true when the time falls outside 8:00 - 21:00
    private boolean isOutsideInterviewHours(String hour, String minute) {
        // Bounds: 21:00 is allowed but 21:01 is not, and 07:59 is rejected while 08:00 passes. The
        // inputs are the two-digit HH and mm strings, so "08" parses to 8.
        int hours = Integer.parseInt(hour);
        int minutes = Integer.parseInt(minute);
        if (hours > 21) {
            return true;
        }
        if (hours == 21) {
            return minutes > 0;
        }
        return hours < 8;
    }

    private void notifyScheduled(String scheduledAt) {
        // The result may arrive after the sheet has been removed; then nothing is reported and
        // nothing is dismissed.
        if (isAdded()) {
            mProgressBar.setVisibility(View.INVISIBLE);
            listener.onResult(interviewId,scheduledAt,interviewDate);
            // Dismissing while allowing state loss lets the sheet close even after the host has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }
    private HorizontalCalendar calendarView;

    public static SelectInterviewDateBottomSheet newInstance(long interviewId, String interviewDate) {

        Bundle args = new Bundle();
        args.putLong("interviewId",interviewId);
        args.putString("interviewDate",interviewDate);
        SelectInterviewDateBottomSheet fragment = new SelectInterviewDateBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRescheduleRequested(String rescheduleDate) {
        // On success the progress bar and overlay stay up for one more second before
        // notifyScheduled hides the bar and closes the sheet.
        new Handler().postDelayed(() -> notifyScheduled(rescheduleDate), 1000);
    }

    @Override
    public void showRescheduleError(String errorMessage) {
        mProgressBar.setVisibility(View.INVISIBLE);
        mOverLayView.setVisibility(View.GONE);
        InstaHireToast.makeToast(activity, errorMessage, 3, InstaHireToast.STYLE_FAILURE).show();
    }

    protected void bindViews(View view) {
        // Without a component nothing is injected, attached or bound. Injection comes before
        // attachView because it is what sets presenter.
        if (getComponent() != null) {
            getComponent().injectSelectInterviewDateBottomSheet(this);
            presenter.attachView(this);
            setUnbinder(ButterKnife.bind(this, view));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // calendarView is built in onCreateView, which runs before this, so it is non-null here.
        calendarView.setOnDateSelectedListener(new SelectInterviewDateListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The host must implement ResultCallback to receive the result; otherwise attaching fails
        // with ClassCastException.
        if (activity instanceof ResultCallback) {
            listener = (ResultCallback) activity;
        } else
            throw new ClassCastException("Activity cannot be cast to InterviewReScheduleRequestedListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interviewId = getArguments().getLong("interviewId");
        interviewDate = getArguments().getString("interviewDate");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // On show, the sheet opens fully expanded and skips the collapsed state, so a downward
        // drag hides it instead of stopping halfway.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choose_interview_schedule, container, false);
        bindViews(root);
        /*start date setting*/
        Calendar startDate = Calendar.getInstance();
        selectedDate = DateFormat.format("dd-MM-yyyy", startDate).toString();
        startDate.add(Calendar.DAY_OF_MONTH, 0);
        Calendar endDate = Calendar.getInstance();
        // End of the selectable range: fifteen days after today.
        endDate.add(Calendar.DAY_OF_MONTH, 15);
        calendarView = new HorizontalCalendarBuilder(root, R.id.calendarView)
                .setDateRange(startDate, endDate)
                .setStepField(Calendar.DAY_OF_MONTH)
                .useDefaults()
                .setShowMonthLabel(true)
                .setShowDayLabel(true)
                .setTextColors(Color.parseColor("#424242"), Color.WHITE)
                .setLabelColors(Color.parseColor("#424242"), Color.WHITE)
                .setFullWidth()
                .build();
        return root;
    }

    /**
     * Pairs with attachView in bindViews, so an answer that comes after the sheet is closed no
     * longer reaches its views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @OnClick(R.id.buttonNext)
    public void onScheduleButtonClicked() {
        // The time is sent in 12-hour form with AM/PM, while the hour check uses 24-hour HH; 2:30
        // PM gives "02:30PM" for the request and "14" and "30" for the check, which passes.
        selectedDate = DateFormat.format("dd-MM-yyyy", calendarView.getSelectedDate()).toString();
        String selectedTime = DateFormat.format("hh:mma", mTimePicker.getCalendar().getTime()).toString();
        String selectedHour = DateFormat.format("HH", mTimePicker.getCalendar().getTimeInMillis()).toString();
        String selectedMinute = DateFormat.format("mm", mTimePicker.getCalendar().getTimeInMillis()).toString();
        if (isOutsideInterviewHours(selectedHour, selectedMinute)) {
            InstaHireToast.makeToast(activity, "You can schedule interview between 8 am to 9 pm.", Toast.LENGTH_LONG, InstaHireToast.alternateStyle).show();
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // The overlay covers the sheet while the request runs. Both showRescheduleError and the
        // dismiss path remove it.
        mOverLayView.setVisibility(View.VISIBLE);
        // The request string joins the date and time with a space, in the form dd-MM-yyyy hh:mma.
        presenter.requestReschedule(interviewId, selectedDate + " " + selectedTime);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context-typed attach: same requirement as the Activity overload, and the context is cast
        // to Activity without a check.
        activity = (Activity) context;
        if (context instanceof ResultCallback) {
            listener = (ResultCallback) context;
        } else
            throw new ClassCastException("Activity cannot be cast to InterviewReScheduleRequestedListener");
    }

}
