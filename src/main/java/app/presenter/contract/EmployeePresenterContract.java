package app.presenter.contract;

import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract; employee status is passed as an AppState.AppLanguage value.
 */
public interface EmployeePresenterContract<V> extends Presenter<V> {

    void showEmployeeName(String name);

    void showEmployeeStatus(AppState.AppLanguage appLanguage);

    Employee getEmployee();
}
