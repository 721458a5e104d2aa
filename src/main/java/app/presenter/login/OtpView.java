package app.presenter.login;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Outcomes of code verification: a server message, network or unknown errors, or navigation to
 * sign-up or the dashboard.
 */
public interface OtpView extends MvpView {

    void showMessage(String s);

    void showNetworkError();

    void showUnknownError();

    void navigateToDashboard();

    void navigateToSignUp();
}
