package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * View side of profile editing; name and email errors are reported separately.
 */
public interface ProfileEditView extends MvpView {

    void showNameError(String message);

    void showEmailError(String message);

}
