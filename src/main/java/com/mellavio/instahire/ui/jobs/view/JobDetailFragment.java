/*
 * Loads one job by the id in its arguments, shows it, and then drives three flows. For applying,
 * onApplyClicked sends an incomplete profile to PromptActivity and otherwise shows
 * ApplyConfirmBottomSheet. Both paths end in startApplying, and its progress sheet is closed by
 * finishApplying once showApplyDialog or showDetailMessage reports the outcome. For sharing, the
 * presenter builds a link and a chooser opens. For interviews, showJobDetail opens
 * RescheduleInterviewBottomSheet for an unanswered call, and a matching InterviewDate event adds
 * the interview to the calendar.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mellavio.instahire.R;
import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.network.jobs.model.InterviewDetails;
import com.mellavio.instahire.data.network.jobs.model.JobDetail;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;

import app.presenter.contract.JobDetailView;
import app.presenter.contract.JobPresenterContract;
import app.presenter.model.InterviewDate;
import app.presenter.model.JobHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail of one job: apply (after the profile checks and a confirmation sheet), share a link to
 * it, and answer an interview call through RescheduleInterviewBottomSheet.
 */
public final class JobDetailFragment extends BaseFragment implements JobDetailView {

    /**
     * Lets callers write JobDetailFragment.Companion.newInstance, the same call shape used for the
     * Kotlin fragments in this package.
     */
    public static final Companion Companion = new Companion();

    /** Request code of the profile prompt started before applying. */
    private static final int REQUEST_COMPLETE_PROFILE = 1246;

    private static final String SHARE_DOMAIN = "https://jobboard.example/share";

    /**
     * Set by injectJobDetailFragment in onCreateView and attached right after. Every load, apply,
     * share and calendar action goes through it.
     */
    JobPresenterContract<JobDetailView> presenter;

    /**
     * The host activity, kept from onAttach. startApplying uses it for the location parameters and
     * the city fallback.
     */
    private Activity mActivity;
    private long jobId;
    /**
     * Null until the first showJobDetail. From then on, apply, share and the interview handlers
     * read it.
     */
    private JobDetail jobDetail;
    /**
     * Non-null only while an application is in flight: startApplying sets it and finishApplying
     * clears it.
     */
    private ProgressDialogBottomSheet progressSheet;

    private View progressView;
    private ErrorView errorView;
    private ImageView imageViewCompanyImage;
    private TextView textViewJobTitle;
    private TextView textViewCompanyName;
    private TextView textViewJobLocation;
    private TextView textViewCompensation;
    private TextView textViewExperience;
    private TextView textViewInterviewDate;
    private TextView textViewDescription;
    private Button buttonApply;

    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * Sends the application with the user's last known location; JobDetailConfirmListener calls
     * this once the user confirmed.
     */
    static void startApplying(JobDetailFragment fragment) {
        // The sheet stays up with these texts until finishApplying shows the outcome.
        fragment.progressSheet = ProgressDialogBottomSheet.newInstance(fragment.getString(R.string.text_applying),
                fragment.getString(R.string.text_applied_successfully), fragment.getString(R.string.text_apply_failed));
        fragment.progressSheet.show(fragment.getFragmentManager(), ProgressDialogBottomSheet.getSimpleTag());
        HashMap<String, String> location = fragment.presenter.buildLocationParams(fragment.mActivity, AppState.lastLocation);
        // When the location has no city key, it gets the city that the JobsActivity host keeps. A
        // null map from the presenter is passed on unchanged.
        if (location != null && !location.containsKey("city")) {
            location.put("city", ((JobsActivity) fragment.mActivity).currentCity);
        }
        fragment.presenter.applyForJob(fragment.jobId, location);
    }

    private void loadJobDetail() {
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        presenter.loadJobDetail(jobId);
    }

    /**
     * An incomplete profile is completed in PromptActivity first; its result starts the
     * application.
     */
    private void onApplyClicked() {
        // The prompt gets the shown title and a flag that is true when the job needs no education
        // or experience. onActivityResult then applies directly and skips the confirmation sheet.
        if (!presenter.isProfileComplete()) {
            startActivityForResult(PromptActivity.newExemptedIntent(mActivity, textViewJobTitle.getText().toString(),
                    !jobDetail.isEduExpRequired()), REQUEST_COMPLETE_PROFILE);
            return;
        }
        ApplyConfirmBottomSheet sheet = new ApplyConfirmBottomSheet();
        sheet.setListener(new JobDetailConfirmListener(this, sheet));
        sheet.show(getFragmentManager(), ApplyConfirmBottomSheet.class.getSimpleName());
    }

    private void onShareClicked() {
        // The presenter builds the link from the share domain, the job id, the company name and
        // the subcategory. The shared text is the job's share message, a newline, and then that
        // URI.
        String link = presenter.createShareLink(SHARE_DOMAIN, jobId, jobDetail.getCompanyDetails().getName(),
                jobDetail.getSubCategoryName()).buildDynamicLink().getUri().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, jobDetail.getShareMessage() + "\n" + link);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Shows the sheet that confirms, rejects or reschedules the interview of this job. */
    public void scheduleRescheduleSheet() {
        // Returns without showing anything when isActive reports false. showJobDetail calls this
        // on every load of a call that has not been answered.
        if (!isActive()) {
            return;
        }
        InterviewDetails details = jobDetail.getInterviewDetails();
        RescheduleInterviewBottomSheet.newInstance(details, jobDetail.getCompanyDetails().getName(), textViewJobTitle.getText().toString(),
                details.getInterviewDate(), details.isIsRescheduleRequested())
                .show(getFragmentManager(), RescheduleInterviewBottomSheet.getSimpleTag());
    }

    /** The new slot chosen in SelectInterviewDateBottomSheet was sent to the employer. */
    public void onRescheduleRequested(String slotDate, String slotTime, long interviewId) {
        // Keeps the cached detail in step with the request, so a later scheduleRescheduleSheet
        // passes the reschedule flag as set. The shown line joins the date and the time with one
        // space.
        jobDetail.getInterviewDetails().setIsRescheduleRequested(true);
        jobDetail.getInterviewDetails().setRescheduleRequestedDate(slotDate + " " + slotTime);
        textViewInterviewDate.setText(getString(R.string.text_reschedule_requested, slotDate + " " + slotTime));
    }

    @Override
    public void showJobDetail(JobDetail jobDetail) {
        this.jobDetail = jobDetail;
        progressView.setVisibility(View.GONE);
        Glide.with(this).load(jobDetail.getCompanyDetails().getImage())
                .apply(new RequestOptions().error(R.drawable.ic_restaurant_placeholder))
                .apply(RequestOptions.circleCropTransform()).into(imageViewCompanyImage);
        // Language id 2 is Hindi, as in the job lists.
        boolean hindi = presenter.getLanguageId() == 2 && jobDetail.getJobTitleHindi() != null && !jobDetail.getJobTitleHindi().isEmpty();
        // The Hindi title is used only when the language matches and that title is non-empty.
        // Otherwise the default title is shown, and prompts and the calendar later read back
        // whichever one this view holds.
        textViewJobTitle.setText(hindi ? jobDetail.getJobTitleHindi() : jobDetail.getJobTitle());
        textViewCompanyName.setText(jobDetail.getCompanyDetails().getName());
        textViewJobLocation.setText(jobDetail.getJobLocationArea());
        textViewCompensation.setText(jobDetail.getCompensation());
        textViewExperience.setText(jobDetail.getExperience());
        textViewDescription.setText(jobDetail.getDescription());
        // The button is enabled only for a job that is neither applied to nor expired. The label
        // checks applied first, so a job that is both applied to and expired reads as applied.
        buttonApply.setEnabled(!jobDetail.isApplied() && !jobDetail.isExpired());
        buttonApply.setText(jobDetail.isApplied() ? R.string.text_applied : jobDetail.isExpired() ? R.string.text_expired : R.string.text_apply);
        InterviewDetails details = jobDetail.getInterviewDetails();
        // The interview line is shown only for a call that has details. The sheet opens
        // automatically while the employee has not accepted and the candidate has not rejected.
        if (jobDetail.isCalledForInterview() && details != null) {
            textViewInterviewDate.setVisibility(View.VISIBLE);
            textViewInterviewDate.setText(getString(R.string.text_interview_on, details.getInterviewDate()));
            if (!details.isEmployeeAccepted() && !details.isCandidateRejected()) {
                scheduleRescheduleSheet();
            }
        }
    }

    /** The application went through. */
    @Override
    public void showApplyDialog() {
        // Marks the cached detail as applied and disables the button to match. It then posts a
        // JobHolder built from the job to the default bus before closing the progress sheet with
        // success.
        jobDetail.setApplied(true);
        buttonApply.setEnabled(false);
        buttonApply.setText(R.string.text_applied);
        EventBus.getDefault().post(new JobHolder(jobDetail.getJob()));
        finishApplying(true);
    }

    @Override
    public void showDetailMessage(String message) {
        showError(message);
        // The same callback serves both load errors and apply errors. Only while an application is
        // in flight is there a sheet to close, and it closes with the failure result.
        if (progressSheet != null) {
            finishApplying(false);
        }
    }

    /** The detail could not be loaded for want of a connection. */
    @Override
    public void showDetailNetworkError() {
        showLoadError(true);
    }

    @Override
    public void showDetailError() {
        showLoadError(false);
    }

    /**
     * Shared by both load errors. It hides progress, shows the network or generic state, and makes
     * retry reload the detail.
     */
    private void showLoadError(boolean network) {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        if (network) {
            ErrorViewHelper.showNetworkError(errorView);
        } else {
            ErrorViewHelper.showGenericError(errorView);
        }
        errorView.setRetryListener(this::loadJobDetail);
    }

    /** The sheet shows the result after a second and is closed a second and a half later. */
    private void finishApplying(boolean success) {
        // Clears the field before closing, so a later showDetailMessage finds no sheet and does
        // not close it a second time. The local reference keeps the sheet for the delayed dismiss.
        ProgressDialogBottomSheet sheet = progressSheet;
        progressSheet = null;
        sheet.showResultDelayed(success);
        // The dismiss runs 2500 ms later, possibly after the fragment's state is saved, so it
        // allows state loss.
        new Handler().postDelayed(sheet::dismissAllowingStateLoss, 2500);
    }

    /** Adds the confirmed interview of this job to the calendar. */
    @Subscribe
    public void onInterviewConfirmedEvent(InterviewDate interviewDate) {
        // Every registered JobDetailFragment receives the event. This one acts only when the date
        // equals the interview date of its loaded job, and it ignores the event before the detail
        // has loaded.
        if (jobDetail == null || jobDetail.getInterviewDetails() == null
                || !interviewDate.getInterviewDate().equals(jobDetail.getInterviewDetails().getInterviewDate())) {
            return;
        }
        // Both calendar permissions are needed. Without them, only the request is made, with
        // request code 0, and no entry is added for this event.
        if (hasPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            presenter.scheduleInterview(interviewDate.getInterviewDate(), jobDetail.getCompanyDetails().getName(),
                    String.valueOf(jobId), textViewJobTitle.getText().toString(), jobDetail.getCompanyDetails().getAddress());
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only when the prompt returned OK with isProfileCompleted set. Any other result,
        // a cancelled prompt included, leaves the job unapplied.
        if (requestCode == REQUEST_COMPLETE_PROFILE && resultCode == Activity.RESULT_OK
                && data != null && data.getBooleanExtra("isProfileCompleted", false)) {
            startApplying(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id that Companion.newInstance stored under job_id.
        jobId = getArguments().getLong("job_id");
        // The bus registration lasts until onDestroy, so confirmation events keep arriving across
        // view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_detail, container, false);
        progressView = view.findViewById(R.id.progressView);
        errorView = view.findViewById(R.id.errorView);
        imageViewCompanyImage = view.findViewById(R.id.imageViewCompanyImage);
        textViewJobTitle = view.findViewById(R.id.textViewJobTitle);
        textViewCompanyName = view.findViewById(R.id.textViewCompanyName);
        textViewJobLocation = view.findViewById(R.id.textViewJobLocation);
        textViewCompensation = view.findViewById(R.id.textViewCompensation);
        textViewExperience = view.findViewById(R.id.textViewExperience);
        textViewInterviewDate = view.findViewById(R.id.textViewInterviewDate);
        textViewDescription = view.findViewById(R.id.textViewDescription);
        buttonApply = view.findViewById(R.id.buttonApply);
        buttonApply.setOnClickListener(v -> onApplyClicked());
        view.findViewById(R.id.textViewShare).setOnClickListener(v -> onShareClicked());
        view.findViewById(R.id.imageViewBack).setOnClickListener(v -> mActivity.onBackPressed());
        // The order is injection, then attachView, then the first load, because the presenter must
        // exist and know its view before loadJobDetail calls it.
        getComponent().injectJobDetailFragment(this);
        presenter.attachView(this);
        loadJobDetail();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public JobDetailFragment newInstance(long jobId) {
            Bundle args = new Bundle();
            args.putLong("job_id", jobId);
            JobDetailFragment fragment = new JobDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public String getFragmentTag() {
            return JobDetailFragment.class.getSimpleName();
        }
    }
}
