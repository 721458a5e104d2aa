package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * View told that the employee was saved, with the image URL from the answer.
 */
public interface ProfileView extends MvpView {
    void showEmployeeSaved(String imageUrl);
}
