/*
 * Shows the interviews passed in through the arguments and lets the user confirm, reject or
 * reschedule each one. onCreate reads the list, onCreateView injects the presenter and adapter and
 * attaches this as the presenter's view, and onActivityCreated wires the RecyclerView, adapter and
 * back button. Confirm and reject taps show both loaders and hand the work to the presenter. The
 * presenter's callbacks then remove the row, hide the loaders, try to add a confirmed interview to
 * the calendar, and leave the screen once the interviews list is empty. The presenter is detached
 * in onDestroyView.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.adapters.InterviewConfirmationListener;
import com.mellavio.instahire.ui.jobs.adapters.PendingInterviewConfirmationAdapter;
import com.mellavio.instahire.utils.InstaHireToast;

import app.ui.attr.ViewIds;
import app.di.component.UiComponent;
import app.presenter.contract.InterviewConfirmationPresenterContract;
import app.presenter.contract.PendingInterviewView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Lists interviews awaiting confirmation. It acts as the presenter's PendingInterviewView and as
 * the adapter's click listener.
 */
public final class PendingInterviewConfirmationFragment extends BaseFragment
        implements PendingInterviewView, InterviewConfirmationListener {

    /**
     * Holds the tag and factory methods; it is built with the marker constructor and a null
     * argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Request code for the calendar permission request; onRequestPermissionsResult reacts only to
     * this code.
     */
    private static final int REQUEST_CALENDAR_PERMISSION = 987;

    /**
     * Read from the arguments in onCreate and null when there are none. It is handed to the
     * adapter, and when it is empty the callbacks close the screen.
     */
    private ArrayList<Interview> interviews;

    /**
     * Public so that PendingInterviewConfirmationInjector can assign it; it must be set before
     * setupViews calls attachView.
     */
    public InterviewConfirmationPresenterContract<PendingInterviewView> presenter;

    /**
     * Public for the injector as well; onActivityCreated uses it, so injection must already have
     * run.
     */
    public PendingInterviewConfirmationAdapter adapter;

    /**
     * Set from both onAttach overloads. Toasts, the layout manager and closing the screen all use
     * it.
     */
    public Activity mActivity;

    public final Activity getHostActivity() {
        return mActivity;
    }

    public final void setHostActivity(Activity activity) {
        this.mActivity = activity;
    }

    public final PendingInterviewConfirmationAdapter getAdapter() {
        return adapter;
    }

    public final InterviewConfirmationPresenterContract<PendingInterviewView> getPresenter() {
        return presenter;
    }

    @Override
    protected void setupViews(View view) {
        // Injection runs only when a component exists; the attachView call below needs the
        // presenter it sets.
        UiComponent component = getComponent();
        if (component != null) {
            component.injectPendingInterviewConfirmationFragment(this);
        }
        getPresenter().attachView(this);
    }

    @Override
    public void showInterviewConfirmed(int index) {
        // The calendar step runs only for a non-null item. The row is still removed after that.
        if (getAdapter().getItem(index) != null) {

            Interview interview = getAdapter().getItem(index);

            checkCalendarPermissionAndAdd(interview);

        }
        getAdapter().removeAt(index);
        View view = getView();
        (view == null ? null : view.findViewById(ViewIds.progressBar)).setVisibility(View.GONE);
        View view1 = getView();
        ((ProgressBar) (view1 == null ? null : view1.findViewById(ViewIds.loadingIndicator)))
                .setVisibility(View.INVISIBLE);
        // A null list never closes the screen; only a list that is present and empty does.
        if (interviews != null && interviews.size() == 0) {
            getHostActivity().onBackPressed();
        }
    }

    private void addToCalendar(Interview interview) {
        // The job id is sent as text. The argument order (date, company, id, title, location) must
        // match the presenter's scheduleInterview.
        getPresenter().scheduleInterview(
                interview.getInterviewDate(),
                interview.getCompanyName(),
                String.valueOf(interview.getJobId()),
                interview.getJobTitle(),
                interview.getJobLocation()
        );
    }

    @Override
    public void rejectInterview(long interviewId, int position) {
        // Both loaders stay visible until showInterviewConfirmed, showInterviewRejected or
        // showConfirmationError hides them.
        View view = getView();
        (view == null ? null : view.findViewById(ViewIds.progressBar)).setVisibility(View.VISIBLE);
        View view1 = getView();
        ((ProgressBar) (view1 == null ? null : view1.findViewById(ViewIds.loadingIndicator)))
                .setVisibility(View.VISIBLE);
        getPresenter().rejectInterview(interviewId, position);
    }

    private void checkCalendarPermissionAndAdd(
            Interview interview
    ) {
        // Both calendar permissions must be held. If either is missing, both are requested under
        // REQUEST_CALENDAR_PERMISSION and this interview is not scheduled.
        if (hasPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            addToCalendar(interview);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                    REQUEST_CALENDAR_PERMISSION
            );
        }
    }

    /**
     * Same as showInterviewConfirmed, but without the calendar step.
     */
    @Override
    public void showInterviewRejected(int index) {
        getAdapter().removeAt(index);
        View view = getView();
        (view == null ? null : view.findViewById(ViewIds.progressBar)).setVisibility(View.GONE);
        View view1 = getView();
        ((ProgressBar) (view1 == null ? null : view1.findViewById(ViewIds.loadingIndicator)))
                .setVisibility(View.INVISIBLE);
        if (interviews != null && interviews.size() == 0) {
            getHostActivity().onBackPressed();
        }
    }

    @Override
    public void showConfirmationError(String message) {
        // The failure is shown as a toast and the loaders are hidden. No row is removed, so the
        // user can try again.
        InstaHireToast.makeToast(getHostActivity(), message, InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE)
                .show();
        View view = getView();
        (view == null ? null : view.findViewById(ViewIds.progressBar)).setVisibility(View.GONE);
        View view1 = getView();
        ((ProgressBar) (view1 == null ? null : view1.findViewById(ViewIds.loadingIndicator)))
                .setVisibility(View.INVISIBLE);
    }

    @Override
    public void confirmInterview(long interviewId, int position) {
        View view = getView();
        (view == null ? null : view.findViewById(ViewIds.progressBar)).setVisibility(View.VISIBLE);
        View view1 = getView();
        ((ProgressBar) (view1 == null ? null : view1.findViewById(ViewIds.loadingIndicator)))
                .setVisibility(View.VISIBLE);
        // The presenter's answer arrives through showInterviewConfirmed or showConfirmationError.
        getPresenter().confirmInterview(interviewId, position);
    }

    public final void removeInterview(long id) {
        // Finds the first interview whose id matches by scanning the list in order; an unknown id
        // changes nothing. For example, with ids 5, 8 and 9, an id of 8 schedules that interview
        // and removes row index 1.
        Interview interview = null;
        for (Interview candidate : interviews) {
            if (candidate.getId() == id) {
                interview = candidate;
                break;
            }
        }
        if (interview != null) {
            checkCalendarPermissionAndAdd(interview);
            // The row index is taken from the interviews list, so it assumes the adapter rows are
            // in the same order.
            getAdapter().removeAt(interviews.indexOf(interview));
            if (interviews != null && interviews.size() == 0) {
                getHostActivity().onBackPressed();
            }

        }

    }

    @Override
    public void rescheduleInterview(long interviewId, String interviewDate, int position) {
        // Nothing is shown unless the fragment is active. position is not passed on.
        if (isActive()) {
            SelectInterviewDateBottomSheet sheet =
                    SelectInterviewDateBottomSheet.newInstance(interviewId, interviewDate);
            // With no fragment manager there is no transaction, and the sheet is neither added nor
            // committed.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager == null ? null : fragmentManager.beginTransaction();
            if (ft != null) {
                // Off the back stack, so this screen stays the top entry that JobsActivity.onResult
                // looks for.
                ft.add(sheet, SelectInterviewDateBottomSheet.getFragmentTag());
            }
            if (ft != null) {
                ft.commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The key "interviews" must match the one Companion.newInstance writes.
        interviews = arguments == null ? null : arguments.getParcelableArrayList("interviews");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        setHostActivity((Activity) context);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        setHostActivity(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment returns the view itself. setupViews runs
        // here, so injection is done before onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_pending_interview_confirmation, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerView)))
                .setLayoutManager(new LinearLayoutManager(getHostActivity()));
        View view1 = getView();
        ((RecyclerView) (view1 == null ? null : view1.findViewById(ViewIds.recyclerView)))
                .setAdapter(getAdapter());
        // With this as the listener, row actions come back to confirmInterview, rejectInterview
        // and rescheduleInterview.
        getAdapter().setListener(this);
        getAdapter().setInterviews(interviews);

        // Both calendar permissions are requested as soon as the screen opens. The outcome is not
        // observed, because the subscription has no handlers.
        new RxPermissions(this)
                .request(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                )
                .subscribe();

        View view2 = getView();
        ((ImageView) (view2 == null ? null : view2.findViewById(ViewIds.imageViewNavigateBack)))
                .setOnClickListener(clicked -> requireActivity().onBackPressed());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with attachView in setupViews, so presenter callbacks stop once the view they
        // touch is gone.
        getPresenter().detachView();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CALENDAR_PERMISSION) {
            // Only the first result is checked, so a grant is recognised only when it is the first
            // entry.
            if (grantResults.length != 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The result is not used; nothing further happens after the grant.
                    isAdded();
                }
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final String getFragmentTag() {
            // Used as the tag of this fragment's transactions, so lookups must use the same simple
            // class name.
            return PendingInterviewConfirmationFragment.class.getSimpleName();
        }

        public final PendingInterviewConfirmationFragment newInstance(
                ArrayList<Interview> interviewList
        ) {
            PendingInterviewConfirmationFragment fragment =
                    new PendingInterviewConfirmationFragment();
            Bundle args = new Bundle();
            // The list is stored under "interviews", which onCreate reads back.
            args.putParcelableArrayList("interviews", interviewList);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
