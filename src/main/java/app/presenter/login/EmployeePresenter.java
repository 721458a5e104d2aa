package app.presenter.login;

import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

/**
 * Employee screen contract. V is bound to EmployeeView for progress, error and navigation
 * callbacks.
 */
public interface EmployeePresenter<V extends EmployeeView> extends Presenter<V> {

    boolean hasCompleteProfile();

    void selectItem(int position);

    Employee getEmployee();

    void removeItem(int position);

    void loadEmployee();
}
