/*
 * Verifies a one-time code for a phone number and routes the user afterwards. verifyOtp sends the
 * code through the DataManager with retries. On success, a new user gets the returned token and
 * goes to sign-up. An existing user has the returned Employee cached, selected cities stored, the
 * token saved and the logged-in mode set to server, then goes to the dashboard. Failures are
 * sorted into session expiry, network and unknown errors. The remaining methods check code and
 * message text locally.
 */
package app.presenter.employee;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.OtpPresenter;
import app.presenter.login.OtpView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class OtpPresenterImpl<V extends OtpView>
        extends BasePresenter<V>
        implements OtpPresenter<V> {

    public OtpPresenterImpl(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * onOtpError calls getView without its own check, so this guard keeps it from running when no
     * view is attached.
     */
    private void onVerifyError(Throwable throwable) {
        if (isViewAttached()) {
            onOtpError(throwable);
        }
    }

    private void onVerifyResponse(LoginApiResponses$VerifyOtpResponse response) {

        if (isViewAttached()) {
            if (response.isSuccess()) {

                if (response.isNewUser()) {

                    // New user: keep the returned token and continue to sign up
                    getDataManager().setAccessToken(response.getToken());

                    getView().navigateToSignUp();

                } else {
                    // User details already exist; navigate to the dashboard
                    Employee employee = response.getEmployee();
                    getDataManager().setEmployee(employee);

                    // Fetch the updated employee details
                    employee = getDataManager().getEmployee();
                    getDataManager().setEmployee(employee);

                    // Setting user selected city
                    saveCityPreferences(employee.getCity_preferences());

                    // The token and server logged-in mode are stored only after the Employee and
                    // selected cities.
                    getDataManager().setAccessToken(response.getToken());
                    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_SERVER);

                    getView().navigateToDashboard();

                }

            } else {
                // A response that is not successful shows the server's own message text.
                getView().hideKeyboard();
                getView().showMessage(response.getMessage());
            }
        }
    }

    /**
     * A null list is ignored. Otherwise setCity runs once per selected city in list order, and
     * with none selected nothing is stored.
     */
    private void saveCityPreferences(List<City> cityPreferences) {

        if (cityPreferences == null) {
            return;
        }

        for (City city : cityPreferences) {
            if (city.isSelected()) {
                getDataManager().setCity(city.getCity());
            }
        }
    }


    /**
     * A 401 clears the token and logs out. The getCause check catches an UnknownHostException
     * wrapped inside another exception, which the plain instanceof tests would miss.
     */
    private void onOtpError(Throwable throwable) {

        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();

            } else {
                getView().showUnknownError();
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {

            getView().showNetworkError();
        } else {
            getView().showUnknownError();
        }

    }

    @Override
    public void verifyOtp(String phoneNumber, String otp, String deviceId, String deviceModel, String osVersion, String appVersion, String firebaseId) {

        // retry(3L) allows up to four attempts before onVerifyError sees the last error.
        getCompositeDisposable().add(getDataManager().signUp(phoneNumber, otp, deviceId, deviceModel, osVersion, appVersion, firebaseId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(response -> onVerifyResponse(response),
                        throwable -> onVerifyError(throwable)));
    }

    @Override
    public String extractToken(String message) {
        // Returns the text before the first space: "123456 is your code" gives "123456". Text with
        // no space comes back whole, and a null message throws.
        return message.split(" ")[0];
    }

    @Override
    public boolean isValidToken(String token) {
        if (token != null) {
            String firstPart = token.split(" ")[0];
            // The first word must be all digits and at least six long. "123456 is your code"
            // passes, while "12345 is" and "12a456" fail; a null token gives false.
            return firstPart != null && firstPart.matches("[0-9]+") && firstPart.length() >= 6;
        }

        return false;
    }

    @Override
    public boolean isValidOtp(String otp) {
        // Unlike isValidToken, this needs a non-null otp and checks the whole string, so "123456"
        // passes and "123456 " fails.
        return otp.length() >= 6 && otp.matches("\\d+");
    }
}
