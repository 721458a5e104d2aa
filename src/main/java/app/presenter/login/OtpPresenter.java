package app.presenter.login;

import com.mellavio.instahire.ui.base.Presenter;

public interface OtpPresenter<V extends OtpView> extends Presenter<V> {

    /**
     * The implementation sends all seven fields to the data manager's signUp call.
     */
    void verifyOtp(String userName, String userEmail, String userPhone, String userState,
                   String userCategory, String userGender, String otp);

    String extractToken(String message);

    boolean isValidToken(String token);

    boolean isValidOtp(String token);
}
