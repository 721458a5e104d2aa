package app.presenter.login;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Contract for formatting typed phone text, checking its length and pulling the bare number out of
 * it.
 */
public interface PhoneNumberPresenter<V extends PhoneNumberView> extends Presenter<V> {

    void onPhoneTextChanged(CharSequence s, int start, int before, int count);

    boolean isValidPhoneLength(String phoneNumber);

    String extractPhoneNumber(String phone);
}
