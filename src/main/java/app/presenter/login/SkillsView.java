package app.presenter.login;

import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.ui.base.MvpView;

/**
 * Receives the saved job preference to display, or is told that saving failed.
 */
public interface SkillsView extends MvpView {

    void showJobPreference(EmployeeJobPreference employeeJobPreference);

    void showSaveError();
}
