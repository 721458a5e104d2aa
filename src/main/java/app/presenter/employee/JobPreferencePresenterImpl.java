/*
 * Drives the job preference screen. It loads job positions and cities through the DataManager,
 * saves location, city and sign-up data, and writes local edits back into the cached Employee.
 * Each network call subscribes on the io scheduler, delivers on the ui scheduler, is retried up to
 * three times and is added to the CompositeDisposable. Every result handler checks isViewAttached
 * before touching the view. Load failures go to onNetworkError, which separates expired sessions,
 * connectivity problems and other errors. Save failures show a single save or load error whatever
 * the cause.
 */
package app.presenter.employee;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.AllCitiesResponse;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.JobPreferencePresenter;
import app.presenter.login.JobPreferenceView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class JobPreferencePresenterImpl<V extends JobPreferenceView>
        extends BasePresenter<V>
        implements JobPreferencePresenter<V> {

    public JobPreferencePresenterImpl(DataManager dataManager,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Any failure while saving cities shows the same save error, whatever its cause.
     */
    private void onSaveError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showSaveError();
        }
    }

    /**
     * Picks the message by error type. A 401 ends the session and other HTTP codes show a generic
     * error. Timeouts, unknown hosts (also when wrapped as the cause) and socket failures show the
     * network error. Anything else shows the generic error.
     */
    private void onNetworkError(Throwable throwable) {

        if (!isViewAttached()) {
            return;
        }

        if (throwable instanceof HttpException) {
            // The token is cleared and the logged-out mode set before showSessionExpired runs, so
            // stored state already reflects the logout when the view reacts.
            if (((HttpException) throwable).code() == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();

            } else {
                getView().showError();
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {

            getView().showNetworkError();
        } else {
            getView().showError();
        }
    }

    /**
     * Also the error handler for saveJobPreference and submitSignUp, so any failure there shows
     * the load error rather than the save error.
     */
    private void onLoadJobPositionsError(Throwable throwable) {

        if (isViewAttached()) {
            getView().showLoadError();
        }
    }

    private void onCitiesLoaded(AllCitiesResponse citiesResponse) {

        if (isViewAttached()) {
            // Only the exact, case-sensitive status "success" shows cities; any other status shows
            // the load error even though the request itself completed.
            if (citiesResponse.getStatus().equals("success")) {
                getView().showCities(citiesResponse.getData().getCities());
            } else {
                getView().showLoadError();
            }
        }

    }

    private void onJobPositionsLoaded(List<JobPosition> designations) {

        if (isViewAttached()) {
            getView().showJobPositions(designations);
        }
    }

    /**
     * Takes AllCitiesResponse because getCityPreferences, which saveCityPreferences calls, emits that type.
     */
    private void onCitiesSaved(AllCitiesResponse cities) {

        if (isViewAttached()) {
            if (cities.getStatus().equals("success")) {
                getView().showCitiesSaved();
            } else {
                getView().showSaveError();
            }
        }
    }

    /**
     * Shared by saveJobPreference and submitSignUp; a response whose isSuccess is false shows the
     * load error.
     */
    private void onPreferenceSaved(GenericResponse cities) {

        if (isViewAttached()) {
            if (cities.isSuccess()) {
                getView().showPreferenceSaved();
            } else {
                getView().showLoadError();
            }
        }
    }

    @Override
    public EmployeeJobPreference getEmployeeJobPreference() {
        // Reads from the Employee cached by the DataManager; no request is made.
        return getDataManager().getEmployee().getEmployeeJobPreference();
    }

    @Override
    public void updateCity(String city) {

        // The Employee is changed and then passed back to setEmployee so the DataManager holds the
        // new city; skipping that call would leave the stored copy unchanged.
        Employee employee = getDataManager().getEmployee();
        employee.setCity(city);

        getDataManager().setEmployee(employee);
    }

    @Override
    public void saveJobPreference(EmployeeJobPreference employeeJobPreference) {

        // Latitude and longitude are sent as 0.0. retry(3L) resubscribes after each of up to three
        // errors, so the request can run four times before the fourth error reaches
        // onLoadJobPositionsError.
        getCompositeDisposable().add(getDataManager().saveLocationPreference(employeeJobPreference, 0.0, 0.0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(response -> onPreferenceSaved(response),
                        throwable -> onLoadJobPositionsError(throwable)));


    }

    @Override
    public void setEmployeeJobPreference(EmployeeJobPreference employeeJobPreference) {

        // Same read, change and write-back pattern as updateCity, applied to the job preference.
        Employee employee = getDataManager().getEmployee();
        employee.setEmployeeJobPreference(employeeJobPreference);

        getDataManager().setEmployee(employee);
    }

    @Override
    public int getLanguageId() {
        return getDataManager().getLanguageId();
    }

    @Override
    public List<City> getCities() {
        // Served from the DataManager without a network call.
        return getDataManager().getSavedCityPreferences();
    }

    @Override
    public void loadJobPositions() {

        // observeOn is written before subscribeOn, but subscribeOn still moves the subscription to
        // io wherever it sits, and results arrive on ui.
        getCompositeDisposable().add(getDataManager().getJobDesignations()
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .retry(3L)
                .subscribe(
                        designations -> onJobPositionsLoaded(designations),
                        throwable -> onNetworkError(throwable)
                ));
    }

    @Override
    public void saveCityPreferences(List<Integer> cityIds, String latitude, String longitude, String currentCity, String address) {

        // Saving cities goes through getCityPreferences, and its AllCitiesResponse status decides
        // success.
        getCompositeDisposable().add(getDataManager().getCityPreferences(cityIds, latitude, longitude, currentCity, address)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(cities -> onCitiesSaved(cities),
                        throwable -> onSaveError(throwable)));


    }

    @Override
    public void submitSignUp(EmployeeJobPreference employeeJobPreference, String deviceId, SignUpData signUpData, String appVersion) {

        // Arguments go to completeSignUp in declared order.
        getCompositeDisposable().add(getDataManager().completeSignUp(employeeJobPreference, deviceId, signUpData, appVersion)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(response -> onPreferenceSaved(response),
                        throwable -> onLoadJobPositionsError(throwable)));
    }

    @Override
    public void loadCities() {

        // Same scheduler placement and retry as loadJobPositions; the response status then decides
        // between showing cities and the load error.
        getCompositeDisposable().add(getDataManager().getCities()
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .retry(3L)
                .subscribe(
                        cities -> onCitiesLoaded(cities),
                        throwable -> onNetworkError(throwable)
                ));

    }

    @Override
    public void setCities(List<City> cities) {

        // Stores the list through the DataManager only; nothing is sent to the server.
        getDataManager().setCityPreferences(cities);
    }
}
