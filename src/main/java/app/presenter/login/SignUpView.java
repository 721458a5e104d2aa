package app.presenter.login;

import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.base.MvpView;

import java.util.List;

/**
 * Screen callbacks for sign-up. They show cities or job positions, confirm a saved preference,
 * saved cities or a completed sign-up, and report general, network, save or load errors.
 */
public interface SignUpView extends MvpView {

    void showError();

    void showCities(List<City> cities);

    void showJobPositions(List<JobPosition> positions);

    void showPreferenceSaved();

    void showNetworkError();

    void showSaveError();

    void showCitiesSaved();

    void showLoadError();

    void showSignUpComplete();
}
