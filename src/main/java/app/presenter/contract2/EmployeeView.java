package app.presenter.contract2;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Progress has separate show and hide calls, so each show needs a matching hide.
 */
public interface EmployeeView extends MvpView {

    void showProgress();

    void hideProgress();

    void showEmployeeDetails();

    void showNetworkError();

    void showError();

    void showEmptyState();

    void showSaveSuccess();

    void navigateHome();
}
