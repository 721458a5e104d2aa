/*
 * Contract for verifying a one-time code and for checking code or message text, bound to OtpView
 * for its results.
 */
package app.presenter.login;

import com.mellavio.instahire.ui.base.Presenter;

public interface OtpPresenter<V extends OtpView> extends Presenter<V> {

    void verifyOtp(String phoneNumber, String otp, String deviceId, String deviceModel,
                   String osVersion, String appVersion, String firebaseId);

    String extractToken(String message);

    boolean isValidToken(String token);

    boolean isValidOtp(String token);
}
