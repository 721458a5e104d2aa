package app.presenter.login;

import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

/**
 * Splash screen contract. V is bound to EmployeeView for the update, error and navigation
 * callbacks.
 */
public interface EmployeePresenter<V extends EmployeeView> extends Presenter<V> {

    boolean hasCompleteProfile();

    void checkForUpdate(int versionCode);

    Employee getEmployee();

    void validateToken(int versionCode);

    void loadEmployee();
}
