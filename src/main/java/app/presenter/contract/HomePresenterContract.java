/*
 * Contract for the home screen presenter, bounded to JobsHomeView. Most methods return void, so
 * their results reach the screen through the view. Only getHomeEmployee, getHomePreference and
 * getLanguageId answer directly. Job loading is paged.
 */
package app.presenter.contract;

import android.location.Location;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

import java.util.List;

/**
 * Presenter contract for the home screen, rendered through a JobsHomeView.
 */
public interface HomePresenterContract<V extends JobsHomeView> extends Presenter<V> {

    Employee getHomeEmployee();

    void loadLocationName();

    void loadCityPreferences();

    void showHomeError(String message);

    void setEmployeeCity(String city);

    void applyDefaultLocation();

    void loadBanners();

    /**
     * City ids arrive as a list of integers alongside the position, city and address.
     */
    void saveCityPreferences(List<Integer> ids, String latitude, String longitude, String currentCity, String address);

    void setCityPreferences(List<? extends City> cities);

    /**
     * Takes the coordinates as strings, the same form saveCityPreferences takes; loadCityJobs
     * needs only the page.
     */
    void loadNearbyJobs(int page, String latitude, String longitude);

    void loadCityJobs(int page);

    int getLanguageId();

    void logAnalytics(FirebaseAnalytics firebase);

    void saveLocation(Location location);

    EmployeeJobPreference getHomePreference();

}
