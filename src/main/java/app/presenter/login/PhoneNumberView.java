package app.presenter.login;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Lets a presenter overwrite the text in the phone number field.
 */
public interface PhoneNumberView extends MvpView {

    void setPhoneText(String text);
}
