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

    void showHomeLoading();

    void showHomeEmpty();

    void showHomeError(String message);

    void showHomeMessage(String message);

    void hideHomeLoading();

    void showHomeRefresh();

    /**
     * City ids arrive as a list of integers alongside the position, city and address.
     */
    void showSearchParams(List<Integer> ids, String latitude, String longitude, String currentCity, String address);

    void showCities(List<? extends City> cities);

    void showFilterResult(int page, String latitude, String longitude);

    void showTabPosition(int page);

    int getHomeTabCount();

    void logAnalytics(FirebaseAnalytics firebase);

    void showLocation(Location location);

    EmployeeJobPreference getHomePreference();

}
