package app.presenter.login;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Splash screen states: update required, version check passed, session checks and their errors.
 */
public interface EmployeeView extends MvpView {

    void showProgress();

    void onCheckPassed();

    void showEmployeeDetails();

    void showNetworkError();

    void showError();

    void showEmptyState();

    void showSaveSuccess();

    void navigateHome();
}
