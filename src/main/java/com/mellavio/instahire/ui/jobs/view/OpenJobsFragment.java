/*
 * Shows the open-jobs list in one of two modes: city jobs (filterMode 1) and nearby jobs
 * (filterMode 2). It keeps the mode tabs, the location label and the error and empty views in step
 * with that mode. Taps, EventBus events and location callbacks all lead to refreshJobs or
 * loadJobsNearby, which reset paging and ask the injected presenter for page 1. The presenter
 * answers through the JobsHomeView callbacks, which fill the adapter and advance the two page
 * counters used for further pages. Location state (currentLocation, locationReady, currentCity and
 * the related strings) is shared by the label, the nearby loads and the city-preference saves.
 * setupViews must inject and attach the presenter before onActivityCreated starts any load.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellavio.instahire.R;
import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.network.jobs.model.Banner;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.jobs.adapters.OpenJobListener;
import com.mellavio.instahire.ui.jobs.adapters.OpenJobsAdapter;
import com.mellavio.instahire.ui.login.view.BrowseJobsFragment;
import com.mellavio.instahire.ui.login.view.LocationAwareFragment;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.WrapContentLinearLayoutManager;
import com.mellavio.instahire.utils.location.permission.PermissionRationale;
import com.mellavio.instahire.utils.location.permission.RationaleDialogFactory;

import app.di.component.UiComponent;
import app.presenter.contract.HomePresenterContract;
import app.presenter.contract.JobsHomeView;
import app.presenter.model.JobHolder;
import app.presenter.model.JobPreferenceHolder;
import app.presenter.model.JobSection;
import app.presenter.model.VisibleFlag;
import app.profile.mvp.model.PhotoWrapper;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenJobsFragment extends LocationAwareFragment implements JobsHomeView, OpenJobListener {

    @Inject
    OpenJobsAdapter jobsAdapter;
    @Inject
    HomePresenterContract<JobsHomeView> presenter;
    @Inject
    FirebaseAnalytics analytics;
    @BindView(R.id.recyclerViewOpenJobs)
    RecyclerView mRecyclerViewOpenJobs;
    @BindView(R.id.linearLayoutFilter)
    LinearLayout linearLayoutFilter;
    @BindView(R.id.tabsLayout)
    RelativeLayout mTabsLayout;
    @BindView(R.id.currentCityLay)
    RelativeLayout mCurrentCityLay;
    @BindView(R.id.textCurrentLocation)
    TextView mTextCurrentLocation;
    @BindView(R.id.allow_location)
    ConstraintLayout allowLocation;
    @BindView(R.id.textViewJobType)
    TextView mJobTypeTextView;
    @BindView(R.id.textViewCity)
    TextView mJobCity;
    @BindView(R.id.textViewNearbyJobs)
    TextView mTextViewNearbyJobs;
    @BindView(R.id.tvNoJobs)
    TextView mTvNoJobs;
    @BindView(R.id.errorView)
    ErrorView mErrorView;
    @BindView(R.id.storeListSwipeRefreshLayout)
    SwipeRefreshLayout mJobListSwipeRefreshLayout;
    @BindView(R.id.cityRecyclerView)
    RecyclerView cityRecyclerView;
    @BindView(R.id.locationProgressBar)
    CircularProgressBar mLocationProgressBar;
    /**
     * Paging flags, cleared on every first-page load and set again by the page callbacks;
     * isLastPage turns true once a page counter passes totalPages.
     */
    boolean isLastPage;
    boolean isLoading;
    /**
     * There are two separate page counters. appendJobsPage and insertJobs advance openJobsPage,
     * while insertJobsPage and appendJobs advance loadedPageCount. A city refresh resets only
     * openJobsPage; loadJobsNearby resets both to 1.
     */
    int openJobsPage = 1;
    int loadedPageCount = 1;
    /**
     * Set from the server's page count by the two first-page callbacks, and zero straight after a
     * refresh.
     */
    int totalPages;
    /**
     * Pixel offset for the pull-to-refresh spinner, computed from 150dp in onActivityCreated.
     */
    int refreshOffset;
    /**
     * 1 selects city jobs and 2 nearby jobs; onActivityCreated switches it to 2 before the first
     * load.
     */
    int filterMode = 1;
    private Activity activity;
    private Location currentLocation;
    private Geocoder geocoder;
    /**
     * Becomes true on the first non-null location fix and is never reset, so later fixes are
     * ignored. It gates loadJobsNearby and decides what fetchMoreJobs does.
     */
    private boolean locationReady = false;
    /**
     * Filled by reverseGeocode from the first geocoder result. Android's Address getters can
     * return null, which the preference-save checks guard against.
     */
    private String currentCity = "";
    private String currentState = "";
    private String currentAddress = "";
    private String bannerImageUrl = "";
    private String bannerType = "";
    /**
     * Null until showJobCities runs; the preference saves need it to hold at least one id.
     */
    private List<Integer> selectedCityIds;
    /**
     * Language id read from the presenter; the value 2 selects Hindi titles.
     */
    private int languageType;

    /**
     * Highlights the selected tab: the city tab in mode 1, the nearby tab otherwise. Switching to
     * nearby also hides the no-jobs text.
     */
    private void updateFilterTabs() {
        if (filterMode == 1) {
            mJobCity.setBackground(getDrawableCompat(R.drawable.blue_bg_r3));
            mJobCity.setTextColor(getColorSafe(R.color.white));
            mTextViewNearbyJobs.setBackground(null);
            mTextViewNearbyJobs.setTextColor(getColorSafe(R.color.colorPrimaryBlue));
        } else {
            mJobCity.setBackground(null);
            mJobCity.setTextColor(getColorSafe(R.color.colorPrimaryBlue));
            mTextViewNearbyJobs.setBackground(getDrawableCompat(R.drawable.blue_bg_r3));
            mTextViewNearbyJobs.setTextColor(getColorSafe(R.color.white));
            mTvNoJobs.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the locality, admin area and first address line of the first match into the fields
     * and returns the locality. An IOException returns an empty string and leaves the fields
     * untouched. No match also returns an empty string with the fields unchanged. Each successful
     * call may also save the city preferences with these coordinates.
     */
    private String reverseGeocode(double latitude, double longitude) {
        String city = "";
        List<Address> addresses = null;

        try {
            // Asks for at most one result; Geocoder.getFromLocation blocks the calling thread
            // while it looks the point up.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException io) {
            return "";
        }

        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            currentCity = address.getLocality();
            currentState = address.getAdminArea();
            // A failure reading the first address line is printed and ignored, so currentAddress
            // keeps its previous value.
            try {
                currentAddress = address.getAddressLine(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // City preferences are saved only once city ids are known and both strings are non-null.
            if (selectedCityIds != null && !selectedCityIds.isEmpty() && currentCity != null && currentAddress != null) {
                presenter.saveCityPreferences(selectedCityIds, String.valueOf(latitude), String.valueOf(longitude), currentCity, currentAddress);
            }
            city = currentCity;
        }
        return city;
    }

    /**
     * In city mode this resets paging and asks the presenter for page 1 of the city jobs. In nearby mode it needs
     * currentLocation; without it the spinner is stopped so it does not keep spinning.
     */
    private void refreshJobs() {
        if (filterMode == 1) {
            mJobListSwipeRefreshLayout.setRefreshing(true);
            mErrorView.setVisibility(View.GONE);
            presenter.loadCityJobs(1);
            isLoading = false;
            isLastPage = false;
            totalPages = 0;
            openJobsPage = 1;
        } else {
            if (currentLocation != null) {
                String latitude = String.valueOf(currentLocation.getLatitude());
                String longitude = String.valueOf(currentLocation.getLongitude());
                loadJobsNearby(latitude, longitude);
            } else {
                mJobListSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public static String getLogTag() {
        return OpenJobsFragment.class.getSimpleName();
    }

    /**
     * Uses the Hindi subcategory title only when languageType is 2 and that title is non-empty,
     * and falls back to the default title otherwise. Every check calls getHomePreference again, so
     * anything it throws reaches the caller; onActivityCreated catches that.
     */
    private String getJobTypeTitle() {
        if (languageType == 2
                && presenter.getHomePreference().getSubCategoryTitleHindi() != null
                && !presenter.getHomePreference().getSubCategoryTitleHindi().isEmpty()) {
            return presenter.getHomePreference().getSubCategoryTitleHindi();
        } else {
            return presenter.getHomePreference().getSubCategoryTitle();
        }
    }

    /**
     * Before the first fix this does nothing, not even touching the spinner. After it, it starts a
     * fresh page-1 nearby load for the given coordinates and resets both page counters to 1 along
     * with the other paging state.
     */
    private void loadJobsNearby(String latitude, String longitude) {
        if (locationReady) {
            mJobListSwipeRefreshLayout.setRefreshing(true);
            mErrorView.setVisibility(View.GONE);
            presenter.loadNearbyJobs(1, latitude, longitude);
            isLoading = false;
            isLastPage = false;
            totalPages = 0;
            openJobsPage = 1;
            loadedPageCount = 1;
        }
    }

    /**
     * Replaces the field with a new list each time. If nothing is selected the list is empty, and
     * the saveCityPreferences calls are then skipped.
     */
    private void saveSelectedCityIds(List<City> cities) {
        List<Integer> selectedCityIds = new ArrayList<>();
        for (City c : cities) {
            if (c.isSelected()) {
                selectedCityIds.add(c.getId());
            }
        }
        this.selectedCityIds = selectedCityIds;
    }

    /**
     * Retry action for the network error. With a fix it reloads the location name; without one it
     * asks for location again.
     */
    private void fetchMoreJobs() {
        if (locationReady) {
            presenter.loadLocationName();
        } else {
            requestLocation();
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; the fragment reads no arguments.
     */
    public static OpenJobsFragment newInstance() {
        Bundle args = new Bundle();
        OpenJobsFragment fragment = new OpenJobsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-geocodes the current fix and sets the label. City plus comma plus formatted state is
     * shown only when it is at most 20 characters. For example, an 11-character city and a
     * 10-character state give 22, so only the city is shown. Without a fix the label is unchanged,
     * but the tab visibility is still recomputed.
     */
    private void updateLocationText() {
        if (currentLocation != null) {
            currentCity = reverseGeocode(currentLocation.getLatitude(), currentLocation.getLongitude());
            String state = AppState.formatState(currentState);
            String address = currentCity + "," + state;
            if (address.length() > 20) {
                mTextCurrentLocation.setText(currentCity);
            } else {
                mTextCurrentLocation.setText(address);
            }
        }
        updateCityVisibility(true);
    }

    /**
     * Returns at once for false; the callers here pass true. When the geocoded city equals the
     * profile city, the mode tabs are hidden and the current-city row shown; otherwise the
     * reverse.
     */
    private void updateCityVisibility(Boolean isOnCreate) {
        if (!isOnCreate) {
            return;
        }
        if (currentCity != null && currentCity.equals(presenter.getHomeEmployee().getCity())) {
            mTabsLayout.setVisibility(View.GONE);
            mCurrentCityLay.setVisibility(View.VISIBLE);
        } else {
            mTabsLayout.setVisibility(View.VISIBLE);
            mCurrentCityLay.setVisibility(View.GONE);
        }
    }

    private void showBannerFragment() {
        // Adds the banner dialog only if no fragment with its tag is present, so repeated banner
        // loads do not stack dialogs.
        if (getFragmentManager().findFragmentByTag(ReferDialogFragment.class.getName()) == null) {
            ReferDialogFragment bannerDialogFragment = ReferDialogFragmentFactory.newInstance(bannerType, "", bannerImageUrl.isEmpty() ? "" : bannerImageUrl);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(bannerDialogFragment, ReferDialogFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void appendJobs(List<?> models, int status, int currentJobCount) {
        jobsAdapter.removeProgressItem();
        isLoading = false;
        if (jobsAdapter.getJobs().contains("Expired jobs title")) {
            while (models.contains("Expired jobs title")) {
                models.remove("Expired jobs title");
            }
        }
        jobsAdapter.addJobs(models);
        if (++loadedPageCount <= totalPages) {
            jobsAdapter.addProgressItem();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void onLocationUnavailable(int status) {
        mJobListSwipeRefreshLayout.setRefreshing(false);
        if (!locationReady) {
            presenter.applyDefaultLocation();
        }
        if (filterMode == 2 && !locationReady) {
            allowLocation.setVisibility(View.VISIBLE);
        }
        updateLocationText();
    }

    @Override
    protected void setupViews(View view) {
        UiComponent uiComponent = getComponent();
        if (uiComponent != null) {
            uiComponent.injectOpenJobsFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
    }

    @Override
    public PermissionRationale getLocationConfig() {
        String permissionTitle = getString(R.string.text_location_rationale);
        String permissionMessage = "Please open settings and turn on GPS.";
        return RationaleDialogFactory.create(permissionTitle, permissionMessage);
    }

    @Override
    public void showLocationName(String locationName) {
        presenter.logAnalytics(analytics);
        mLocationProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        mJobListSwipeRefreshLayout.setRefreshing(false);
        ErrorViewHelper.showNetworkError(mErrorView);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setRetryListener(this::refreshJobs);
        mErrorView.setRetryListener(this::fetchMoreJobs);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showJobsHomeError() {
        mJobListSwipeRefreshLayout.setRefreshing(false);
        ErrorViewHelper.showGenericError(mErrorView);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showJobCities(List<? extends City> cityPreferences) {
        List<City> jobCities = new ArrayList<>();
        if (cityPreferences.size() == 1) {
            jobCities.add(cityPreferences.get(0));
        } else {
            for (City city : cityPreferences) {
                if (city.isSelected()) {
                    jobCities.add(city);
                }
            }
        }
        if (jobCities.size() > 0) {
            presenter.setCityPreferences(jobCities);
            Employee employee = presenter.getHomeEmployee();
            int languageId = presenter.getLanguageId();
            // The label comes from the profile's first city preference, not from jobCities. The
            // Hindi name is used when the language id is 2.
            City city = employee.getCity_preferences().get(0);
            String currentCityFromList = languageId == 2 ? city.getCityHindi() : city.getCity();
            mJobCity.setText(currentCityFromList);
            presenter.setEmployeeCity(city.getCity());
            // This must run before saveCityPreferences below, which reads the field it sets.
            saveSelectedCityIds(jobCities);
            Location location = AppState.lastLocation;
            if (location != null && currentCity != null && currentAddress != null) {
                presenter.saveCityPreferences(selectedCityIds, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), currentCity, currentAddress);
            }
        }
    }

    @Override
    public void insertJobs(List<?> models, int status, int currentJobCount) {
        jobsAdapter.removeProgressItem();
        isLoading = false;
        if (jobsAdapter.getJobs().contains("Expired jobs title")) {
            while (models.contains("Expired jobs title")) {
                models.remove("Expired jobs title");
            }
        }
        jobsAdapter.addJobs(models);
        if (++openJobsPage <= totalPages) {
            jobsAdapter.addProgressItem();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void onJobClicked(Job job) {
        ((JobsActivity) activity).currentCity = currentCity;
        replaceFragment(JobDetailFragment.Companion.newInstance(job.getJobId()), JobDetailFragment.Companion.getFragmentTag(), R.id.container);
    }

    @Override
    public void showLoadMoreError() {
        InstaHireToast.makeCustomToast(activity, getString(R.string.error_failed_to_load_more_jobs), 3, InstaHireToast.STYLE_FAILURE, true).show();
    }

    @Override
    public void showBanners(List<? extends Banner> banners) {
        if (banners.size() > 0) {
            bannerImageUrl = banners.get(0).getBannerImageUrl();
            bannerType = banners.get(0).getType();
            showBannerFragment();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read first, because getJobTypeTitle and the adapter both depend on it; the geocoder must
        // also exist before updateLocationText below.
        languageType = presenter.getLanguageId();
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        // Any exception while reading the title sends the user to the filter screen instead.
        try {
            mJobTypeTextView.setText(getJobTypeTitle());
        } catch (Exception e) {
            onFilterImageViewClicked();
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerViewOpenJobs.setLayoutManager(layoutManager);
        jobsAdapter.setListener(this);
        jobsAdapter.setLanguage(languageType);
        mRecyclerViewOpenJobs.setAdapter(jobsAdapter);

        // Start and end positions of the pull-to-refresh spinner: 150dp converted to pixels, and
        // that value plus 100 pixels.
        refreshOffset = ErrorViewHelper.dpToPx(activity, 150);
        mJobListSwipeRefreshLayout.setProgressViewOffset(false, refreshOffset, refreshOffset + 100);
        mRecyclerViewOpenJobs.addOnScrollListener(new OpenJobsScrollListener(this, layoutManager));
        mJobListSwipeRefreshLayout.setOnRefreshListener(this::refreshJobs);
        mJobListSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryBlue);
        // The spinner stays on until a page callback, an error callback or a location failure
        // stops it.
        mJobListSwipeRefreshLayout.setRefreshing(true);

        mErrorView.setVisibility(View.GONE);
        // Unless a fix has already arrived through onLocationChanged, currentLocation is still
        // null here, so updateLocationText only recomputes the tab visibility.
        requestLocation();
        updateLocationText();
        presenter.loadCityPreferences();
        // Nearby is the starting mode; its first load is made by onLocationChanged once
        // locationReady is set.
        filterMode = 2; // default position
        updateFilterTabs();

        presenter.loadBanners();
    }

    @OnClick(R.id.imageViewFilter)
    public void onFilterImageViewClicked() {
        replaceFragment(BrowseJobsFragment.newInstance(true), BrowseJobsFragment.getFragmentTag(), R.id.container);
    }

    @OnClick(R.id.tv_allow)
    public void onAllowLocationClicked() {
        requestLocation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @OnClick(R.id.textViewCity)
    public void onCityClicked() {
        if (filterMode != 1) {
            filterMode = 1;
            jobsAdapter.clearJobs();
            allowLocation.setVisibility(View.GONE);
            mRecyclerViewOpenJobs.setVisibility(View.VISIBLE);
            refreshJobs();
            updateFilterTabs();
        }
    }

    @Subscribe
    public void onCityPreferenceUpdateEvent(VisibleFlag visibleFlag) {
        if (visibleFlag.getVisible()) {
            mTvNoJobs.setVisibility(View.GONE);
            presenter.loadCityPreferences();
            jobsAdapter.clearJobs();
            mJobTypeTextView.setText(getJobTypeTitle());
            updateLocationText();
            filterMode = 1;
            mRecyclerViewOpenJobs.setVisibility(View.VISIBLE);
            allowLocation.setVisibility(View.GONE);
            updateFilterTabs();
            refreshJobs();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_jobs, container, false);
        setupViews(view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The presenter is detached together with the view it drives, and the bus registration made
     * with the view ends with it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.textViewJobType)
    public void onJobCategoryClicked() {
        replaceFragment(BrowseJobsFragment.newInstance(true), BrowseJobsFragment.getFragmentTag(), R.id.container);
    }

    @Subscribe
    public void onJobPreferenceUpdatedEvent(JobPreferenceHolder holder) {
        if (holder.getPreferenceFlag()) {
            jobsAdapter.clearJobs();
            mJobTypeTextView.setText(getJobTypeTitle());
            refreshJobs();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            onLocationUnavailable(-1);
            updateLocationText();
            return;
        }
        Log.d(getLogTag(), "Received " + location.getLatitude() + " " + location.getLongitude());
        if (!locationReady) {
            locationReady = true;
            presenter.saveLocation(location);
            presenter.loadLocationName();
            currentLocation = location;
            AppState.lastLocation = location;
            updateLocationText();
            if (filterMode == 2) {
                allowLocation.setVisibility(View.GONE);
                refreshJobs();
            }
        }
    }

    @OnClick(R.id.textViewNearbyJobs)
    public void onNearbyJobsClicked() {
        if (filterMode != 2) {
            filterMode = 2;
            if (locationReady) {
                jobsAdapter.clearJobs();
                Employee employee = presenter.getHomeEmployee();
                loadJobsNearby(employee.getAddressLatitude(), employee.getAddressLongitude());
            } else {
                mRecyclerViewOpenJobs.setVisibility(View.GONE);
                allowLocation.setVisibility(View.VISIBLE);
            }
            updateFilterTabs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewJobPostedEvent(JobSection jobSection) {
        refreshJobs();
        InstaHireToast.makeCustomToast(activity, getString(R.string.text_new_job_posts), InstaHireToast.defaultDuration, 0, false).show();
    }

    @Subscribe
    public void onProfileUpdatedEvent(PhotoWrapper photoWrapper) {
        refreshJobs();
    }

    @Subscribe
    public void onJobAppliedEvent(JobHolder jobHolder) {
        jobsAdapter.removeJobById(jobHolder.getJob().getJobId());
        if (jobsAdapter.getItemCount() == 0) {
            showJobsHomeEmpty();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        super.onProviderEnabled(provider);
    }

    @Override
    public void appendJobsPage(List<?> models, int totalPageCount, int currentPageNo, boolean isProfileComplete) {
        mJobListSwipeRefreshLayout.setRefreshing(false);
        jobsAdapter.clearJobs();
        jobsAdapter.setPlainLocation(isProfileComplete);
        mErrorView.setVisibility(View.GONE);

        totalPages = totalPageCount;
        openJobsPage++;
        isLoading = false;
        isLastPage = false;
        if (!isProfileComplete) {
            mTvNoJobs.setVisibility(View.VISIBLE);
        } else {
            mTvNoJobs.setVisibility(View.GONE);
        }
        mRecyclerViewOpenJobs.setPadding(mRecyclerViewOpenJobs.getPaddingLeft(), mRecyclerViewOpenJobs.getPaddingTop(), mRecyclerViewOpenJobs.getPaddingRight(), mRecyclerViewOpenJobs.getPaddingBottom());
        // The models go to a runnable queued on the filter layout, which runs later on the main
        // thread, after this method returns.
        linearLayoutFilter.post(new OpenJobsLayoutRunnable(this, models));
        presenter.logAnalytics(analytics);
    }

    @Override
    public void showJobsHomeRefresh() {
        mJobListSwipeRefreshLayout.setRefreshing(false);
        ErrorViewHelper.setRefreshState(mErrorView);
        mErrorView.setVisibility(View.VISIBLE);
        mTvNoJobs.setVisibility(View.GONE);
    }

    @Override
    public void showJobsHomeEmpty() {
        mJobListSwipeRefreshLayout.setRefreshing(false);
        ErrorViewHelper.showEmpty(mErrorView);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void insertJobsPage(List<?> models, int totalPageCount, int currentPageNo, boolean isProfileUpdated) {
        mJobListSwipeRefreshLayout.setRefreshing(false);
        jobsAdapter.clearJobs();
        mErrorView.setVisibility(View.GONE);
        jobsAdapter.setPlainLocation(true);
        totalPages = totalPageCount;
        loadedPageCount++;
        isLoading = false;
        isLastPage = false;
        mTvNoJobs.setVisibility(View.GONE);
        mRecyclerViewOpenJobs.setVisibility(View.VISIBLE);
        mRecyclerViewOpenJobs.setPadding(mRecyclerViewOpenJobs.getPaddingLeft(), mRecyclerViewOpenJobs.getPaddingTop(), mRecyclerViewOpenJobs.getPaddingRight(), mRecyclerViewOpenJobs.getPaddingBottom());
        linearLayoutFilter.post(new OpenJobsSafeLayoutRunnable(this, models));
        presenter.logAnalytics(analytics);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}
