/*
 * Drives a jobs home view from the stored employee and from network calls made through the data
 * manager. Each asynchronous load subscribes on the io scheduler, delivers on the ui scheduler and
 * adds its Disposable to the shared CompositeDisposable. Success callbacks go through private
 * show/handle methods that check isViewAttached before touching the view. Error callbacks go
 * through handleError, handleLoadError or handleJobsError, and on HTTP 401 these clear the access
 * token and log the user out. The synchronous methods read the stored Employee, change it and
 * write it back. The city set by setEmployeeCity feeds loadCityJobs and loadBanners, and the
 * coordinates from saveLocation or applyDefaultLocation feed loadLocationName.
 */
package app.presenter;

import android.location.Location;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.Banner;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.data.network.jobs.model.JobList;
import com.mellavio.instahire.data.network.jobs.model.PaginatedJobList;
import com.mellavio.instahire.data.network.login.models.Address;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.AllCitiesResponse;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.HomePresenterContract;
import app.presenter.contract.JobsHomeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HomePresenter<V extends JobsHomeView> extends BasePresenter<V>
        implements HomePresenterContract<V> {

    public HomePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    // Handles request errors: logs out on 401, otherwise shows a network or generic error
    private void handleError(Throwable throwable) {
        // With no view attached the error is dropped entirely, including the 401 token reset
        // below.
        if (!isViewAttached()) {
            return;
        }

        if (throwable instanceof HttpException) {
            // A 401 clears the stored access token and marks the user logged out before telling
            // the view, so the session ends even if the view ignores showSessionExpired.
            if (((HttpException) throwable).code() == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            }
            else {
                getView().showJobsHomeError();
            }
        } else  if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException || throwable instanceof SocketException) {
            getView().showNetworkError();
        } else {
            getView().showJobsHomeError();
        }

        return;
    }

    @Override
    public void setEmployeeCity(String city) {
        // Stores the given city on the saved employee; loadCityJobs and loadBanners read
        // this city for their requests.
        Employee employee = getDataManager().getEmployee();
        employee.setCity(city);
        getDataManager().setEmployee(employee);
    }

    @Override
    public void setCityPreferences(List<? extends City> cities) {
        Employee employee = getDataManager().getEmployee();
        // The raw List cast lets a list of any City subtype be stored through the setter without a
        // copy; the check is unchecked at runtime.
        employee.setCity_preferences((List) cities);
        getDataManager().setEmployee(employee);
    }

    @Override
    public void loadNearbyJobs(final int page, final String latitude, final String longitude) {
        // retry(3) resubscribes up to three more times on error, so the error consumer runs only
        // after the fourth failure. Results arrive on the ui scheduler and go to showMoreJobs, and
        // errors go to handleJobsError, which treats page 1 differently from later pages.
        getCompositeDisposable().add(this.getDataManager().getNearbyJobList(page, latitude, longitude)
                .subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(
                        new Consumer<ApiResponse<JobList>>() {
                            public final void accept(ApiResponse<JobList> type) {
                                // Takes the paginated list out of the response wrapper with no
                                // status check, unlike the banner and city handlers.
                                PaginatedJobList paginatedJobList = type.getData().getPaginatedJobList();
                                showMoreJobs(paginatedJobList, page);
                            }
                        }
                        ,
                        new Consumer<Throwable>() {
                            public void accept(Throwable throwable) {
                                handleJobsError(throwable, page);
                            }
                        }
                )
        );
    }

    @Override
    public void loadLocationName() {
        // Latitude and longitude are read from the stored employee when the call is made, so
        // saveLocation or applyDefaultLocation must have stored them first. This request has no
        // retry, so one failure goes straight to handleError.
        getCompositeDisposable().add(getDataManager().getAddressFromLatLng(
                getDataManager().getEmployee().getAddressLatitude(),
                getDataManager().getEmployee().getAddressLongitude()
        )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        new Consumer<Address>() {
                            public final void accept(Address type) {
                                showAddress(type);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                handleError(throwable);
                            }
                        }));
        return;
    }

    @Override
    public void loadCityJobs(final int page) {
        // Loads one page of jobs for the city stored on the employee, with the same page-1 versus
        // later-page handling as loadNearbyJobs.
        getCompositeDisposable().add(
                this.getDataManager().getJobsByCityList(page, this.getDataManager()
                        .getEmployee().getCity())
                        .subscribeOn(this.getSchedulerProvider().io())
                        .observeOn(this.getSchedulerProvider().ui()).retry(3L)
                        .subscribe(
                                new Consumer<ApiResponse<JobList>>() {
                                    public final void accept(ApiResponse<JobList> type) {
                                        PaginatedJobList paginatedJobList = type.getData().getPaginatedJobList();
                                        showJobs(paginatedJobList, page);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    public void accept(Throwable throwable) {
                                        handleJobsError(throwable, page);
                                    }
                                }
                        )
        );
    }


    @Override
    public Employee getHomeEmployee() {
        return getDataManager().getEmployee();
    }

    @Override
    public void saveLocation(Location location) {
        Employee employee = getDataManager().getEmployee();
        // Coordinates are stored as strings via String.valueOf; for example a latitude of 12.5
        // becomes "12.5". Those strings are later sent to the address lookup.
        employee.setAddressLatitude(String.valueOf(location.getLatitude()));
        employee.setAddressLongitude(String.valueOf(location.getLongitude()));
        getDataManager().setEmployee(employee);
    }

    @Override
    public EmployeeJobPreference getHomePreference() {
        return getDataManager().getEmployee().getEmployeeJobPreference();
    }


    @Override
    public void applyDefaultLocation() {
        try {
            // Defaults apply when any one of latitude, longitude or user locality is null or
            // empty. For example, latitude "12.9" with longitude "" still overwrites both
            // coordinates and the locality.
            if ((getDataManager().getEmployee().getAddressLatitude() == null || (getDataManager().getEmployee().getAddressLatitude().length() == 0))
                    || (getDataManager().getEmployee().getAddressLongitude() == null || (getDataManager().getEmployee().getAddressLongitude().length() == 0))
                    || (getDataManager().getUserLocality() == null || (getDataManager().getUserLocality().length() == 0))) {
                Employee employee = getDataManager().getEmployee();
                employee.setAddressLatitude("12.977770");
                employee.setAddressLongitude("77.586613");
                getDataManager().setEmployee(employee);
                getDataManager().setUserLocality("Bengaluru");
            }

        } catch (Exception e) {
            Employee employee = getDataManager().getEmployee();
            employee.setAddressLatitude("12.977770");
            employee.setAddressLongitude("77.586613");
            getDataManager().setEmployee(employee);
            getDataManager().setUserLocality("Bengaluru");
        }
    }

    @Override
    public void saveCityPreferences(List<Integer> ids, String latitude, String longitude, String current_city, String address) {
        // After up to three retries, a failure goes to handleError. A response goes to
        // handleCitySaved, which sets the saved-preferences flag only when the status is
        // "success".
        getCompositeDisposable().add(getDataManager().getCityPreferences(ids, latitude, longitude, current_city,
                address).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).retry(3L)
                .subscribe(
                        new Consumer<AllCitiesResponse>() {
                            @Override
                            public void accept(AllCitiesResponse response) {
                                handleCitySaved(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                handleError(throwable);
                            }
                        }
                )
        );
    }

    @Override
    public int getLanguageId() {
        return getDataManager().getLanguageId();
    }

    @Override
    public void logAnalytics(FirebaseAnalytics firebaseAnalytics) {
        // Logs one fixed event with a single boolean parameter set to true; the caller supplies
        // the analytics instance.
        Bundle bundle = new Bundle();
        bundle.putBoolean("job_list_loaded", true);
        firebaseAnalytics.logEvent("open_jobs_load_completed", bundle);
    }

    @Override
    public void  loadBanners() {
        // The city is read once, before the request, so a later setEmployeeCity does not change a
        // request already in flight.
        String mCity = getDataManager().getEmployee().getCity();
        getCompositeDisposable().add(
                this.getDataManager().getBanners(mCity)
                        .observeOn(this.getSchedulerProvider().ui())
                        .subscribeOn(this.getSchedulerProvider().io())
                        .retry(3L).subscribe(
                        new Consumer<ApiResponse<List<Banner>>>() {
                            @Override
                            public void accept(ApiResponse<List<Banner>> listApiResponse) {
                                showBanner(listApiResponse);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                handleError(throwable);
                            }
                        }
                )
        );
    }

    @Override
    public void loadCityPreferences() {
        // Errors go to handleLoadError rather than handleError. Both sort errors into the same
        // 401, network and generic outcomes.
        this.getCompositeDisposable().add(
                this.getDataManager().getCityPreferences()
                        .observeOn(this.getSchedulerProvider().ui())
                        .subscribeOn(this.getSchedulerProvider().io())
                        .retry(3L)
                        .subscribe(
                                new Consumer<AllCitiesResponse>() {
                                    @Override
                                    public void accept(AllCitiesResponse allCitiesResponse) {
                                        handleCitiesResponse(allCitiesResponse);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    public void accept(Throwable throwable) {
                                        handleLoadError(throwable);
                                    }
                                }
                        )
        );
    }

    @Override
    public void showHomeError(String str) {
        // Stores the given string as the user locality, which applyDefaultLocation checks for null
        // or empty.
        getDataManager().setUserLocality(str);
    }

    private void showAddress(Address address) {
        if (isViewAttached()) {
            // Picks the first non-empty name in the order neighborhood, locality, sublocality,
            // then a fixed label. For example, an empty neighborhood with locality "X" shows "X".
            if (address.getNeighborhood() != null && (address.getNeighborhood().length() > 0)) {
                getView().showLocationName(address.getNeighborhood());
            } else if (address.getLocality() != null && (address.getLocality().length() > 0)) {
                getView().showLocationName(address.getLocality());
            } else if (address.getSublocality() != null && (address.getSublocality().length() > 0)) {
                getView().showLocationName(address.getSublocality());
            } else {
                getView().showLocationName("Un-named Location");
            }
        }
    }

    private void handleCitiesResponse(AllCitiesResponse response) {
        // "success".equals accepts a null status and treats it as not successful, so nothing is
        // shown.
        if (isViewAttached() && "success".equals(response.getStatus())) {
            getView().showJobCities(response.getData().getSelectedCities());
        }
        return;
    }

    private void showBanner(ApiResponse<List<Banner>> response) {
        if (isViewAttached() && "success".equals(response.getStatus())) {
            if (!response.getData().isEmpty()) {
                // Only the first banner's display interval decides whether the whole list is
                // shown. The interval counts hours and the stored time counts milliseconds.
                Long lastTime = getDataManager().getBannerDisplayTime();
                Banner banner = response.getData().get(0);
                // A negative interval, after any earlier display has been recorded, suppresses
                // banners from then on.
                if (lastTime > 0 && banner.getDisplayInterval().intValue() < 0) {
                    return;
                }
                // For example, with an interval of 24 the banners return once now reaches lastTime
                // + 86,400,000 ms. With a lastTime of 0 the sum is far below the current epoch
                // millis, so banners show.
                if ((lastTime + (3600000L * banner.getDisplayInterval().intValue())) > System.currentTimeMillis()) {
                    return;
                }
                // The display time is recorded before the view is told, so the next interval is
                // measured from this moment.
                getDataManager().setBannerDisplayTime(System.currentTimeMillis());
                getView().showBanners(response.getData());
            }
        }
        return;
    }


    /**
     * Same error classification as handleError, written as nested branches. Only
     * loadCityPreferences uses it.
     */
    private void handleLoadError(Throwable throwable) {
        if (isViewAttached()) {
            if (throwable instanceof HttpException) {
                if (((HttpException) throwable).code() == 401) { // HTTP status code.
                    getDataManager().setAccessToken(null);
                    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                    getView().showSessionExpired();
                }
                else {
                    getView().showJobsHomeError();
                }
            } else {
                if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof UnknownHostException
                        || throwable instanceof UnknownHostException || throwable instanceof SocketException) {
                    getView().showNetworkError();
                } else {
                    getView().showJobsHomeError();
                }
            }
        }
    }

    /**
     * Only page 1 gets full classification, including the 401 logout. A failure on a later page
     * only shows the load-more error, so the session stays as it is.
     */
    private void handleJobsError(Throwable throwable, int page) {
        if (!isViewAttached()) {
            return;
        } else {
            if (page == 1) {
                handleError(throwable);
            } else {
                getView().showLoadMoreError();
            }
        }
    }

    /**
     * Sorts the page into active jobs in their original order, then, if any are expired or
     * auto-expired, a String marker followed by those jobs. For example, [A active, B expired, C
     * active] becomes [A, C, "Expired jobs title", B]. The view's list therefore mixes Job and
     * String items.
     */
    private void showJobs(PaginatedJobList paginatedJobList, int page) {
        if (!isViewAttached()) {
            return;
        } else {
            if (paginatedJobList.getJobList().size() > 0) {
                ArrayList activeJobs = new ArrayList();
                ArrayList expiredJobs = new ArrayList();
                Iterator iterator = paginatedJobList.getJobList().iterator();
                while(iterator.hasNext()) {
                    Job job = (Job)iterator.next();
                    if (!job.isAutoExpired() && !job.isExpired()) {
                        activeJobs.add(job);
                    } else {
                        expiredJobs.add(job);
                    }
                }
                ArrayList jobList = new ArrayList();
                jobList.addAll((Collection)activeJobs);
                if (expiredJobs.size() > 0) {
                    jobList.add("Expired jobs title");
                    jobList.addAll(expiredJobs);
                }

                // Page 1 goes to appendJobsPage together with the selected-city flag, and later
                // pages go to insertJobs without it.
                if (page == 1) {
                    getView().appendJobsPage(jobList, paginatedJobList.getTotalPages(), page,
                            paginatedJobList.isJobInSelectedCity());
                } else {
                    getView().insertJobs(jobList, paginatedJobList.getTotalPages(), page);
                }
            } else if (page == 1) {
                getView().showJobsHomeEmpty();
            }

            return;
        }
    }

    /**
     * Same active/expired split as showJobs, used for nearby jobs. Here page 1 goes to
     * insertJobsPage and later pages to appendJobs.
     */
    private void showMoreJobs(PaginatedJobList paginatedJobList, int page) {
        if (!isViewAttached()) {
            return;
        } else {
            if (paginatedJobList.getJobList().size() > 0) {
                ArrayList activeJobs = new ArrayList();
                ArrayList expiredJobs = new ArrayList();
                Iterator iterator = paginatedJobList.getJobList().iterator();
                while(iterator.hasNext()) {
                    Job job = (Job)iterator.next();
                    if (!job.isAutoExpired() && !job.isExpired()) {
                        activeJobs.add(job);
                    } else {
                        expiredJobs.add(job);
                    }
                }
                ArrayList jobList = new ArrayList();
                jobList.addAll((Collection)activeJobs);
                if (expiredJobs.size() > 0) {
                    jobList.add("Expired jobs title");
                    jobList.addAll(expiredJobs);
                }

                if (page == 1) {
                    getView().insertJobsPage(jobList, paginatedJobList.getTotalPages(), page,
                            paginatedJobList.isJobInSelectedCity());
                } else {
                    getView().appendJobs(jobList, paginatedJobList.getTotalPages(), page);
                }
            } else if (page == 1) {
                getView().showJobsHomeEmpty();
            }

            return;
        }
    }

    /**
     * Sets the saved flag only on a "success" status and tells the view nothing either way. A
     * detached view still blocks the flag write.
     */
    private void handleCitySaved(AllCitiesResponse allCitiesResponse) {
        if (!isViewAttached()) {
            return;
        } else {
            if (allCitiesResponse.getStatus().equals("success")) {
                getDataManager().setCityPrefSaved();
            }

            return;
        }
    }

}
