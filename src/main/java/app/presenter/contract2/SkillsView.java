package app.presenter.contract2;

import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.ui.base.MvpView;

/**
 * Receives a job preference to display and a confirmation once saving succeeds.
 */
public interface SkillsView extends MvpView {

    void showJobPreference(EmployeeJobPreference employeeJobPreference);

    void showSaveSuccess();
}
