/*
 * Presenter behind employee sign-up and profile editing: it builds and stores the local employee
 * record and runs the network calls for job positions, cities, city preferences and the job
 * preference. Every call is added to the shared CompositeDisposable, runs on the io scheduler,
 * delivers on the ui scheduler and is retried three times before its error handler runs. Each
 * private handler first returns if no view is attached, so late results are dropped. The one piece
 * of state, selectedCity, is written by setCities and read by signUp, so setCities must run first
 * for the new employee to carry a city.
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

import app.presenter.login.SignUpPresenter;
import app.presenter.login.SignUpView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class EmployeeProfilePresenter<V extends SignUpView>
    extends BasePresenter<V>
    implements SignUpPresenter<V> {

  /**
   * Name of the most recent city found selected by markSelectedCities; it stays empty until
   * setCities sees a selected city.
   */
  String selectedCity = "";

  public EmployeeProfilePresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override public EmployeeJobPreference getEmployeeJobPreference() {
    return getDataManager().getEmployee().getEmployeeJobPreference();
  }

  @Override public void saveJobPreference(EmployeeJobPreference jobPreference) {
    // Latitude and longitude are always sent as 0.0. retry(3L) resubscribes after each of up to
    // three failures, so up to four attempts are made before onJobPreferenceError runs.
    getCompositeDisposable().add(getDataManager().saveLocationPreference(jobPreference, 0.0, 0.0)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .retry(3L)
        .subscribe(genericResponse -> onJobPreferenceSaved(genericResponse),
            error -> onJobPreferenceError(error)));
  }

  /**
   * Read-modify-write: only the preference changes, and the employee is written back so the change
   * is kept through setEmployee.
   */
  @Override public void setEmployeeJobPreference(EmployeeJobPreference employeeJobPreference) {
    Employee employee = getDataManager().getEmployee();
    employee.setEmployeeJobPreference(employeeJobPreference);
    getDataManager().setEmployee(employee);
  }

  /**
   * No request is sent here; the fields are copied into a fresh Employee and onEmployeeSignedUp
   * stores it, but only while a view is attached.
   */
  @Override public void signUp(SignUpData signUpData, String deviceId, String deviceModel,
      String osVersion, String appVersion) {

    Employee employee = new Employee();

    employee.setEmployeePhoto(signUpData.getUserPhotoFile());
    employee.setEmployeeName(signUpData.getName());
    employee.setPhoneNumber(signUpData.getPhoneNumber());
    employee.setEmail(signUpData.getEmail());
    employee.setGender(signUpData.getGender());
    employee.setEmployeeJobPreference(signUpData.getEmployeeJobPreference());
    employee.setAadhaar(signUpData.getAadhaar());
    employee.setReferralCode(signUpData.getReferralCode());
    employee.setInstallMedium(signUpData.getInstallMedium());
    employee.setInstallSource(signUpData.getInstallSource());
    employee.setCampaignLink(signUpData.getCampaignLink());
    employee.setSelectedCityIds(signUpData.getSelectedCityIds());
    // Empty unless setCities marked a selected city earlier in this presenter's life.
    employee.setCity(selectedCity);
    employee.setCity_preferences(getCities());

    employee.setEmployeeAddress(signUpData.getAddress());
    employee.setAddressLatitude(signUpData.getLatitude());
    employee.setAddressLongitude(signUpData.getLongitude());

    onEmployeeSignedUp(employee);
  }

  @Override public int getLanguageId() {
    return getDataManager().getLanguageId();
  }

  @Override public List<City> getCities() {
    return getDataManager().getSavedCityPreferences();
  }

  @Override public void loadJobPositions() {
    // Even with observeOn placed before subscribeOn, the request subscribes on io and the list
    // arrives on ui; retry sits after both, so every retry subscribes on io again.
    getCompositeDisposable().add(getDataManager().getJobDesignations()
        .observeOn(getSchedulerProvider().ui())
        .subscribeOn(getSchedulerProvider().io())
        .retry(3L)
        .subscribe(jobPositions -> onJobPositionsLoaded(jobPositions),
            error -> onHttpError(error)));
  }

  @Override public void saveCityPreferences(List<Integer> cityIds, String latitude,
      String longitude, String currentCity, String address) {
    // Only a response whose isSuccess is true marks the city preferences as saved, in
    // onSignUpResponse.
    getCompositeDisposable().add(getDataManager().saveCityPreferences(cityIds, latitude,
        longitude, currentCity, address)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .retry(3L)
        .subscribe(response -> onSignUpResponse(response), error -> onGenericError(error)));
  }

  @Override public void loadCities() {
    getCompositeDisposable().add(getDataManager().getCities()
        .observeOn(getSchedulerProvider().ui())
        .subscribeOn(getSchedulerProvider().io())
        .retry(3L)
        .subscribe(allCitiesResponse -> onCitiesLoaded(allCitiesResponse),
            error -> onHttpError(error)));
  }

  /**
   * The list is stored first and then scanned, so selectedCity and the data manager's city follow
   * its selected flags.
   */
  @Override public void setCities(List<City> cities) {
    getDataManager().setCityPreferences(cities);
    markSelectedCities(cities);
  }

  /*api error handlers*/

  private void onGenericError(Throwable error) {
    // A failed save only shows the save error; the Throwable is not inspected.
    if (!isViewAttached()) {
      return;
    }
    getView().showSaveError();
  }

  private void onHttpError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }

    // A 401 drops the session: the access token is set to null and the mode to logged out before
    // the view shows session expiry. Any other HTTP status shows the generic error.
    if (error instanceof HttpException) {
      if (((HttpException) error).code() == 401) {
        getDataManager().setAccessToken(null);
        getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
        getView().showSessionExpired();
      } else {
        getView().showError();
      }
    } else if ((error instanceof SocketTimeoutException) || (error.getCause()
        instanceof UnknownHostException) || (error instanceof UnknownHostException) || (error
        instanceof SocketException)) {
      getView().showNetworkError();
    } else {
      getView().showError();
    }
  }

  private void onJobPreferenceError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoadError();
  }

  /*payload handlers*/

  private void onCitiesLoaded(AllCitiesResponse allCitiesResponse) {
    if (!isViewAttached()) {
      return;
    }

    // Only the exact status "success" shows the cities; any other status shows the load error.
    if (allCitiesResponse.getStatus().equals("success")) {
      getView().showCities(allCitiesResponse.getData().getCities());
    } else {
      getView().showLoadError();
    }
  }

  private void onJobPositionsLoaded(List<JobPosition> jobPositions) {
    if (!isViewAttached()) {
      return;
    }

    getView().showJobPositions(jobPositions);
  }

  private void onSignUpResponse(GenericResponse response) {
    if (!isViewAttached()) {
      return;
    }

    // A rejected save leaves the saved flag untouched and shows the save error.
    if (response.isSuccess()) {
      getDataManager().setCityPrefSaved();
      getView().showCitiesSaved();
    } else {
      getView().showSaveError();
    }
  }

  private void onEmployeeSignedUp(Employee employee) {

    if (!isViewAttached()) {
      return;
    }

    // The mode is set to server before the employee is stored;
    // ProfileSettingsPresenter.hasCompleteProfile checks for this same mode.
    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_SERVER);
    getDataManager().setEmployee(employee);
    getView().showSignUpComplete();
  }

  private void onJobPreferenceSaved(GenericResponse genericResponse) {
    if (!isViewAttached()) {
      return;
    }

    // A response that is not a success shows the load error, the same as a failed request.
    if (genericResponse.isSuccess()) {
      getView().showPreferenceSaved();
    } else {
      getView().showLoadError();
    }
  }

  /**
   * The loop never breaks, so with several selected cities the last one wins: for [A selected, B
   * not, C selected], setCity is called with A then C and selectedCity ends as C. A null list
   * returns at once; an empty list changes nothing.
   */
  private void markSelectedCities(List<City> cities) {
    if (cities == null) return;
    for (City city : cities) {
      if (city.isSelected()) {
        selectedCity = city.getCity();
        getDataManager().setCity(city.getCity());
      }
    }
  }
}
