package app.presenter.login;

import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.base.Presenter;

import java.util.List;

/**
 * Contract for a sign-up presenter bound to SignUpView. It reads and stores the employee's job
 * preference, submits sign-up data with device details, and loads or saves job positions and city
 * preferences.
 */
public interface SignUpPresenter<V extends SignUpView> extends Presenter<V> {

    EmployeeJobPreference getEmployeeJobPreference();

    void saveJobPreference(EmployeeJobPreference employeeJobPreference);

    void setEmployeeJobPreference(EmployeeJobPreference employeeJobPreference);

    /**
     * Device id, model, OS version and app version are plain strings, so callers must pass them in
     * this declared order.
     */
    void signUp(SignUpData signUpData, String deviceId, String deviceModel, String osVersion, String appVersion);

    int getLanguageId();

    List<City> getCities();

    void loadJobPositions();

    void saveCityPreferences(List<Integer> cityIds, String latitude, String longitude, String currentCity, String address);

    void loadCities();

    void setCities(List<City> cities);
}
