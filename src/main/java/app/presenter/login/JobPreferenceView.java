/*
 * Screen callbacks the job preference presenter drives. They cover lists of cities and positions
 * to show, confirmations of saved preferences or cities, and separate general, network, save and
 * load error states.
 */
package app.presenter.login;

import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.base.MvpView;

import java.util.List;

public interface JobPreferenceView extends MvpView {

    void showError();

    void showCities(List<City> cities);

    void showJobPositions(List<JobPosition> positions);

    void showPreferenceSaved();

    void showNetworkError();

    void showSaveError();

    void showCitiesSaved();

    void showLoadError();
}
