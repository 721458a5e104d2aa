/*
 * Adds one education entry or edits an existing one: school name, degree, start and end month, and
 * a current-study flag. The arguments fix the mode, and edit mode fills the fields and parses the
 * stored dates into two calendars. Month pickers and the current-study toggle set that state, and
 * validateAndSave checks it in a fixed order before it calls the injected presenter. The presenter
 * replies through the EducationMvpView callbacks. These post results on the EventBus, re-enable
 * busy buttons, and then close the screen, clear the form or move to the next prompt step.
 */
package com.mellavio.instahire.ui.profile.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.view.CompleteInformationFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.utils.InstaHireDialogFragment;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.StringUtils;
import com.mellavio.instahire.utils.custom_year_month_picker.YearMonthPickerDialog;

import app.di.component.UiComponent;
import app.profile.mvp.contract.EducationMvpPresenter;
import app.profile.mvp.contract.EducationMvpView;
import app.profile.mvp.model.EducationWrapper;
import app.profile.mvp.model.IdWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddEditEducationFragment extends BaseFragment implements EducationMvpView {

    /**
     * A key's position is its Calendar.MONTH value, so "mar" maps to 2. getMonthIndex matches keys
     * ignoring case.
     */
    public static final String[] MONTHS =
            {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
    @BindView(R.id.layoutAppBar)
    View mAppBarView;
    @BindView(R.id.imageViewClose)
    ImageView mCloseImageView;

    @BindView(R.id.textViewTitle)
    TextView mTitleTextView;

    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @BindView(R.id.viewBottomLineDegree)
    View mDegreeBottomLineView;

    @BindView(R.id.editTextDegree)
    EditText mDegreeEditText;

    @BindView(R.id.viewBottomSchoolName)
    View mSchoolNameBottomLineView;

    @BindView(R.id.editTextSchoolName)
    EditText mSchoolNameEditText;

    @BindView(R.id.textViewStartDate)
    TextView mStartDateTextView;

    @BindView(R.id.textViewEndDate)
    TextView mEndDateTextView;

    @BindView(R.id.textView4)
    TextView mCurrentStudyTextView;

    @BindView(R.id.imageViewCheckBox)
    ImageView mCheckBoxImageView;

    @BindView(R.id.textViewDeleteEducation)
    TextView mDeleteEducationTextView;

    @BindView(R.id.textViewSaveAndAddAnother)
    TextView mSaveAndAddAnotherTextView;

    @BindView(R.id.buttonSave)
    Button mSaveButton;

    /**
     * Injected and attached in setupViews, and detached in onDestroyView.
     */
    @Inject
    EducationMvpPresenter<EducationMvpView> presenter;

    private Activity activity;

    /**
     * Null until a month is picked or parsed; validateAndSave rejects a null start.
     */
    private Calendar startCalendar;
    /**
     * May stay null while current study is on, because validation then skips the end month.
     */
    private Calendar endCalendar;

    /**
     * Read in onCreate. It decides whether id 0 is sent on save, whether the delete control is
     * hidden, and which success message appears.
     */
    private boolean isNew;

    /**
     * Set from the arguments only in edit mode.
     */
    Education education;
    /**
     * Mirrors the checkbox image. When true, the end row is hidden and the end month is not
     * checked.
     */
    private boolean isCurrentStudy = false;
    /**
     * In the prompt flow, Save reads Next and a successful save moves forward instead of closing.
     */
    private boolean isPrompt;
    /**
     * Read by onEducationSaved to choose between clearing the form and moving to the next prompt
     * step.
     */
    private boolean saveAndAddAnother;

    public AddEditEducationFragment() {
        // Required empty public constructor
    }

    /**
     * Shows an OK/Cancel delete confirm dialog, but only while the fragment is active and added.
     * The tag lookup stops a second tap from adding another dialog while one is already showing.
     */
    private void showDeleteConfirmDialog() {
        if (isActive() && isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(InstaHireDialogFragment
                    .getFragmentTag()) ==
                    null) {
                InstaHireDialogFragment dialog = InstaHireDialogFragment
                        .newInstance(true, true, getString(R.string.button_text_ok),
                                getString(R.string.button_text_cancel), true);
                dialog.setTitle(getString(R.string.button_text_delete_education));
                dialog.setCancelable(true);
                dialog.setMessage(getString(R.string.sure_to_delete_education));
                dialog.setListener(new EducationDeleteListener(this, dialog));
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(dialog, InstaHireDialogFragment.getFragmentTag());
                transaction.commit();
            }
        }
    }

    public static String getTagName() {
        return AddEditEducationFragment.class.getSimpleName();
    }

    /**
     * Returns the MONTHS index of a key, or -1 if none matches. A full name such as "March" gives
     * -1.
     */
    private int getMonthIndex(String text) {
        for (int i = 0; i < MONTHS.length; i++) {
            if (MONTHS[i].equalsIgnoreCase(text))
                return i;
        }
        return -1;
    }

    /**
     * Compares only year and month, and returns true when the first is the same month as the
     * second or later. Example: March against March of the same year gives true, January against
     * the previous December gives true, and February against March of the same year gives false.
     */
    private boolean isDateAfter(Calendar startCalendar, Calendar endCalendar) {

        int year1 = startCalendar.get(Calendar.YEAR);
        int year2 = endCalendar.get(Calendar.YEAR);

        int month1 = startCalendar.get(Calendar.MONTH);
        int month2 = endCalendar.get(Calendar.MONTH);

        if (year1 == year2 && month1 == month2) {
            return true;
        } else if (year1 > year2) {
            return true;
        } else return year1 == year2 && month1 > month2;

    }

    private void setStartDate(int year, int month) {
        // Starts from now, so the time comes from the current date; the day is the 1st, so a short
        // month does not roll over into the next.
        startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);

        // The label shows the full month name and year in the default locale; validation uses the
        // calendar, not this text.
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMMM yyyy");
        mStartDateTextView.setText(dateFormatMonth.format(startCalendar.getTime()));
    }

    private void setEndDate(int year, int month) {
        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);

        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMMM yyyy");
        mEndDateTextView.setText(dateFormatMonth.format(endCalendar.getTime()));
    }

    /**
     * Turning current study off shows the end row again and keeps any end month picked earlier.
     */
    private void onCurrentStudyClicked(View view) {
        if (isCurrentStudy) {
            mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_unchecked));
            isCurrentStudy = false;
            mEndDateTextView.setVisibility(View.VISIBLE);
        } else {
            mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_checked));
            isCurrentStudy = true;
            mEndDateTextView.setVisibility(View.GONE);

        }
    }

    /**
     * The underline turns blue while the field has focus and light gray otherwise; the school name
     * handler below does the same for its field.
     */
    private void onDegreeFocusChanged(View view, boolean b) {
        if (b) {
            mDegreeBottomLineView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        } else {
            mDegreeBottomLineView.setBackgroundColor(getColorSafe(R.color.lightGray));
        }
    }

    private void onSchoolNameFocusChanged(View view, boolean b) {
        if (b) {
            mSchoolNameBottomLineView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        } else {
            mSchoolNameBottomLineView.setBackgroundColor(getColorSafe(R.color.lightGray));
        }
    }

    /**
     * Mode and entry go into the arguments so they survive recreation. The entry is stored in both
     * modes, but onCreate reads it only in edit mode.
     */
    public static AddEditEducationFragment newInstance(boolean isNew, boolean isPrompt, Education education) {
        Bundle args = new Bundle();
        args.putBoolean("isNew", isNew);
        args.putBoolean("isPrompt", isPrompt);
        args.putSerializable("education", education);

        AddEditEducationFragment fragment = new AddEditEducationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the form to an empty add state after Save and add another. It clears the text,
     * restores the date placeholders, drops both calendars and the current-study flag, and
     * re-enables Save.
     */
    private void resetForm() {
        mDegreeEditText.getText().clear();
        mSchoolNameEditText.getText().clear();
        mStartDateTextView.setText(getString(R.string.text_start_date));
        mEndDateTextView.setText(getString(R.string.text_end_date));
        mEndDateTextView.setVisibility(View.VISIBLE);

        startCalendar = null;
        endCalendar = null;

        mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_unchecked));
        isCurrentStudy = false;

        setSaving(false);
    }

    /**
     * Expects each date as a month key, a space and a year. For example, "mar" followed by a year
     * sets month index 2 of that year, on day 1.
     */
    private void parseDates(String startDate, String endDate, boolean isCurrentStudy) {
        // Any parse failure, such as a missing or non-numeric year, is caught, so a malformed
        // stored date does not stop the screen from opening.
        try {
            startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.MONTH, getMonthIndex(startDate.split(" ")[0]));
            startCalendar.set(Calendar.YEAR, Integer.parseInt(startDate.split(" ")[1]));

            endCalendar = Calendar.getInstance();

            // With current study on, the end calendar stays at the present moment and endDate is
            // never read.
            if (!isCurrentStudy) {
                endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                endCalendar.set(Calendar.MONTH, getMonthIndex(endDate.split(" ")[0]));
                endCalendar.set(Calendar.YEAR, Integer.parseInt(endDate.split(" ")[1]));
            }
        } catch (Exception e) {

        }
    }

    private void setupFocusListeners() {
        mDegreeEditText.setOnFocusChangeListener((view, b) -> onDegreeFocusChanged(view, b));
        mSchoolNameEditText.setOnFocusChangeListener((view, b) -> onSchoolNameFocusChanged(view, b));
    }

    /**
     * Disables the delete text and shows the deleting label while a delete runs.
     */
    final void setDeleting(boolean isDeleting) {
        mDeleteEducationTextView.setEnabled(!isDeleting);
        mDeleteEducationTextView.setText(isDeleting ? getString(R.string.button_text_deleting) : getString(R.string.button_text_delete_education));
    }

    private void setSaving(boolean isSaving) {
        mSaveButton.setEnabled(!isSaving);

        mSaveButton.setText(isSaving ? getString(R.string.text_saving) : getString(R.string.button_text_save));
    }

    /**
     * The checks stop at the first failure, which is shown on the field or through showError. Only
     * when every check passes does it log analytics, call the presenter and mark Save busy.
     */
    private void validateAndSave() {

        // The start limit is one month ahead of now, so a start in the current month passes and a
        // start next month fails. For example, if now is May, the limit is June and
        // isDateAfter(June, June) is true.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);

        // Both text fields need at least three characters after trimming, and ASCII-only text.
        if (mSchoolNameEditText.getText().toString().trim().length() < 3) {
            mSchoolNameEditText.setError(getString(R.string.error_invalid_school_name));

        } else if (!StringUtils.isAscii(mSchoolNameEditText.getText().toString().trim())) {
            mSchoolNameEditText.setError(getString(R.string.error_non_ascii_text));

        } else if (mDegreeEditText.getText().toString().trim().length() < 3) {
            mDegreeEditText.setError(getString(R.string.error_invalid_degree));

        } else if (!StringUtils.isAscii(mDegreeEditText.getText().toString())) {
            mDegreeEditText.setError(getString(R.string.error_non_ascii_text));

        } else if (startCalendar == null || (!isCurrentStudy && endCalendar == null)) {

            showError(getString(R.string.error_invalid_start_date_and_end_date));

        } else if (!isCurrentStudy && isDateAfter(startCalendar, endCalendar)) {

            // The end must be a strictly later month than the start, because isDateAfter counts
            // the same month as after.
            showError(getString(R.string.error_start_date_should_be_less_than_end_date));

        } else if (isDateAfter(startCalendar, calendar)) {
            showError(getString(R.string.error_start_date_greater_than_current_date));
        } else if (!isCurrentStudy && isDateAfter(endCalendar, Calendar.getInstance())) {
            // The end must be before the current month, since an end in the current month makes
            // isDateAfter true against now.
            showError(getString(R.string.error_end_date_less_than_current_date));
        } else {
            // If the host is not a JobsActivity, the cast throws and the event is logged through
            // PromptActivity's helper instead.
            try {
                ((JobsActivity) activity).analyticsTracker.logEvent("Updated_Degree");
            } catch (Exception e) {
                ((PromptActivity) activity).activityHelper.logEvent("Updated_Degree");
            }
            // Id 0 marks a new entry. The end calendar is passed even when current study is on.
            presenter.saveEducation(isNew ? 0 : education.getId(), mSchoolNameEditText.getText().toString(), mDegreeEditText.getText()
                    .toString(), startCalendar, endCalendar, isCurrentStudy);

            // Save stays disabled until a failure callback, or until resetForm after
            // Save-and-add-another.
            setSaving(true);
        }

    }

    @Override
    public void onEducationSaved(Education education) {
        InstaHireToast.makeToast(activity, isNew ? getString(R.string.message_education_added) : getString(R.string.message_education_updated),
                InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();

        // Publishes the saved entry, wrapped in an EducationWrapper, on the default EventBus.
        EventBus.getDefault().post(new EducationWrapper(education));

        // Outside the prompt flow this closes the screen, and neither branch below runs.
        if (!isPrompt) {
            onCloseImageViewClicked();
        }

        // In the prompt flow, Save and add another clears the form and the flag. Plain Next
        // replaces this screen with the complete-information step, using the title from the
        // activity's intent.
        if (saveAndAddAnother && isPrompt) {
            resetForm();
            saveAndAddAnother = false;
        } else if (isPrompt) {
            CompleteInformationFragment.Companion companion = CompleteInformationFragment.Companion;
            replaceFragment(companion.newInstance(activity.getIntent().getStringExtra("title"), 2), companion.getFragmentTag(), R.id.container);
        }
    }

    /**
     * Called from onCreateView. Injection, binding and attach happen only when a UI component
     * exists, and views are bound before the presenter is attached.
     */
    @Override
    protected void setupViews(View view) {
        UiComponent component = getComponent();
        if (component != null) {
            component.injectAddEditEducationFragment(this);

            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }
    }

    /**
     * Both failure callbacks re-enable Save and Delete, since either request may have been
     * running, and then show a toast.
     */
    @Override
    public void onNoInternet() {
        setDeleting(false);
        setSaving(false);
        InstaHireToast.showNoInternetToast(activity);
    }

    @Override
    public void onUnknownError() {
        setDeleting(false);
        setSaving(false);
        InstaHireToast.showUnknownErrorToast(activity);
    }

    /**
     * Runs once views are bound. It resets the button states, fills the form in edit mode, adapts
     * the app bar for the prompt flow, then wires the focus, picker and checkbox listeners.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setSaving(false);
        setDeleting(false);

        if (isNew) {
            mDeleteEducationTextView.setVisibility(View.GONE);
        } else {
            mSchoolNameEditText.setText(education.getSchoolName());
            mDegreeEditText.setText(education.getDegreeTitle());
            mStartDateTextView.setText(education.getStartDate());
            mEndDateTextView.setText(education.getEndDate());

            // The labels show the stored text as is, while parseDates builds the calendars that
            // validation uses.
            parseDates(education.getStartDate(), education.getEndDate(), education.isCurrentStudy());

            if (education.isCurrentStudy()) {
                mEndDateTextView.setVisibility(View.GONE);
                mCheckBoxImageView.setImageDrawable(getDrawableCompat(R.drawable.ic_box_checked));
                isCurrentStudy = true;
            }
        }

        if (isPrompt) {
            mAppBarView.setVisibility(View.VISIBLE);
            mCloseImageView.setVisibility(View.INVISIBLE);
            mSaveAndAddAnotherTextView.setVisibility(View.VISIBLE);
            mSaveButton.setText(getString(R.string.button_text_next));
        }

        setupFocusListeners();

        final YearMonthPickerDialog yearMonthPickerDialogStartDate = new YearMonthPickerDialog(activity,
                (year, month) -> setStartDate(year, month), R.style.YearMonthDialogTheme, R.color.colorPrimaryBlue);

        final YearMonthPickerDialog yearMonthPickerDialogEndDate = new YearMonthPickerDialog(activity,
                (year, month) -> setEndDate(year, month), R.style.YearMonthDialogTheme, R.color.colorPrimaryBlue);

        mStartDateTextView.setOnClickListener((view) -> yearMonthPickerDialogStartDate.showPicker());

        mEndDateTextView.setOnClickListener((view) -> yearMonthPickerDialogEndDate.showPicker());

        // The label and the checkbox image share one listener, so tapping either one toggles
        // current study.
        View.OnClickListener tickClickListener = (view) -> onCurrentStudyClicked(view);

        mCurrentStudyTextView.setOnClickListener(tickClickListener);

        mCheckBoxImageView.setOnClickListener(tickClickListener);

    }

    /**
     * Both onAttach overloads store the host, which the toasts, analytics and closing rely on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (Activity) context;
    }

    @OnClick({R.id.imageViewClose, R.id.imageViewBackArrow})
    public void onCloseImageViewClicked() {
        activity.onBackPressed();
    }

    /**
     * Reads the mode set by newInstance. Without arguments, getArguments returns null and these
     * calls throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isNew = getArguments().getBoolean("isNew");
        isPrompt = getArguments().getBoolean("isPrompt");

        if (!isNew) {
            education = (Education) getArguments().getSerializable("education");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_edit_education, container, false);

        setupViews(view);

        return view;
    }

    @OnClick(R.id.textViewDeleteEducation)
    public void onDeleteEducationClicked() {
        showDeleteConfirmDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }

    /**
     * Clears any Save and add another flag left by a failed attempt before validating.
     */
    @OnClick(R.id.buttonSave)
    public void onSaveButtonClicked() {
        saveAndAddAnother = false;
        validateAndSave();
    }

    @OnClick(R.id.textViewSaveAndAddAnother)
    public void saveAndAddAnotherClicked() {
        // Set before validation, so a failed check leaves it true until a later successful save or
        // a tap on Save (Next), which clears it.
        saveAndAddAnother = true;
        validateAndSave();
    }

    /**
     * Re-enables delete, shows a message, publishes the deleted id on the EventBus as an
     * IdWrapper, and closes the screen.
     */
    @Override
    public void onEducationDeleted(long educationId) {
        setDeleting(false);
        InstaHireToast.makeToast(activity, getString(R.string.message_education_deleted),
                InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();

        EventBus.getDefault().post(new IdWrapper(educationId));

        onCloseImageViewClicked();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

}
