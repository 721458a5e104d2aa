package app.presenter.login;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Splash screen states: update required, version check passed, session checks and their errors.
 */
public interface EmployeeView extends MvpView {

    void showUpdateRequired();

    void onCheckPassed();

    void onUpdateAvailable();

    void showNetworkError();

    void showError();

    void openLogin();

    void openHome();

    void navigateHome();
}
