/*
 * Declares three unrelated calls: two void methods taking a push message id and a language value,
 * and a synchronous getter for the Employee model.
 */
package app.presenter.contract;

import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract; employee status is passed as an AppState.AppLanguage value.
 */
public interface EmployeePresenterContract<V> extends Presenter<V> {

    void markPushMessageRead(String pushMessageId);

    void setLanguage(AppState.AppLanguage appLanguage);

    Employee getEmployee();
}
