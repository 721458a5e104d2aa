/*
 * Declares what a profile screen asks of its presenter: the Employee being shown, read-only flags
 * for editing, photo and verification, and separate calls to display or to update an Employee.
 */
package app.presenter.contract;

import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract for a ProfileView that holds and updates one Employee.
 */
public interface ProfilePresenterContract<V extends ProfileView> extends Presenter<V> {

    Employee getEmployee();

    boolean isEditable();

    boolean hasPhoto();

    boolean isVerified();

    void showEmployee(Employee employee);

    void updateEmployee(Employee employee);
}
