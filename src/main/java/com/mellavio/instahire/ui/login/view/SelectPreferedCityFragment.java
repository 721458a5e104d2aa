/*
 * Lets a user pick preferred cities from a chip list that the presenter loads. On a LoginActivity
 * host it first tries to preselect the city found by reverse-geocoding the device location. When
 * Next is tapped it checks that at least one city is selected, builds a job preference if a main
 * category position is set, and asks the presenter to save the cities. The presenter then reports
 * back through the SignUpView callbacks: on the sign-up path showCitiesSaved goes on to
 * submitSignUp and showSignUpComplete opens JobsActivity, while other hosts go back once the saves
 * finish. The location fix and the city list can arrive in either order, because showCities
 * matches against currentCity and onLocationChanged runs showCities again when cities are already
 * loaded.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.jobs.model.SkillsItem;
import com.mellavio.instahire.data.network.jobs.model.SubJobPosition;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.login.adapters.JobPositionsExpandableAdapter;
import com.mellavio.instahire.ui.login.adapters.OnPositionSelectedListener;
import com.mellavio.instahire.ui.login.adapters.SelectCitiesAdapter;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.ProgressView;
import com.mellavio.instahire.utils.location.permission.PermissionRationale;
import com.mellavio.instahire.utils.location.permission.RationaleDialogFactory;
import com.mellavio.instahire.application.AppState;

import app.di.component.UiComponent;
import app.presenter.model.JobPreferenceHolder;
import app.model.skills.SkillsHolder;
import app.presenter.login.SignUpPresenter;
import app.presenter.login.SignUpView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives presenter results as a SignUpView and is set as the selection listener on the job
 * positions adapter built in showJobPositions.
 */
public class SelectPreferedCityFragment extends LocationAwareFragment
        implements SignUpView, OnPositionSelectedListener {

    /**
     * Null until setupViews injects it; onActivityCreated and the click handlers call it without
     * checking, so the UI component must be available.
     */
    SignUpPresenter<SignUpView> presenter;

    /**
     * Host activity, set by both onAttach overloads; the instanceof checks on it choose between
     * the sign-up path and the edit path.
     */
    private Activity activity;
    @BindView(R.id.errorView)
    ErrorView mErrorView;
    @BindView(R.id.progressView)
    ProgressView mProgressView;
    @BindView(R.id.textViewAppBarTitle)
    TextView mAppBarTitle;
    @BindView(R.id.buttonNext)
    Button mNextButton;
    @BindView(R.id.linearProgressBar)
    ProgressBar mUpdateProgressBar;
    @BindView(R.id.cityRecyclerView)
    RecyclerView mCityRecyclerView;
    @BindView(R.id.imageViewBackArrow)
    ImageView mImageViewBackArrow;
    @BindView(R.id.textCurrentLocation)
    TextView mTextCurrentLocation;
    @BindView(R.id.textViewWorkExperience)
    TextView mTextViewWorkExperience;

    /**
     * Null until the first showCities; selection state lives in each City object, and the
     * getSelected helpers read it from there.
     */
    private List<City> cities;
    /**
     * Read from the arguments in onCreate; here it only switches the Next button label to the save
     * text.
     */
    private boolean isEdit = false;
    private JobPositionsExpandableAdapter jobPositionAdapter;
    /**
     * Replaced by the event's list in onSkillsSelectedEvent and appended to by
     * preselectJobPosition; it is sent as the skills of the built preference.
     */
    private List<SkillsItem> selectedSkills = new ArrayList<>();

    /**
     * Last preference built by onNextButtonClicked, which showPreferenceSaved stores in the
     * presenter and posts.
     */
    private EmployeeJobPreference preference;
    /**
     * Copy of the loaded positions with a placeholder at index 0, so real positions start at index
     * 1.
     */
    private List<JobPosition> jobPositions;
    /**
     * -1 means no selection. When mainCategoryPosition is above -1, onNextButtonClicked also
     * indexes sub positions with this value, so it must be valid by then.
     */
    private int subCategoryPosition = -1;
    private int mainCategoryPosition = -1;
    private boolean skillsChanged = false;
    private boolean mainJobChanged = false;

    private JobPosition selectedMainJob;

    /**
     * Created in onActivityCreated before requestLocation, so reverseGeocode has it when a fix
     * arrives.
     */
    private Geocoder geocoder;
    /**
     * Last fix; while null, latitude, longitude and address are sent as empty strings.
     */
    private Location location;
    /**
     * Locality from the geocoder, or empty when denied or not found; showCities compares it
     * against city names and aliases.
     */
    private String currentCity = "";
    /**
     * Admin area of the last geocoded address, used to look up the short state code for the
     * location label.
     */
    private String adminArea;
    private String currentAddress = "";

    /**
     * Injection, view binding and presenter attach all depend on the component, so none of them
     * happens when getComponent returns null.
     */
    @Override
    protected void setupViews(View view) {
        UiComponent uiComponent = getComponent();
        if (uiComponent != null) {
            uiComponent.injectSelectPreferedCityFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance; a missing key reads as false.
        isEdit = getArguments().getBoolean("isEdit");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Delivered through EventBus while the view exists. A non-empty list replaces the skills and
     * records the main job at mainCategoryPosition, so jobPositions must be loaded and that
     * position valid; an empty list shows a toast and resets the adapter selection, the skills and
     * the main job.
     */
    @Subscribe
    public void onSkillsSelectedEvent(SkillsHolder holder) {
        if (holder.getSkills().size() > 0) {
            selectedSkills.clear();
            selectedSkills = holder.getSkills();
            selectedMainJob = jobPositions.get(mainCategoryPosition);
        } else {
            InstaHireToast.makeToast(activity, getString(R.string.error_please_select_atleast_one_skill),
                    InstaHireToast.defaultDuration, 0)
                    .show();
            jobPositionAdapter.clearSelection();
            selectedSkills.clear();
            selectedMainJob = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_prefered_city, container, false);
        setupViews(view);
        // Registered with each view, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Geocoder must exist before requestLocation, whose fix goes to onLocationChanged and then
        // reverseGeocode.
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        requestLocation();
        if (isEdit) {
            mNextButton.setText(getString(R.string.button_text_save));
        }
        mAppBarTitle.setText(R.string.choose_city);
        mTextViewWorkExperience.setText(R.string.select_preferred_major_city);
        mImageViewBackArrow.setVisibility(View.GONE);
        // The result comes back through showCities, or through showNetworkError or showError,
        // which offer a retry.
        presenter.loadCities();
    }

    @OnClick(R.id.buttonNext)
    public void onNextButtonClicked() {
        // An empty id string means no city is selected; with cities 3 and 7 selected the string is
        // "3,7" and the click goes ahead.
        if (getSelectedCityIdsString().equals("")) {
            InstaHireToast.makeToast(activity, getString(R.string.error_please_choose_atleast_one_city),
                    InstaHireToast.defaultDuration, 0)
                    .show();
            return;
        }

        EmployeeJobPreference preference = new EmployeeJobPreference();
        // A preference is built only when a main category is chosen; its sub category title fields
        // come from the entry at subCategoryPosition.
        if (mainCategoryPosition > -1) {
            preference.setMainCategoryId(jobPositions.get(mainCategoryPosition).getId());
            preference.setMainCategoryTitle(jobPositions.get(mainCategoryPosition).getTitle());

            preference.setSubCategoryId(jobPositions.get(mainCategoryPosition)
                    .getSubJobPositions()
                    .get(subCategoryPosition)
                    .getId());
            preference.setSubCategoryTitle(jobPositions.get(mainCategoryPosition)
                    .getSubJobPositions()
                    .get(subCategoryPosition)
                    .getTitle());
            preference.setSubCategoryTitleHindi(jobPositions.get(mainCategoryPosition)
                    .getSubJobPositions()
                    .get(subCategoryPosition)
                    .getTitleHindi());
            preference.setSkills(selectedSkills);
            this.preference = preference;
        }


        // Sign-up path: location fields go into the activity's SignUpData, and the city save then
        // continues into sign-up through showCitiesSaved.
        if (activity instanceof LoginActivity) {

            ((LoginActivity) activity).analyticsTracker.logEvent("JS_City_Selection");

            ((LoginActivity) activity).getSignUpData().setCity(getSelectedCityName());

            // Without a fix, latitude, longitude and address are stored as empty strings in
            // SignUpData and then passed on unchanged to the city save.
            if (this.location == null) {
                ((LoginActivity) activity).getSignUpData().setLatitude("");
                ((LoginActivity) activity).getSignUpData().setLongitude("");
                ((LoginActivity) activity).getSignUpData().setAddress("");
            } else {
                ((LoginActivity) activity).getSignUpData().setLatitude(String.valueOf(this.location.getLatitude()));
                ((LoginActivity) activity).getSignUpData().setLongitude(String.valueOf(this.location.getLongitude()));
                ((LoginActivity) activity).getSignUpData().setAddress(currentAddress);
            }

            ((LoginActivity) activity).getSignUpData().setSelectedCityIds(getSelectedCityIdsString());
            // Disabled so a second tap cannot start another save; showSaveError, showLoadError and
            // showSignUpComplete enable it again.
            mNextButton.setEnabled(false);
            SignUpData signUpData = ((LoginActivity) activity).getSignUpData();
            presenter.saveCityPreferences(getSelectedCityIds(), signUpData.getLatitude(),
                    signUpData.getLongitude(), currentCity, signUpData.getAddress());
        } else {
            // On the edit path the job preference and city saves are both started, and each
            // success callback decides on its own whether to close the screen.
            mNextButton.setEnabled(false);
            mUpdateProgressBar.setVisibility(View.VISIBLE);

            if (mainCategoryPosition > -1) {
                presenter.saveJobPreference(preference);
            }

            if (this.location == null) {
                // With no fix, coordinates, city and address are all sent as empty strings.
                presenter.saveCityPreferences(getSelectedCityIds(), "", "", "", "");
            } else {
                presenter.saveCityPreferences(getSelectedCityIds(), String.valueOf(this.location.getLatitude()),
                        String.valueOf(this.location.getLongitude()), currentCity, currentAddress);
            }
        }
    }

    @OnClick(R.id.imageViewBackArrow)
    public void onBackButtonClicked() {
        activity.onBackPressed();
    }

    /**
     * Pairs with the register in onCreateView and the attach in setupViews, so no presenter result
     * or event reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports a failed job preference update and undoes the progress bar and button lock set in
     * onNextButtonClicked.
     */
    @Override
    public void showLoadError() {
        showMessage(getString(R.string.error_failed_to_update_job_preferences));
        mUpdateProgressBar.setVisibility(View.GONE);
        mNextButton.setEnabled(true);
    }

    /**
     * Replaces the progress view with the error view and wires retry to reload the city list.
     */
    @Override
    public void showNetworkError() {
        mErrorView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        ErrorViewHelper.showNetworkError(mErrorView);
        mErrorView.setRetryListener(this::retryLoadCities);
    }


    /**
     * Reverses what showNetworkError and showError did before asking the presenter for cities
     * again.
     */
    private void retryLoadCities() {
        mErrorView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
        presenter.loadCities();
    }

    @Override
    public void showError() {
        mErrorView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        ErrorViewHelper.showGenericError(mErrorView);
        mErrorView.setRetryListener(this::retryLoadCities);
    }

    /**
     * Finishing the host keeps back navigation from returning to the sign-up flow after
     * JobsActivity opens.
     */
    @Override
    public void showSignUpComplete() {
        mNextButton.setEnabled(true);
        Intent intent = JobsActivity.createIntent(activity, false, 0, 0, null);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Acts only when a sub category is set: it stores the preference in the presenter, posts a
     * JobPreferenceHolder flagged true for other subscribers, and closes the screen.
     */
    @Override
    public void showPreferenceSaved() {
        if (subCategoryPosition > -1) {
            presenter.setEmployeeJobPreference(preference);
            EventBus.getDefault().post(new JobPreferenceHolder(true, preference));
            activity.onBackPressed();
        }
    }

    /**
     * Shows the city save failure and gives the button back so the user can try again.
     */
    @Override
    public void showSaveError() {
        showMessage(getString(R.string.failed_update_city_preference));
        mUpdateProgressBar.setVisibility(View.GONE);
        mNextButton.setEnabled(true);
    }

    /**
     * The adapter gets both the loaded list and presenter.getCities(). Selections made through it
     * change the same City objects that this.cities holds.
     */
    private void setupCityList(List<City> cities) {
        this.cities = cities;
        SelectCitiesAdapter citiesAdapter = new SelectCitiesAdapter(activity, cities, presenter.getCities(), this);
        citiesAdapter.setLanguage(presenter.getLanguageId());
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(activity)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_CENTER_DENSE)
                .build();
        mCityRecyclerView.setLayoutManager(chipsLayoutManager);
        mCityRecyclerView.setAdapter(citiesAdapter);

        // With exactly one city loaded and a fix present, that city is selected and submitted at
        // once with no tap; on LoginActivity this leads straight on to sign-up after the save
        // succeeds.
        if (this.cities.size() == 1 && this.location != null) {
            this.cities.get(0)
                    .setSelected(true);
            onNextButtonClicked();
        }
    }

    /**
     * Returns ids of selected cities in list order, for example [3, 7]; the list is empty if none
     * are selected.
     */
    private List<Integer> getSelectedCityIds() {
        List<Integer> selectedCities = new ArrayList<>();
        for (City city : this.cities) {
            if (city.isSelected()) {
                selectedCities.add(city.getId());
            }
        }
        return selectedCities;
    }

    /**
     * Collects the selected City objects themselves, which showCitiesSaved hands to the presenter.
     */
    private List<City> getSelectedCities() {
        List<City> selectedCities = new ArrayList<>();
        for (City city : this.cities) {
            if (city.isSelected()) {
                selectedCities.add(city);
            }
        }
        return selectedCities;
    }

    /**
     * Builds a comma-joined id string with no trailing comma, for example cities 3, 5 and 7 with 5
     * unselected give "3,7"; it is empty when nothing is selected.
     */
    private String getSelectedCityIdsString() {
        String ids = "";
        for (City city : cities) {
            if (city.isSelected()) {
                if (ids.equals("")) {
                    ids = ids + city.getId();
                } else {
                    ids = ids + "," + city.getId();
                }
            }
        }
        return ids;
    }

    /**
     * Returns the first selected city's name. The fixed name is returned only when nothing is
     * selected, which onNextButtonClicked rules out beforehand.
     */
    private String getSelectedCityName() {
        for (City city : cities) {
            if (city.isSelected()) {
                return city.getCity();
            }
        }
        return "Bengaluru";
    }

    /**
     * The only shown way to supply the isEdit argument that onCreate requires.
     */
    public static SelectPreferedCityFragment newInstance(boolean isEdit) {

        Bundle args = new Bundle();
        args.putBoolean("isEdit", isEdit);

        SelectPreferedCityFragment selectPreferedCityFragment = new SelectPreferedCityFragment();
        selectPreferedCityFragment.setArguments(args);
        return selectPreferedCityFragment;
    }

    @Override
    public void onPositionSelected(int mainPosition, int subPosition) {

    }

    /**
     * Inserts a placeholder with id -90, an empty title and no sub positions at index 0. Only a
     * JobsActivity host preselects the saved preference, and any exception there is dropped so the
     * list still shows.
     */
    @Override
    public void showJobPositions(List<JobPosition> jobPositions) {
        this.jobPositions = new ArrayList<>(jobPositions);
        this.jobPositions.add(0, new JobPosition(-90, "", Collections.emptyList()));
        jobPositionAdapter = new JobPositionsExpandableAdapter(activity);
        jobPositionAdapter.setJobPositions(this.jobPositions);
        jobPositionAdapter.setLanguage(presenter.getLanguageId());
        jobPositionAdapter.setSelectionListener(this);

        mErrorView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.GONE);

        if (activity instanceof JobsActivity) {
            try {
                final EmployeeJobPreference jobPreference = presenter.getEmployeeJobPreference();
                preselectJobPosition(jobPreference);
            } catch (final Exception e) {
                // Preselection is optional; failures are ignored.
            }
        }
    }

    public void showNextButton() {
        mNextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early for a main id of 0 or less. It scans every position for the main id, then
     * marks the matching sub position, adds the saved skills and sets selectedMainJob. The
     * positions found are local and go only to the adapter's selection.
     */
    public void preselectJobPosition(final EmployeeJobPreference jobPreference) {
        final List<JobPosition> jobPositions = jobPositionAdapter.getJobPositions();
        final int mainCategoryId = jobPreference.getMainCategoryId();
        if (mainCategoryId <= 0) {
            return;
        }
        final int subCategoryId = jobPreference.getSubCategoryId();
        int mainCategoryPosition = -1;
        int subCategoryPosition = -1;
        for (final JobPosition jobPosition : jobPositions) {
            if (jobPosition.getId() == mainCategoryId) {
                mainCategoryPosition = jobPositions.indexOf(jobPosition);
            }
        }
        // Index 0 is the placeholder inserted in showJobPositions, so only real positions are
        // considered.
        if (mainCategoryPosition >= 1) {
            for (final SubJobPosition subJobPosition : jobPositions.get(mainCategoryPosition)
                    .getSubJobPositions()) {
                if (subCategoryId == subJobPosition.getId()) {
                    subCategoryPosition = jobPositions.get(mainCategoryPosition).getSubJobPositions().indexOf(subJobPosition);
                    subJobPosition.setSelected(true);
                    this.selectedSkills.addAll(jobPreference.getSkills());
                }
                this.selectedMainJob = jobPositions.get(mainCategoryPosition);
            }
        }
        // -1 is passed when no match was found, which leaves the adapter with no child or group
        // selected.
        jobPositionAdapter.setSelectedChild(subCategoryPosition);
        jobPositionAdapter.setSelectedGroup(mainCategoryPosition);
    }

    /**
     * On LoginActivity each city is compared case-insensitively with currentCity by name, then by
     * its comma-split aliases, and each match shows the Next button. The break inside the alias
     * loop leaves only that loop, so later cities are still checked.
     */
    @Override
    public void showCities(List<City> cities) {
        mProgressView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        // select the city if location is available
        if (activity instanceof LoginActivity) {
            for (City city : cities) {
                if (city.getCity().equalsIgnoreCase(currentCity)) {
                    city.setSelected(true);
                    showNextButton();
                    break;
                } else {
                    if (city.getCityAlias() != null) {
                        String[] cityAliases = city.getCityAlias().split(",");
                        for (String alias : cityAliases) {
                            if (alias.equalsIgnoreCase(currentCity)) {
                                city.setSelected(true);
                                showNextButton();
                                break;
                            }
                        }
                    } else if (city.getCity().equalsIgnoreCase(currentCity)) {
                        city.setSelected(true);
                        showNextButton();
                        break;
                    }
                }
            }
        }

        setupCityList(cities);
    }

    /**
     * Tapping the location label asks for location again, for example after a denial.
     */
    @OnClick(R.id.textCurrentLocation)
    public void allowPermission() {
        requestLocation();
    }

    /**
     * Clears currentCity so showCities selects nothing, and turns the label into a prompt to allow
     * access.
     */
    @Override
    public void onLocationPermissionDenied(int failedRequestCode) {
        currentCity = "";
        mTextCurrentLocation.setText(getString(R.string.allow_permission));
        setLocationIcon(false);
    }

    /**
     * Stores the fix and reverse-geocodes it. The label is "city,code" unless that is over 20
     * characters: a 16-character city gives 19 and shows both, an 18-character one gives 21 and
     * shows the city alone. Any exception, such as a one-character city hitting substring, is
     * printed and the rest is skipped.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            try {
                this.location = location;

                currentCity = reverseGeocode(location.getLatitude(), location.getLongitude());

                if (currentCity != null && !currentCity.isEmpty()) {
                    setLocationIcon(true);
                    String stateCode = AppState.getStateCode(adminArea);
                    if (stateCode == null && currentCity != null) {
                        // With no known state code, the first two letters of the city stand in for
                        // it in the label.
                        stateCode = currentCity.substring(0, 2);
                    }
                    if ((currentCity + "," + stateCode).length() > 20) {
                        mTextCurrentLocation.setText(currentCity);
                    } else {
                        mTextCurrentLocation.setText(currentCity + "," + stateCode);
                    }

                    // select the city if cities are available
                    if (cities != null && activity instanceof LoginActivity) {
                        // Reruns matching when the city list loaded before the fix arrived.
                        showCities(cities);
                    }
                } else {
                    mTextCurrentLocation.setText(getString(R.string.allow_permission));
                    setLocationIcon(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets or clears the start-side icon only on API 17 and above; on older versions nothing
     * happens.
     */
    private void setLocationIcon(boolean show) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (show) {
                mTextCurrentLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawableCompat(R.drawable.ic_current_location),
                        null, null, null);
            } else {
                mTextCurrentLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                        null, null, null);
            }
        }
    }

    /**
     * Asks for one result. It also sets currentCity, adminArea and currentAddress from it, and
     * returns an empty string on IOException or no result. getLocality can give null, and
     * onLocationChanged checks for that.
     */
    private String reverseGeocode(double latitude, double longitude) {
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            return "";
        }
        if (addresses != null && addresses.size() > 0) {
            currentCity = addresses.get(0)
                    .getLocality();
            adminArea = addresses.get(0)
                    .getAdminArea();
            currentAddress = addresses.get(0)
                    .getAddressLine(0);
            return currentCity;
        }
        return "";
    }

    /**
     * Simple class name used as the tag for this fragment.
     */
    public static String getFragmentTag() {
        return SelectPreferedCityFragment.class.getSimpleName();
    }

    @Override
    public void showCitiesSaved() {

        // Hands the selected cities to the presenter before starting sign-up. Other hosts close
        // here when no job preference is being saved, since showPreferenceSaved then would not.
        presenter.setCities(getSelectedCities());

        if (activity instanceof LoginActivity) {
            submitSignUp();
        } else if (subCategoryPosition == -1) {
            activity.onBackPressed();
        }
    }

    /**
     * Blanks name, email, Aadhaar and gender in SignUpData, then sends it with the ANDROID_ID,
     * "manufacturer-model", the SDK level and the app version code.
     */
    private void submitSignUp() {
        ((LoginActivity) activity).getSignUpData().setName("");
        ((LoginActivity) activity).getSignUpData().setEmail("");
        ((LoginActivity) activity).getSignUpData().setAadhaar("");
        ((LoginActivity) activity).getSignUpData().setGender("");

        String androidId = Settings.Secure.getString(activity.getApplicationContext()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        final String deviceName = Build.MANUFACTURER + "-" + Build.MODEL;

        final String osVersion = String.valueOf(Build.VERSION.SDK_INT);

        String versionCode = getAppVersionCode();

        presenter.signUp(((LoginActivity) activity).getSignUpData(), androidId, deviceName, osVersion, versionCode);
    }

    /**
     * Reads versionCode from the package info and returns a fixed fallback code when the package
     * lookup fails.
     */
    public String getAppVersionCode() {
        String versionCode;
        try {
            final PackageManager manager = activity.getPackageManager();
            final PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            versionCode = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = String.valueOf(60);
        }
        return versionCode;
    }

    /**
     * The second text is the message shown when GPS must be turned on in settings.
     */
    @Override
    public PermissionRationale getLocationConfig() {
        return RationaleDialogFactory.create(getString(R.string.text_location_rationale),
                "Please open settings and turn on GPS.");
    }

    /**
     * Stores the host here as well as in onAttach(Context), so activity is set whichever overload
     * runs.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}
