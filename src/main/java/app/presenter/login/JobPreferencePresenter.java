/*
 * Declares what the job preference screen asks of its presenter. It covers reading and setting the
 * job preference, the language id and the city list, and loading cities and job positions. It also
 * covers saving city choices with coordinates as strings plus the current city and address, and
 * submitting sign-up with the device id, collected sign-up data and app version.
 */
package app.presenter.login;

import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.base.Presenter;

import java.util.List;

/**
 * Presenter contract for the job preference screen. V is bound to JobPreferenceView so that
 * results can reach that view's show methods.
 */
public interface JobPreferencePresenter<V extends JobPreferenceView> extends Presenter<V> {

    EmployeeJobPreference getEmployeeJobPreference();

    void updateCity(String city);

    void saveJobPreference(EmployeeJobPreference employeeJobPreference);

    void setEmployeeJobPreference(EmployeeJobPreference employeeJobPreference);

    int getLanguageId();

    List<City> getCities();

    void loadJobPositions();

    void saveCityPreferences(List<Integer> cityIds, String latitude, String longitude, String currentCity, String address);

    void submitSignUp(EmployeeJobPreference employeeJobPreference, String deviceId, SignUpData signUpData, String appVersion);

    void loadCities();

    void setCities(List<City> cities);
}
