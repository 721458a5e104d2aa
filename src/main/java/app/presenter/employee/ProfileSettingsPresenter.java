/*
 * Runs the start-up checks and the job preference sync for a logged-in employee. checkForUpdate
 * and validateToken each send one request and route the map they get back to the view.
 * loadEmployee starts a chain: the fetched preference is cached on the stored employee, then saved
 * back to the server with coordinates 0.0, and the save's reply opens home. Each request runs on
 * io, delivers on ui and has its own retry count; every failure ends in handleError.
 */
package app.presenter.employee;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.EmployeePresenter;
import app.presenter.login.EmployeeView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * Presenter for the splash screen. It loads, caches and saves the employee job preference
 * and handles the update and token checks.
 */
public class ProfileSettingsPresenter<V extends EmployeeView> extends BasePresenter<V>
    implements EmployeePresenter<V> {
  public ProfileSettingsPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * Compares the stored mode to the server mode's int value, which EmployeeProfilePresenter sets
   * once sign-up completes.
   */
  @Override public boolean hasCompleteProfile() {
    return getDataManager().getLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_SERVER.getValue();
  }

  /**
   * Replaces only the job preference on the stored employee and writes the employee back.
   */
  public void cachePreference(EmployeeJobPreference employeeJobPreference) {
    Employee employee = getDataManager().getEmployee();

    employee.setEmployeeJobPreference(employeeJobPreference);

    getDataManager().setEmployee(employee);
  }

  @Override public void checkForUpdate(int versionCode) {
    // Sends "1" and the version code as text; for example, versionCode 42 is sent as "42".
    getCompositeDisposable().add(getDataManager().checkForUpdate("1", String.valueOf(versionCode))
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .retry(3L)
        .subscribe(versionResponse -> onVersionChecked(versionResponse),
            error -> onVersionError(error)));
  }

  @Override public Employee getEmployee() {
    return getDataManager().getEmployee();
  }

  @Override public void loadEmployee() {
    // retry(6L) allows up to seven attempts before onFetchPreferenceError runs.
    getCompositeDisposable().add(getDataManager().getJobPreferences()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .retry(6L)
        .subscribe(savedPreference -> onPreferenceFetched(savedPreference),
            throwable -> onFetchPreferenceError(throwable)));
  }

  /**
   * Sends the stored phone number together with the version code as text.
   */
  @Override public void validateToken(int versionCode) {
    getCompositeDisposable().add(
        getDataManager().validateToken(getDataManager().getPhoneNumber(), String.valueOf(versionCode))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .retry(3L)
            .subscribe(tokenResponse -> onTokenChecked(tokenResponse),
                error -> onTokenCheckError(error)));
  }

  public void savePreference(EmployeeJobPreference jobPreference) {
    // retry(9L) allows up to ten attempts before onSavePreferenceError runs.
    getCompositeDisposable().add(getDataManager().saveLocationPreference(jobPreference, 0.0, 0.0)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .retry(9L)
        .subscribe(genericResponse -> onPreferenceSavedResult(genericResponse),
            error -> onSavePreferenceError(error)));
  }

  /**
   * Version and token errors skip the local attached check; handleError performs the same check
   * before touching the view.
   */
  private void onVersionError(Throwable error) {
    handleError(error);
  }

  private void onFetchPreferenceError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }

    handleError(error);
  }

  private void onSavePreferenceError(Throwable error) {
    if (!isViewAttached()) {
      return;
    }

    handleError(error);
  }

  private void onTokenCheckError(Throwable error) {
    handleError(error);
  }

  /**
   * A required update wins over an available one: with both keys true, only showUpdateRequired is
   * called.
   */
  private void onVersionChecked(Map<String, Boolean> checkVersionResponse) {

    try {
      // A missing key throws when unboxed. The catch handles that like any other failure and shows
      // the update as required.
      boolean updateAvailble = checkVersionResponse.get("update_available");
      boolean updateRequired = checkVersionResponse.get("update_required");

      if (updateRequired) {
        getView().showUpdateRequired();
        return;
      }

      if (updateAvailble) {
        getView().onUpdateAvailable();
      } else {
        getView().onCheckPassed();
      }
    } catch (Exception e) {
      getView().showUpdateRequired();
    }
  }

  /**
   * The preference is cached locally before being sent back to the server.
   */
  private void onPreferenceFetched(EmployeeJobPreference savedPreference) {
    if (!isViewAttached()) {
      return;
    }

    cachePreference(savedPreference);
    savePreference(savedPreference);
  }

  private void onPreferenceSavedResult(GenericResponse genericResponse) {
    if (!isViewAttached()) {
      return;
    }

    // Home opens whatever the response's success flag says; only a failed request goes elsewhere,
    // through handleError.
    getView().openHome();
  }

  private void onTokenChecked(Map<String, Boolean> tokenResponse) {
    if (!isViewAttached()) {
      return;
    }

    try {
      // A missing "valid_token" key throws when unboxed and opens the login screen, the same as an
      // invalid token.
      boolean tokenValid = tokenResponse.get("valid_token");
      if (tokenValid) {
        getView().navigateHome();
      } else {
        getView().openLogin();
      }
    } catch (Exception e) {
      getView().openLogin();
    }
  }

  /**
   * A 401 opens the login screen without touching the session. Timeouts, socket errors and unknown
   * hosts (direct or as the cause) show the network error; anything else shows the generic error.
   */
  private void handleError(Throwable error) {
    // This check is the only attached-view guard on the version and token error paths.
    if (!isViewAttached()) {
      return;
    }

    if (error instanceof HttpException) {
      if (((HttpException) error).code() == 401) {
        getView().openLogin();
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
}
