/*
 * Shows a form for adding or editing one work experience entry: company name, job title, a start
 * month and an optional end month, plus a current-job toggle. onCreate reads the arguments set by
 * newInstance. onCreateView inflates the layout, binds the views and attaches the presenter, and
 * onActivityCreated fills the form for an existing entry and sets the listeners. Saving goes
 * through validateAndSave, which checks the text and the month range before calling the presenter.
 * The presenter answers through onExperienceSaved, onExperienceDeleted, onNoInternet or
 * onUnknownError, which reset the button states, post EventBus events, and then close the screen
 * or move the prompt flow on.
 */
package com.mellavio.instahire.ui.profile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.profile.models.WorkExperience;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.view.AskForEducationFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.utils.InstaHireDialogFragment;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.StringUtils;
import com.mellavio.instahire.utils.custom_year_month_picker.YearMonthPickerDialog;

import app.di.component.UiComponent;
import app.profile.mvp.model.LongWrapper;
import app.profile.mvp.model.WorkExperienceWrapper;
import app.profile.mvp.contract.WorkExperienceMvpPresenter;
import app.profile.mvp.contract.WorkExperienceMvpView;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddEditWorkExperienceFragment extends BaseFragment implements WorkExperienceMvpView {
    /**
     * Each entry's position is the 0-based Calendar.MONTH value used by indexOfMonth, so "Mar"
     * maps to 2.
     */
    public static final String[] monthAbbreviations = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
    @BindView(R.id.layoutAppBar)
    View mAppBarView;
    @BindView(R.id.imageViewCheckBox)
    ImageView mCheckBoxImageView;
    @BindView(R.id.imageViewClose)
    ImageView mCloseImageView;
    @BindView(R.id.viewBottomCompanyName)
    View mCompanyNameBottomLine;
    @BindView(R.id.editTextCompanyName)
    EditText mCompanyNameEditText;
    @BindView(R.id.textView4)
    TextView mCurrentJobTextView;
    @BindView(R.id.textViewDeleteExperience)
    TextView mDeleteExperienceTextView;
    @BindView(R.id.textViewEndDate)
    TextView mEndDateTextView;
    @BindView(R.id.viewBottomLineJobTitle)
    View mJobTitleBottomLineView;
    @BindView(R.id.editTextJobTitle)
    EditText mJobTitleEditText;
    @BindView(R.id.textViewSaveAndAddAnother)
    TextView mSaveAndAddAnotherTextView;
    @BindView(R.id.buttonSave)
    Button mSaveButton;
    @BindView(R.id.textViewSkipPhoto)
    TextView mSkipAddExperience;
    @BindView(R.id.textViewStartDate)
    TextView mStartDateTextView;
    @BindView(R.id.textViewTitle)
    TextView mTitleTextView;
    /**
     * Injected through the component in setupViews and attached to this view there; it stays null
     * if no component is available.
     */
    WorkExperienceMvpPresenter<WorkExperienceMvpView> presenter;
    private Activity hostActivity;
    private boolean currentJob;
    private boolean saveAndAddAnother;
    /**
     * null until a start month is chosen or loaded; resetForm sets it back to null, and
     * validateAndSave treats null as missing.
     */
    private Calendar startCalendar;
    WorkExperience experience;
    /**
     * Both flags come from the arguments in onCreate. isNew decides whether experience is read and
     * whether id 0 is sent on save.
     */
    private boolean isNew;
    private boolean isPrompt;
    private Calendar endCalendar;

    public AddEditWorkExperienceFragment() {
        currentJob = false;
    }

    /**
     * Shows nothing when the fragment is inactive or not added. The tag lookup means a second tap
     * while the dialog is still showing adds no second dialog. The listener receives both this
     * fragment and the dialog.
     */
    private void showDeleteConfirmDialog() {
        if (!isActive()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(InstaHireDialogFragment.getFragmentTag()) != null) {
            return;
        }
        InstaHireDialogFragment fragment = InstaHireDialogFragment.newInstance(true, true, getString(R.string.button_text_ok), getString(R.string.button_text_cancel), true);
        fragment.setTitle(getString(R.string.button_text_delete_experience));
        fragment.setCancelable(true);
        fragment.setMessage(getString(R.string.sure_to_delete_experience));
        fragment.setListener(new WorkExperienceDeleteListener(this, fragment));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(fragment, InstaHireDialogFragment.getFragmentTag());
        transaction.commit();
    }

    public static String getFragmentTag() {
        return AddEditWorkExperienceFragment.class.getSimpleName();
    }

    /**
     * Linear, case-insensitive scan over monthAbbreviations; any text that matches no entry, such
     * as "Sept", returns -1.
     */
    private int indexOfMonth(String str) {
        int i = 0;
        while (true) {
            String[] months = monthAbbreviations;
            if (i < months.length) {
                if (months[i].equalsIgnoreCase(str)) {
                    return i;
                }
                i++;
            } else {
                return -1;
            }
        }
    }

    /**
     * Compares by year, then by month, and ignores days. The check is strict, so the same month
     * gives false.
     */
    private boolean isAfterMonth(Calendar calendar, Calendar calendar2) {
        int year1 = calendar.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int month2 = calendar2.get(Calendar.MONTH);
        return year1 > year2 || (year1 == year2 && month1 > month2);
    }

    /**
     * True when both fall in the same month or the first is later. For example, March 2020 against
     * March 2020 gives true, Feb 2020 against March 2020 gives false, and Jan 2021 against Dec
     * 2020 gives true.
     */
    private boolean isOnOrAfterMonth(Calendar calendar, Calendar calendar2) {
        int year1 = calendar.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int month2 = calendar2.get(Calendar.MONTH);
        if ((year1 != year2 || month1 != month2) && year1 <= year2 && (year1 != year2 || month1 <= month2)) {
            return false;
        }
        return true;
    }

    /**
     * The second argument goes straight into Calendar.MONTH, so it is 0-based. The day is the 1st,
     * so a short month does not roll over into the next; the time keeps now's values.
     */
    private void setStartDate(int year, int month) {
        startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy");
        try {
            // When the bound field is null, the label is looked up again from the fragment's view.
            // Any failure, such as no view, is caught and only printed, while startCalendar keeps
            // the new value.
            if (mStartDateTextView == null) {
                mStartDateTextView = (TextView) getView().findViewById(R.id.textViewStartDate);
            }
            mStartDateTextView.setText(format.format(startCalendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same month and day rules as setStartDate and writes the formatted label straight
     * to the bound field.
     */
    private void setEndDate(int year, int month) {
        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy");
        mEndDateTextView.setText(format.format(endCalendar.getTime()));
    }

    /**
     * Toggles the current-job flag, the checkbox icon and the visibility of the end date.
     * endCalendar is left untouched; validation ignores it while currentJob is true.
     */
    private void onCurrentJobToggled(View view) {
        if (currentJob) {
            mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_unchecked));
            currentJob = false;
            mEndDateTextView.setVisibility(View.VISIBLE);
        } else {
            mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_checked));
            currentJob = true;
            mEndDateTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears saveAndAddAnother so that an earlier save-and-add tap does not change what happens
     * after this save.
     */
    private void onSaveClicked(View view) {
        saveAndAddAnother = false;
        validateAndSave();
    }

    private void onDeleteClicked(View view) {
        showDeleteConfirmDialog();
    }

    private void onJobTitleFocusChanged(View view, boolean z) {
        if (z) {
            mJobTitleBottomLineView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        } else {
            mJobTitleBottomLineView.setBackgroundColor(getColorSafe(R.color.lightGray));
        }
    }

    private void onCompanyNameFocusChanged(View view, boolean z) {
        if (z) {
            mCompanyNameBottomLine.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        } else {
            mCompanyNameBottomLine.setBackgroundColor(getColorSafe(R.color.lightGray));
        }
    }

    public static AddEditWorkExperienceFragment newInstance(boolean isNew, boolean isPrompt, WorkExperience workExperience) {
        Bundle args = new Bundle();
        args.putBoolean("isPrompt", isPrompt);
        args.putBoolean("isNew", isNew);
        args.putSerializable("experience", workExperience);
        AddEditWorkExperienceFragment fragment = new AddEditWorkExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the form to an empty new-entry state and enables save again; isNew, isPrompt and
     * experience are left unchanged.
     */
    private void resetForm() {
        mCompanyNameEditText.getText().clear();
        mJobTitleEditText.getText().clear();
        mStartDateTextView.setText(getString(R.string.text_start_date));
        mEndDateTextView.setText(getString(R.string.text_end_date));
        mEndDateTextView.setVisibility(View.VISIBLE);
        startCalendar = null;
        endCalendar = null;
        mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_unchecked));
        currentJob = false;
        setSaving(false);
    }

    /**
     * Expects "month year" strings split on a space. For example, "Mar 2019" sets MONTH 2, YEAR
     * 2019 and day 1. For a current job, endCalendar keeps the present moment. Any split or parse
     * failure is swallowed, so the calendars may stay partly set.
     */
    private void setDatesFromExperience(String startDate, String endDate, boolean isCurrentJob) {
        try {
            startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.MONTH, indexOfMonth(startDate.split(" ")[0]));
            startCalendar.set(Calendar.YEAR, Integer.parseInt(startDate.split(" ")[1]));
            endCalendar = Calendar.getInstance();
            if (!isCurrentJob) {
                endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                endCalendar.set(Calendar.MONTH, indexOfMonth(endDate.split(" ")[0]));
                endCalendar.set(Calendar.YEAR, Integer.parseInt(endDate.split(" ")[1]));
            }
        } catch (Exception unused) {
        }
    }

    private void setupFocusListeners() {
        mJobTitleEditText.setOnFocusChangeListener((view, z) -> onJobTitleFocusChanged(view, z));
        mCompanyNameEditText.setOnFocusChangeListener((view, z) -> onCompanyNameFocusChanged(view, z));
    }

    /**
     * true disables the delete label and shows the deleting text; false enables it and restores
     * the label.
     */
    final void setDeleting(boolean z) {
        mDeleteExperienceTextView.setEnabled(!z);
        mDeleteExperienceTextView.setText(z ? getString(R.string.button_text_deleting) : getString(R.string.button_text_delete_experience));
    }

    private void setSaving(boolean z) {
        mSaveButton.setEnabled(!z);
        mSaveButton.setText(getString(z ? R.string.text_saving : R.string.button_text_save));
    }

    /**
     * The checks run in order, and the first failure shows its error and stops. calendar is now
     * plus one month, so the start may be the current month but not a later one. The start must
     * also fall in a month strictly before the end: March to March fails because isOnOrAfterMonth
     * is true. Unless the job is current, the end may be the current month but not later.
     */
    private void validateAndSave() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        if (mCompanyNameEditText.getText().toString().trim().length() < 2) {
            mCompanyNameEditText.setError(getString(R.string.error_invalid_company_name));
        } else if (!StringUtils.isAscii(mCompanyNameEditText.getText().toString().trim())) {
            mCompanyNameEditText.setError(getString(R.string.error_non_ascii_text));
        } else if (mJobTitleEditText.getText().toString().trim().length() < 2) {
            mJobTitleEditText.setError(getString(R.string.error_invalid_job_title));
        } else if (!StringUtils.isAscii(mJobTitleEditText.getText().toString().trim())) {
            mJobTitleEditText.setError(getString(R.string.error_non_ascii_text));
        } else {
            // When currentJob is true, a missing end month is accepted.
            if (startCalendar == null || (!currentJob && endCalendar == null)) {
                showError(getString(R.string.error_invalid_start_date_and_end_date));
            } else if (!currentJob && isOnOrAfterMonth(startCalendar, endCalendar)) {
                showError(getString(R.string.error_start_date_greater_than_current_date));
            } else if (isOnOrAfterMonth(startCalendar, calendar)) {
                showError(getString(R.string.error_start_date_greater_than_current_date));
            } else if (!currentJob && isAfterMonth(endCalendar, Calendar.getInstance())) {
                showError(getString(R.string.error_end_date_less_than_current_date));
            } else {
                // The host is either JobsActivity or PromptActivity
                try {
                    ((JobsActivity) hostActivity).analyticsTracker.logEvent("Updated_Experience");
                } catch (Exception unused) {
                    ((PromptActivity) hostActivity).activityHelper.logEvent("Updated_Experience");
                }
                // A new entry is sent with id 0. Otherwise the loaded entry's id is used.
                // endCalendar is passed as it is, together with the currentJob flag.
                presenter.saveWorkExperience(isNew ? 0L : experience.getId(), mCompanyNameEditText.getText().toString(), mJobTitleEditText.getText().toString(), startCalendar, endCalendar, currentJob);
                // Save stays disabled until one of the presenter callbacks calls setSaving(false),
                // so repeated taps send only one request.
                setSaving(true);
            }
        }
    }

    /**
     * Injection must come before attachView because presenter is set by it. Without a component,
     * the views are not bound and the presenter is not attached.
     */
    @Override
    protected void setupViews(View view) {
        UiComponent component = getComponent();
        if (component != null) {
            component.injectAddEditWorkExperienceFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    /**
     * Both states are reset because either a save or a delete may have been pending.
     */
    @Override
    public void onNoInternet() {
        setDeleting(false);
        setSaving(false);
        InstaHireToast.showNoInternetToast(hostActivity);
    }

    @Override
    public void onUnknownError() {
        setSaving(false);
        setDeleting(false);
        InstaHireToast.showUnknownErrorToast(hostActivity);
    }

    /**
     * Runs after onCreate has set isNew and experience, and after setupViews has bound the views.
     * In edit mode the labels show the stored date strings as they are, while
     * setDatesFromExperience builds the calendars from the same strings.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setDeleting(false);
        setSaving(false);
        if (isNew) {
            mDeleteExperienceTextView.setVisibility(View.GONE);
        } else {
            mCompanyNameEditText.setText(experience.getCompanyName());
            mJobTitleEditText.setText(experience.getJobTitle());
            mStartDateTextView.setText(experience.getStartDate());
            mEndDateTextView.setText(experience.getEndDate());
            setDatesFromExperience(experience.getStartDate(), experience.getEndDate(), experience.isCurrentJob());
            if (experience.isCurrentJob()) {
                mEndDateTextView.setVisibility(View.GONE);
                mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_checked));
                currentJob = true;
            }
        }
        setupFocusListeners();
        // In prompt mode the app bar is shown and the close icon hidden; INVISIBLE keeps its
        // layout space. Save-and-add-another appears, and save is relabelled as next.
        if (isPrompt) {
            mAppBarView.setVisibility(View.VISIBLE);
            mCloseImageView.setVisibility(View.INVISIBLE);
            mSaveAndAddAnotherTextView.setVisibility(View.VISIBLE);
            mSaveButton.setText(getString(R.string.button_text_next));
        }
        // Each picker's callback passes the year and month straight to its setter.
        YearMonthPickerDialog startDatePickerDialog = new YearMonthPickerDialog(hostActivity, (year, month) -> {
            setStartDate(year, month);
        });
        YearMonthPickerDialog endDatePickerDialog = new YearMonthPickerDialog(hostActivity, (year, month) -> {
            setEndDate(year, month);
        });
        mStartDateTextView.setOnClickListener(view -> startDatePickerDialog.showPicker());
        mEndDateTextView.setOnClickListener(view -> endDatePickerDialog.showPicker());
        // One listener serves both the label and the checkbox, so tapping either one toggles the
        // same state.
        View.OnClickListener onCurrentJobToggledClickListener = view -> onCurrentJobToggled(view);
        mCurrentJobTextView.setOnClickListener(onCurrentJobToggledClickListener);
        mCheckBoxImageView.setOnClickListener(onCurrentJobToggledClickListener);
        // Save and delete are wired here; close, back arrow and save-and-add-another use @OnClick
        // through the binding.
        mSaveButton.setOnClickListener(view -> onSaveClicked(view));
        mDeleteExperienceTextView.setOnClickListener(view -> onDeleteClicked(view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the host must be an Activity.
        hostActivity = (Activity) context;
    }

    /**
     * Leaving the screen is handed to the host's back handling.
     */
    @OnClick({R.id.imageViewClose, R.id.imageViewBackArrow})
    public void onCloseImageViewClicked() {
        hostActivity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments is expected to be the bundle from newInstance. experience is read only when
        // editing and stays null for a new entry; the code reads it only on paths where isNew is
        // false.
        isNew = getArguments().getBoolean("isNew");
        isPrompt = getArguments().getBoolean("isPrompt");
        if (!isNew) {
            experience = (WorkExperience) getArguments().getSerializable("experience");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_add_edit_work_experience, viewGroup, false);
        setupViews(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached with the view; setupViews attaches it again if the view is
        // recreated.
        presenter.detachView();
    }

    @Override
    public void onExperienceDeleted(long experienceId) {
        // Posts the deleted id wrapped in a LongWrapper so EventBus subscribers can drop the
        // entry, and then closes the screen.
        InstaHireToast.makeToast(hostActivity, getString(R.string.message_experience_deleted), InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();
        setDeleting(false);
        EventBus.getDefault().post(new LongWrapper(experienceId));
        onCloseImageViewClicked();
    }

    @OnClick(R.id.textViewSaveAndAddAnother)
    public void saveAndAddAnotherClicked() {
        // onExperienceSaved reads this flag and clears it only on the prompt path; a plain save
        // clears it too.
        saveAndAddAnother = true;
        validateAndSave();
    }

    @Override
    public void onExperienceSaved(WorkExperience workExperience) {
        // The saved entry is posted on EventBus before any navigation happens.
        EventBus.getDefault().post(new WorkExperienceWrapper(workExperience));
        InstaHireToast.makeToast(hostActivity, isNew ? getString(R.string.message_experience_added) : getString(R.string.message_experience_updated), InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();
        setSaving(false);
        // Outside the prompt flow, a save always closes the screen. In the prompt flow,
        // save-and-add clears the form for another entry, and a plain save replaces this screen in
        // R.id.container with AskForEducationFragment.
        if (!isPrompt) {
            onCloseImageViewClicked();
        }
        if (saveAndAddAnother && isPrompt) {
            resetForm();
            saveAndAddAnother = false;
        } else if (isPrompt) {
            replaceFragment(AskForEducationFragment.newInstance(), AskForEducationFragment.getFragmentTag(), R.id.container);
        }
    }

    /**
     * Stores the host the same way as onAttach(Context); when both callbacks run, they set the
     * same reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }
}
