/*
 * Lets a job seeker pick one job sub-position, and its skills, from an expandable category list,
 * then saves that choice through the presenter. The host activity decides the path. Under
 * LoginActivity the job list loads at once and Next submits sign-up. Under any other host, cities
 * load first, showCities triggers the job list, and Next saves city preferences before the job
 * preference. Selection state lives in the index fields, selectedJobPosition and selectedSkills;
 * the skills dialog reports back by posting a SkillsHolder on the EventBus, which
 * onSkillsSelectedEvent receives. A geocoded city name and address line from onLocationChanged
 * feed city preselection and the saved location.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.mellavio.instahire.R;
import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.jobs.model.SkillsItem;
import com.mellavio.instahire.data.network.jobs.model.SubJobPosition;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.login.adapters.JobPositionsExpandableAdapter;
import com.mellavio.instahire.ui.login.adapters.OnPositionSelectedListener;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;
import com.mellavio.instahire.utils.ProgressView;
import com.mellavio.instahire.utils.location.permission.PermissionRationale;
import com.mellavio.instahire.utils.location.permission.RationaleDialogFactory;

import app.di.component.UiComponent;
import app.presenter.model.JobPreferenceHolder;
import app.presenter.model.VisibleFlag;
import app.model.skills.SkillsHolder;
import app.presenter.login.JobPreferencePresenter;
import app.presenter.login.JobPreferenceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrowseJobsFragment extends LocationAwareFragment implements JobPreferenceView, OnPositionSelectedListener {
    /**
     * Read from the "isEdit" argument in onCreate; when true, the Next button is relabelled as
     * Save.
     */
    private boolean isEdit = false;
    /**
     * Read from the "s_s_cities" argument, default true. When it is true, Next saves city
     * preferences; in that case, outside LoginActivity and with more than one city,
     * showJobPositions also adds a city group. When it is false, Next saves only the job
     * preference.
     */
    private boolean showSelectSubCities = true;
    /**
     * Fallback city name. onLocationChanged overwrites it with the geocoded locality, which can be
     * null, and showCities preselects the city whose name equals it exactly. Both are written on an
     * I/O thread.
     */
    private volatile String cityName = "Bengaluru";
    /**
     * First address line from the last successful geocode, written together with cityName on an
     * I/O thread. It is sent with the coordinates in saveCityPreferences and stays empty until a
     * geocode returns an address.
     */
    private volatile String addressLine = "";

    @BindView(R.id.textViewAppBarTitle)
    TextView mAppBarTitle;

    @BindView(R.id.cityRecyclerView)
    RecyclerView mCityRecyclerView;

    @BindView(R.id.errorView)
    ErrorView mErrorView;

    @BindView(R.id.expandableListView)
    ExpandableListView mJobCategoryListView;

    @BindView(R.id.linearLayoutChooseCity)
    LinearLayout mLinearLayoutChooseCity;

    @BindView(R.id.buttonNext)
    Button mNextButton;

    @BindView(R.id.progressView)
    ProgressView mProgressView;

    @BindView(R.id.linearProgressBar)
    ProgressBar mUpdateProgressBar;
    /**
     * Rebuilt on each showJobPositions call and holds the same list as jobPositions, with the
     * synthetic rows in front, so adapter group positions index jobPositions directly.
     */
    private JobPositionsExpandableAdapter jobCategoryAdapter;
    /**
     * Copy of the loaded list with one or two synthetic rows prepended; onPositionSelected and
     * onNextButtonClicked index it with the adapter's group and child positions.
     */
    private List<JobPosition> jobPositions;
    /**
     * Last preference built by onNextButtonClicked, which the presenter callbacks store or send
     * on. It is only replaced when a main index was picked on this screen.
     */
    private EmployeeJobPreference preference;
    private Geocoder geocoder;
    private Location location;

    JobPreferencePresenter<JobPreferenceView> presenter;
    Activity activity;

    /**
     * Null means no complete selection, and Next then shows a toast instead of saving. It is set
     * at once for a sub-position without skills, or later, once skills are confirmed.
     */
    private JobPosition selectedJobPosition;
    /**
     * The value -1 means nothing was picked. previousSubIndex lets prepareSkillsDialog tell a
     * repeat pick of the same child index, in any group, from a new one.
     */
    private int selectedSubIndex = -1;
    private int previousSubIndex = -1;
    private int selectedMainIndex = -1;
    /**
     * Skills chosen for the current pick. They come from the dialog event or from a restored
     * preference, and Next requires the list to be non-empty when the picked sub-position offers
     * skills.
     */
    private List<SkillsItem> selectedSkills = new ArrayList();
    private List<City> cities = new ArrayList();
    private boolean skillsChanged = false;
    private boolean mainJobChanged = false;

    public static String getFragmentTag() {
        return BrowseJobsFragment.class.getSimpleName();
    }

    @Override
    public void onPositionSelected(int parentPosition, int childPosition) {
        // Records the pick in the index fields and on the group itself. A sub-position with no
        // skills completes the selection at once. One with skills leaves selectedJobPosition as it
        // was until the dialog's Done event arrives.
        SubJobPosition subJobPosition = this.jobPositions.get(parentPosition).getSubJobPositions().get(childPosition);
        this.selectedMainIndex = parentPosition;
        this.previousSubIndex = this.selectedSubIndex;
        this.selectedSubIndex = childPosition;
        this.jobPositions.get(parentPosition).setSelectedSubJobPosition(childPosition);
        // The list is replaced rather than cleared, so a list already handed to a built preference
        // keeps its content.
        this.selectedSkills = new ArrayList();
        if (subJobPosition.getSkills() == null || subJobPosition.getSkills().size() <= 0) {
            this.selectedJobPosition = this.jobPositions.get(parentPosition);
        } else {
            prepareSkillsDialog(subJobPosition.getSkills(), subJobPosition.getTitle());
        }
        // Next is shown after any pick, including under LoginActivity, where onActivityCreated
        // starts it hidden.
        this.mNextButton.setVisibility(View.VISIBLE);
    }

    public void onJobCategoryCollapsed(int categoryPosition) {
    }

    @Override
    protected void setupViews(View view) {
        // Injection, binding and presenter attach happen only when a component exists; without
        // one, the presenter and bound views stay unset.
        UiComponent component = getComponent();
        if (component != null) {
            component.injectBrowseJobsFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            this.presenter.attachView(this);
        }
    }

    @Override
    public PermissionRationale getLocationConfig() {
        return RationaleDialogFactory.create(getString(R.string.text_location_rationale), "Please open settings and turn on GPS.");
    }

    /**
     * Repeats the host's first load step. LoginActivity restarts from job positions; any other
     * host restarts from cities, which lead on to job positions through showCities.
     */
    private void retryLoading() {
        if (this.activity instanceof LoginActivity) {
            this.showLoadingState();
        } else {
            this.presenter.loadCities();
        }
    }

    /**
     * Reads the installed versionCode for the sign-up request; if the package lookup fails, it
     * falls back to 60.
     */
    public String getAppVersionCode() {
        try {
            return String.valueOf(this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return String.valueOf(60);
        }
    }

    @Override
    public void showNetworkError() {
        this.mErrorView.setVisibility(View.VISIBLE);
        this.mProgressView.setVisibility(View.GONE);
        ErrorViewHelper.showNetworkError(this.mErrorView);
        // The retry goes through retryLoading, so it restarts at the host's first load step rather
        // than repeating whichever request failed.
        this.mErrorView.setRetryListener(() -> BrowseJobsFragment.this.retryLoading());
    }

    @Override
    public void showError() {
        this.mErrorView.setVisibility(View.VISIBLE);
        this.mProgressView.setVisibility(View.GONE);
        ErrorViewHelper.showGenericError(this.mErrorView);
        this.mErrorView.setRetryListener(() -> BrowseJobsFragment.this.retryLoading());
    }

    @Override
    public void showCities(List<City> cities) {
        // Under LoginActivity, the first city whose name exactly equals the geocoded cityName is
        // marked selected, and a null cityName matches none. Under any other host, this callback
        // is the signal to load job positions. In both cases the list is stored.
        if (this.activity instanceof LoginActivity) {
            for (City c : cities) {
                if (c.getCity().equals(this.cityName)) {
                    c.setSelected(true);
                    break;
                }
            }
        } else {
            showLoadingState();
        }
        setCities(cities);
    }

    /**
     * Hides any error and shows progress; showJobPositions or an error callback hides the progress
     * again.
     */
    private void showLoadingState() {
        this.mErrorView.setVisibility(View.GONE);
        this.mProgressView.setVisibility(View.VISIBLE);
        this.presenter.loadJobPositions();
    }

    /**
     * Relies on chip i having been added for skills.get(i), as showSkillsDialog does. It only sets
     * the flag on checked skills; unchecked ones keep whatever flag they had.
     */
    private List<SkillsItem> collectSelectedSkills(ChipGroup chipGroup, ArrayList<SkillsItem> skills) {
        List<SkillsItem> selectedSkills = new ArrayList();
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            if (((Chip) chipGroup.getChildAt(i)).isChecked()) {
                skills.get(i).setSelected(true);
                selectedSkills.add(skills.get(i));
            }
        }
        return selectedSkills;
    }

    /**
     * With a single city, that city is taken whether it is marked or not. With several, only the
     * marked ones count, so the result can be empty. An empty cities list throws
     * IndexOutOfBoundsException from get(0).
     */
    private List<Integer> getSelectedCityIds() {
        List<Integer> selectedCities = new ArrayList();
        if (this.cities.size() <= 1) {
            selectedCities.add(Integer.valueOf(this.cities.get(0).getId()));
            return selectedCities;
        }
        for (City c : this.cities) {
            if (c.isSelected()) {
                selectedCities.add(Integer.valueOf(c.getId()));
            }
        }
        return selectedCities;
    }

    /**
     * Same rule as getSelectedCityIds, but it returns the City objects for presenter.setCities.
     */
    private List<City> getSelectedCities() {
        List<City> selectedCities = new ArrayList();
        if (this.cities.size() <= 1) {
            selectedCities.add(this.cities.get(0));
            return selectedCities;
        }
        for (City c : this.cities) {
            if (c.isSelected()) {
                selectedCities.add(c);
            }
        }
        return selectedCities;
    }

    /**
     * Returns the only city's name, or the first marked city's name when there are several.
     * "Bengaluru" stays when none is marked, and also when the list is empty, because the catch
     * absorbs the index error.
     */
    private String getSelectedCityName() {
        String selectedCity = "Bengaluru";
        try {
            if (this.cities.size() <= 1) {
                selectedCity = this.cities.get(0).getCity();
            } else {
                for (City c : this.cities) {
                    if (c.isSelected()) {
                        selectedCity = c.getCity();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedCity;
    }

    private void setCities(List<City> list) {
        this.cities = list;
    }

    /**
     * Keeps one group expanded. The adapter's expanded group holds the open group's position: it
     * is collapsed, then replaced by the new one.
     */
    private void onJobCategoryGroupExpanded(int groupPosition) {
        if (groupPosition != this.jobCategoryAdapter.getExpandedGroup()) {
            this.mJobCategoryListView.collapseGroup(this.jobCategoryAdapter.getExpandedGroup());
            this.jobCategoryAdapter.setExpandedGroup(groupPosition);
        }
    }

    /**
     * When the same child index is picked again, each offered skill whose id matches an entry of
     * selectedSkills is flagged, so its chip opens checked.
     */
    private void prepareSkillsDialog(ArrayList<SkillsItem> skills, String position) {
        if (this.previousSubIndex == this.selectedSubIndex) {
            for (SkillsItem oldSelected : this.selectedSkills) {
                Iterator it = skills.iterator();
                while (it.hasNext()) {
                    SkillsItem skill = (SkillsItem) it.next();
                    if (oldSelected.getId() == skill.getId()) {
                        skill.setSelected(true);
                    }
                }
            }
        }
        // The stored language id is passed on; 2 shows Hindi titles.
        showSkillsDialog(skills, this.presenter.getLanguageId(), position);
    }

    /**
     * Builds a full-screen dialog with one checkable chip per skill, in list order, so chip index
     * i matches skills.get(i) in collectSelectedSkills. Chip ids are the skill ids. Any failure
     * while building is printed, and no dialog shows.
     */
    private void showSkillsDialog(ArrayList<SkillsItem> skills, final int language, String title) {
        try {
            final Dialog skillsDialog = new Dialog(this.activity);
            skillsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            skillsDialog.setContentView(R.layout.dialog_select_skills);
            skillsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            skillsDialog.setCanceledOnTouchOutside(true);
            TextView textViewTitle = skillsDialog.findViewById(R.id.textViewTitle);
            ChipGroup chipGroup = skillsDialog.findViewById(R.id.skillsChipGroup);
            TextView buttonDone = skillsDialog.findViewById(R.id.buttonDone);
            TextView buttonCancel = skillsDialog.findViewById(R.id.buttonCancel);
            Window window = skillsDialog.getWindow();
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textViewTitle.setText(String.format(getString(R.string.text_select_your_skills_in), title));
            for (SkillsItem skill : skills) {
                final Chip chip = new Chip(this.activity);
                chip.setId(skill.getId());
                chip.setCheckable(true);
                chip.setCheckedIconVisible(true);
                chip.setChipBackgroundColor(this.activity.getResources().getColorStateList(R.color.gray));
                chip.setTextColor(getColorSafe(R.color.white));
                // language 2 shows the Hindi title when one is available
                String skillTitle = skill.getTitle();
                if (language == 2 && skill.getTitleHindi() != null && !skill.getTitleHindi().isEmpty()) {
                    skillTitle = skill.getTitleHindi();
                }
                chip.setText(skillTitle);
                Log.d(getFragmentTag(),""+ skill.isSelected());
                // Colour and checked state follow each skill's selected flag, which
                // prepareSkillsDialog or an earlier dialog may have set.
                if (skill.isSelected()) {
                    chip.setChipBackgroundColor(this.activity.getResources().getColorStateList(R.color.colorPrimaryBlue));
                    chip.setTextColor(getColorSafe(R.color.white));
                    chip.setSelected(true);
                    chip.setChecked(true);
                } else {
                    chip.setChipBackgroundColor(this.activity.getResources().getColorStateList(R.color.lighterGray));
                    chip.setTextColor(getColorSafe(R.color.textColorPrimary));
                    chip.setChecked(false);
                }
                chip.setOnClickListener(new BrowseJobsSkillClickListener(this, skill, chip));
                chipGroup.addView(chip);
            }
            // Done reports the checked skills through the EventBus. Cancel still writes the
            // checked flags onto the skill items but posts nothing, so selectedJobPosition is left
            // as it was for this pick.
            buttonDone.setOnClickListener(v -> onSkillsConfirmed(chipGroup, skills, skillsDialog, v));
            buttonCancel.setOnClickListener(v -> onSkillsCancelled(chipGroup, skills, skillsDialog, v));
            skillsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the host to be LoginActivity or JobsActivity, since any other host fails the cast.
     * The posted SkillsHolder reaches onSkillsSelectedEvent, which also handles an empty
     * selection.
     */
    private void onSkillsConfirmed(ChipGroup chipGroup, ArrayList<SkillsItem> skills, Dialog dialog, View view) {
        if (this.activity instanceof LoginActivity) {
            ((LoginActivity) this.activity).analyticsTracker.logEvent("JS_Select_Skills");
        } else {
            ((JobsActivity) this.activity).analyticsTracker.logEvent("JS_Select_Skills");
        }
        EventBus.getDefault().post(new SkillsHolder(collectSelectedSkills(chipGroup, skills)));
        dialog.dismiss();
    }

    private void onSkillsCancelled(ChipGroup chipGroup, ArrayList<SkillsItem> skills, Dialog dialog, View view) {
        collectSelectedSkills(chipGroup, skills);
        dialog.dismiss();
    }

    @Override
    public void showJobPositions(List<JobPosition> jobPositions) {
        // Copies the list before prepending rows, so the presenter's list is untouched. Under
        // LoginActivity, with the city group off, or with at most one city, one row with id -90
        // goes to index 0. Otherwise a city row with id -45 comes first and the -90 row second,
        // and the adapter also gets the presenter. Real categories thus start at index 1 or 2.
        this.jobPositions = new ArrayList(jobPositions);
        if (this.activity instanceof LoginActivity || !this.showSelectSubCities || this.cities.size() <= 1) {
            this.jobPositions.add(0, new JobPosition(-90, "", Collections.emptyList()));
            this.jobCategoryAdapter = new JobPositionsExpandableAdapter(this.activity);
        } else {
            this.jobPositions.add(0, new JobPosition(-45, this.cities));
            this.jobPositions.add(1, new JobPosition(-90, "", Collections.emptyList()));
            this.jobCategoryAdapter = new JobPositionsExpandableAdapter(this.activity, this.presenter);
        }
        this.jobCategoryAdapter.setJobPositions(this.jobPositions);
        this.jobCategoryAdapter.setLanguage(this.presenter.getLanguageId());
        this.jobCategoryAdapter.setSelectionListener(this);
        this.mJobCategoryListView.setAdapter(this.jobCategoryAdapter);
        this.mErrorView.setVisibility(View.GONE);
        this.mProgressView.setVisibility(View.GONE);
        // Only JobsActivity restores a saved preference; any exception during the restore is
        // ignored, and the list shows with no selection.
        if (this.activity instanceof JobsActivity) {
            try {
                restorePreference(this.presenter.getEmployeeJobPreference());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing when the saved main id is 0 or less. Otherwise it finds the main category by
     * id, with the last match winning, and never restores index 0. It marks the matching child and
     * appends the saved skills, and it sets selectedJobPosition as soon as the group has any
     * child, even without an id match. No index fields are set, so a later Next builds no new
     * preference.
     */
    public void restorePreference(EmployeeJobPreference savedPref) {
        List<JobPosition> savedJobPositions = this.jobCategoryAdapter.getJobPositions();
        int mainCategoryId = savedPref.getMainCategoryId();
        if (mainCategoryId > 0) {
            int subCategoryId = savedPref.getSubCategoryId();
            int mainCatNewPos = -1;
            int subCatNewPos = -1;
            for (JobPosition jobPosition : savedJobPositions) {
                if (jobPosition.getId() == mainCategoryId) {
                    mainCatNewPos = savedJobPositions.indexOf(jobPosition);
                }
            }
            if (mainCatNewPos >= 1) {
                Iterator it = savedJobPositions.get(mainCatNewPos).getSubJobPositions().iterator();
                while (it.hasNext()) {
                    SubJobPosition subJobPosition = (SubJobPosition) it.next();
                    if (subCategoryId == subJobPosition.getId()) {
                        subCatNewPos = savedJobPositions.get(mainCatNewPos).getSubJobPositions().indexOf(subJobPosition);
                        subJobPosition.setSelected(true);
                        this.selectedSkills.addAll(savedPref.getSkills());
                    }
                    this.selectedJobPosition = savedJobPositions.get(mainCatNewPos);
                }
            }
            // The selection is pushed to the adapter even when nothing was found, as -1.
            this.jobCategoryAdapter.setSelectedChild(subCatNewPos);
            this.jobCategoryAdapter.setSelectedGroup(mainCatNewPos);
            // The group expands and the adapter refreshes only when both the group and the child
            // were found.
            if (mainCatNewPos >= 1 && subCatNewPos >= 0) {
                if (!this.mJobCategoryListView.isGroupExpanded(mainCatNewPos)) {
                    this.mJobCategoryListView.expandGroup(mainCatNewPos);
                }
                this.jobCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showPreferenceSaved() {
        // Under LoginActivity, the preference is stored and the city screen replaces this one.
        // Under any other host, the screen closes with a JobPreferenceHolder only when a child was
        // picked here; otherwise nothing happens.
        if (this.activity instanceof LoginActivity) {
            this.presenter.setEmployeeJobPreference(this.preference);
            replaceFragment(SelectPreferedCityFragment.newInstance(false), SelectPreferedCityFragment.getFragmentTag(), R.id.contentFrame);
        } else if (this.selectedSubIndex > -1) {
            this.presenter.setEmployeeJobPreference(this.preference);
            EventBus.getDefault().post(new JobPreferenceHolder(true,this.preference));
            this.activity.onBackPressed();
        }
    }

    @Override
    public void showSaveError() {
        // Re-enables Next, which onNextButtonClicked disabled, so the user can retry.
        showError(getString(R.string.failed_update_city_preference));
        this.mUpdateProgressBar.setVisibility(View.GONE);
        this.mNextButton.setEnabled(true);
    }

    @Override
    public void showCitiesSaved() {
        // Cities are stored and a VisibleFlag is posted in both branches. With no child picked,
        // the screen just closes; otherwise this step saves the job preference, and its success
        // arrives in showPreferenceSaved.
        if (this.selectedSubIndex == -1) {
            this.presenter.setCities(getSelectedCities());
            EventBus.getDefault().post(new VisibleFlag(true));
            this.activity.onBackPressed();
            return;
        }
        this.presenter.setCities(getSelectedCities());
        EventBus.getDefault().post(new VisibleFlag(true));
        this.presenter.saveJobPreference(this.preference);
    }

    @Override
    public void showLoadError() {
        showError(getString(R.string.error_failed_to_update_job_preferences));
        this.mUpdateProgressBar.setVisibility(View.GONE);
        this.mNextButton.setEnabled(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The geocoder is built before the AppState location is replayed below, because
        // getCityFromLocation uses it.
        this.geocoder = new Geocoder(getActivity(), Locale.getDefault());
        if (this.isEdit) {
            this.mNextButton.setText(getString(R.string.button_text_save));
        }
        if (this.activity instanceof LoginActivity) {
            this.mAppBarTitle.setText("");
            this.mNextButton.setVisibility(View.GONE);
            this.mLinearLayoutChooseCity.setVisibility(View.GONE);
        } else {
            // Starts the city load; showCities then triggers the job list.
            this.presenter.loadCities();
            this.mAppBarTitle.setText(this.showSelectSubCities ? getString(R.string.jobs_filter) : "");
            this.mNextButton.setVisibility(View.VISIBLE);
            this.mLinearLayoutChooseCity.setVisibility(View.GONE);
        }
        ErrorViewHelper.requestPermission(this.activity, 116);
        this.mJobCategoryListView.setOnScrollListener(new BrowseJobsScrollListener(this));
        this.mJobCategoryListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                BrowseJobsFragment.this.onJobCategoryGroupExpanded(groupPosition);
            }
        });
        // LoginActivity skips cities and loads job positions right away.
        if (this.activity instanceof LoginActivity) {
            showLoadingState();
        }
        // Replays an already known location so that cityName may be set before cities arrive; the
        // geocode runs on its own thread, so this is not guaranteed.
        if (AppState.lastLocation != null) {
            onLocationChanged(AppState.lastLocation);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host, and the rest of the class branches on its type.
        this.activity = (Activity) context;
    }

    @OnClick({R.id.imageViewBackArrow})
    public void onBackButtonClicked() {
        this.activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance and newInstanceWithCities do; a missing "isEdit"
        // reads as false.
        this.isEdit = getArguments().getBoolean("isEdit");
        this.showSelectSubCities = getArguments().getBoolean("s_s_cities", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_browse_designation, container, false);
        setupViews(rootView);
        // Registered with each view, as onDestroyView unregisters, so a view recreated from the
        // back stack hears the skills dialog again.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in setupViews and with register in onCreateView, so a recreated
        // view attaches and registers afresh.
        this.presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location is ignored, and the last geocoded values stay.
        if (location != null) {
            try {
                this.location = location;
               // getCityFromLocation also writes this.cityName and addressLine itself. The
               // locality can be null. It blocks on I/O, so it runs on an I/O thread.
               Completable.fromAction(() -> this.cityName = getCityFromLocation(location.getLatitude(), location.getLongitude()))
                       .subscribeOn(Schedulers.io())
                       .subscribe(() -> { }, Throwable::printStackTrace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for one address. With none, or on IOException, it returns "Bengaluru" and leaves the
     * fields untouched. Otherwise it sets both fields and returns the locality, which the caller
     * writes to cityName again. An out-of-range coordinate throws past the catch and ends in the
     * subscriber's printStackTrace.
     */
    private String getCityFromLocation(double latitude, double longitude) {
        String cityName = "Bengaluru";
        try {
            List<Address> addresses = this.geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.size() <= 0) {
                return cityName;
            }
            this.cityName = addresses.get(0).getLocality();
            this.addressLine = addresses.get(0).getAddressLine(0);
            return this.cityName;
        } catch (IOException e) {
            return cityName;
        }
    }

    @OnClick({R.id.buttonNext})
    public void onNextButtonClicked() {
        ArrayList<SkillsItem> selectedSkills = null;
        if (this.selectedMainIndex > -1) {
            // This local selectedSkills holds the skills the picked sub-position offers, not the
            // field of the same name.
            selectedSkills = this.jobPositions.get(this.selectedMainIndex).getSubJobPositions().get(this.selectedSubIndex).getSkills();
        }
        if (this.selectedJobPosition == null) {
            InstaHireToast.makeToast(this.activity, getString(R.string.error_please_choose_atleast_one_job_position), InstaHireToast.defaultDuration, 0).show();
            return;
        } else if (selectedSkills == null || selectedSkills.size() <= 0 || !this.selectedSkills.isEmpty()) {
            EmployeeJobPreference preference = new EmployeeJobPreference();
            if (this.selectedMainIndex > -1) {
                preference.setMainCategoryId(this.jobPositions.get(this.selectedMainIndex).getId());
                preference.setMainCategoryTitle(this.jobPositions.get(this.selectedMainIndex).getTitle());
                preference.setSubCategoryId(this.jobPositions.get(this.selectedMainIndex).getSubJobPositions().get(this.selectedSubIndex).getId());
                preference.setSubCategoryTitle(this.jobPositions.get(this.selectedMainIndex).getSubJobPositions().get(this.selectedSubIndex).getTitle());
                preference.setSubCategoryTitleHindi(this.jobPositions.get(this.selectedMainIndex).getSubJobPositions().get(this.selectedSubIndex).getTitleHindi());
                preference.setSkills(this.selectedSkills);
                this.preference = preference;
            }
            // The sign-up path submits the local preference with the device's ANDROID_ID and
            // version code; Next stays enabled because no save progress is shown.
            if (this.activity instanceof LoginActivity) {
                ((LoginActivity) this.activity).analyticsTracker.logEvent("JS_Main_Category");
                ((LoginActivity) this.activity).analyticsTracker.logEvent("JS_Sub_Category");
                ((LoginActivity) this.activity).getSignUpData().setEmployeeJobPreference(preference);
                String deviceId = Settings.Secure.getString(this.activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                this.presenter.submitSignUp(preference, deviceId, ((LoginActivity) this.activity).getSignUpData(),getAppVersionCode());
                this.mNextButton.setEnabled(true);
                return;
            }
            ((JobsActivity) this.activity).analyticsTracker.logEvent("JS_Main_Category");
            ((JobsActivity) this.activity).analyticsTracker.logEvent("JS_Sub_Category");
            // Next stays disabled until an error callback re-enables it or the screen closes.
            this.mNextButton.setEnabled(false);
            this.mUpdateProgressBar.setVisibility(View.VISIBLE);
            // City and location are saved only when the city group is enabled; the job preference
            // then follows from showCitiesSaved, since showPreferenceSaved closes the screen.
            if (this.showSelectSubCities) {
                this.presenter.updateCity(getSelectedCityName());
                Location lastLocation = AppState.lastLocation;
                if (lastLocation == null) {
                    // Without a known location, the coordinates, city and address are sent as
                    // empty strings.
                    this.presenter.saveCityPreferences(getSelectedCityIds(), "", "", "", "");
                } else {
                    this.location = lastLocation;
                    this.presenter.saveCityPreferences(getSelectedCityIds(), String.valueOf(this.location.getLatitude()), String.valueOf(this.location.getLongitude()), this.cityName, this.addressLine);
                }
            }
            // The local preference here is the same object stored in this.preference above, which
            // showPreferenceSaved later uses.
            if (this.selectedMainIndex > -1 && !this.showSelectSubCities) {
                this.presenter.saveJobPreference(preference);
            } else if (!this.showSelectSubCities) {
                // Nothing was picked again, so the restored preference stands: nothing to save.
                this.activity.onBackPressed();
            }
        } else {
            InstaHireToast.makeToast(this.activity, getString(R.string.error_please_select_atleast_one_skill), InstaHireToast.defaultDuration, 0).show();
            // Clears the pick, so the user must choose a sub-position again.
            this.jobCategoryAdapter.clearSelection();
            this.selectedSkills.clear();
            this.selectedJobPosition = null;
        }
    }

    @Subscribe
    public void onSkillsSelectedEvent(SkillsHolder skillsHolder) {
        if (skillsHolder.getSkills().size() > 0) {
            this.selectedSkills.clear();
            this.selectedSkills = skillsHolder.getSkills();
            this.selectedJobPosition = this.jobPositions.get(this.selectedMainIndex);
            return;
        }
        InstaHireToast.makeToast(this.activity, getString(R.string.error_please_select_atleast_one_skill), InstaHireToast.defaultDuration, 0).show();
        this.jobCategoryAdapter.clearSelection();
        this.selectedSkills.clear();
        this.selectedJobPosition = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Leaves "s_s_cities" unset, so the city group defaults to on.
     */
    public static BrowseJobsFragment newInstance(boolean isEdit) {
        Bundle args = new Bundle();
        args.putBoolean("isEdit", isEdit);
        BrowseJobsFragment fragment = new BrowseJobsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BrowseJobsFragment newInstanceWithCities(boolean isEdit, boolean showSubCities) {
        Bundle args = new Bundle();
        args.putBoolean("isEdit", isEdit);
        args.putBoolean("s_s_cities", showSubCities);
        BrowseJobsFragment fragment = new BrowseJobsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
