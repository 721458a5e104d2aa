/*
 * Collects a phone number and starts Firebase phone verification for it. setupViews injects, binds
 * views, attaches the presenter and creates the verification callbacks; onActivityCreated then
 * builds a Credentials API client, offers the phone-number hint picker and wires up the input. A
 * number arrives either from the hint picker, normalized to ten digits, or from the login button.
 * Both paths go through submitPhoneNumber, which validates the number and calls verifyPhoneNumber
 * with a +91 prefix. When the code is sent, showOtpScreen stores the resend token in
 * LoginActivity's SignUpData and opens OtpFragment; the host must be a LoginActivity, since
 * several methods cast activity to it.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.utils.InstaHireToast;

import app.di.component.UiComponent;
import app.presenter.login.PhoneNumberPresenter;
import app.presenter.login.PhoneNumberView;

import java.util.concurrent.TimeUnit;

public class LoginFragment extends BaseFragment implements PhoneNumberView,
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    String verificationId;
    PhoneAuthProvider.ForceResendingToken resendingToken;
    /**
     * Built in onActivityCreated just before requestPhoneHint, which needs it to create the hint
     * picker intent.
     */
    private GoogleApiClient googleApiClient;
    @BindView(R.id.editTextPhoneNumber)
    EditText mPhoneNumberEditText;
    @BindView(R.id.viewBottomLineMobileNumber)
    View mBottomLineMobileNumberView;
    /**
     * Set by both onAttach overloads; the casts to LoginActivity throw ClassCastException under
     * any other host.
     */
    Activity activity;
    @BindView(R.id.buttonLogin)
    Button mLoginButton;
    /**
     * Becomes true once verifyPhoneNumber has been called and is never reset in this class.
     */
    boolean otpRequested = false;
    /**
     * Created in setupViews only when the component exists; startPhoneVerification hands it to
     * Firebase.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneAuthCallbacks;
    /**
     * Attached in setupViews and detached in onDestroyView.
     */
    PhoneNumberPresenter<PhoneNumberView> loginPresenter;

    @BindView(R.id.imageViewCheckMark)
    ImageView mCheckmarkImageView;

    @BindView(R.id.textViewEmployerPhoneFound)
    TextView mDownloadEmployerMessageTextView;

    public static String getTagName() {
        return LoginFragment.class.getSimpleName();
    }

    private void initPhoneAuthCallbacks() {
        phoneAuthCallbacks = new PhoneVerificationCallbacks(this);
    }

    /**
     * Finds the line view again when its field is null. Blue marks focus and light gray marks its
     * loss. Any exception, such as one from a null getView(), is printed and the colour stays as
     * it was.
     */
    private void updateBottomLineColor(View view, boolean hasFocus) {
        try {
            if (mBottomLineMobileNumberView == null) {
                mBottomLineMobileNumberView = getView().findViewById(R.id.viewBottomLineMobileNumber);
            }
            if (hasFocus) {
                mBottomLineMobileNumberView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
            } else {
                mBottomLineMobileNumberView.setBackgroundColor(getColorSafe(R.color.lightGray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shows the OTP screen for phoneNumber with a fixed message.
     */
    final void onCodeSent(String verificationId, String phoneNumber) {
        showOtpScreen("OTP sent to mobile number.", phoneNumber);
    }

    /**
     * Asks only for phone-number identifiers. The picker is launched only on API 24 (N) and above,
     * so nothing is shown on older versions. Its result returns to onActivityResult under request
     * code 9987, and a launch failure is printed, not thrown.
     */
    private void requestPhoneHint() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                startIntentSenderForResult(intent.getIntentSender(), 9987, null, 0, 0, 0, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing at all when getComponent() returns null. Otherwise injection runs before
     * attachView, which uses loginPresenter, and ButterKnife.bind fills the view fields through
     * LoginFragment_ViewBinding.
     */
    @Override
    protected void setupViews(View view) {
        UiComponent component = getComponent();
        if (component != null) {
            component.injectLoginFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            loginPresenter.attachView(this);
            initPhoneAuthCallbacks();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The client must exist before requestPhoneHint runs, because the picker intent is built
        // from it.
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        requestPhoneHint();
        mLoginButton.setOnClickListener(this);
        // maxEms caps the field's width in ems; it does not limit how many characters can be
        // typed.
        mPhoneNumberEditText.setMaxEms(17);
        setLoading(false);
        // The line starts blue, as if the field were focused; the focus listener below keeps it in
        // step afterwards.
        mBottomLineMobileNumberView.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
        mPhoneNumberEditText.addTextChangedListener(new PhoneNumberTextWatcher(this));
        mPhoneNumberEditText.setOnFocusChangeListener((view, hasFocus) -> updateBottomLineColor(view, hasFocus));
        clearFocusTouch(mPhoneNumberEditText);
    }

    /**
     * Disables the button while a code is being requested and switches its label between sending
     * and next. Exceptions, such as getString failing while the fragment is detached, are printed
     * and ignored.
     */
    final void setLoading(boolean isLoading) {
        try {
            mLoginButton.setEnabled(!isLoading);
            if (isLoading) {
                mLoginButton.setText(getString(R.string.sending_otp));
            } else {
                mLoginButton.setText(getString(R.string.button_text_next));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a full international number such as +919876543210. Firebase waits up to 60 seconds
     * for automatic code retrieval and binds the callbacks to the activity's lifecycle.
     */
    private void startPhoneVerification(String mobileNumber) {

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                mobileNumber,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                activity,        // Activity (for callback binding)
                phoneAuthCallbacks
        );
        otpRequested = true;
        ((LoginActivity) activity).analyticsTracker.logEvent("JS_Mobile_Number_Entered");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the hint picker result; a cancelled pick leaves the field unchanged.
        if (requestCode == 9987) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                // Normalizes the picked id to ten digits. For +919876543210, which contains +91,
                // the first three characters are dropped. 9876543210 is kept as it is, and
                // 09876543210 loses its leading 0. Anything else becomes an empty string.
                String number = credential.getId().contains("+91") ? credential.getId().substring(3, credential.getId().length()) :
                        credential.getId().length() == 10 ? credential.getId() :
                                (credential.getId().length() == 11 && credential.getId().startsWith("0")) ? credential.getId().substring(1, credential.getId().length()) : "";
                mPhoneNumberEditText.getText().clear();
                // The prefix is display text; submitPhoneNumber relies on the presenter to check
                // the length and extract the digits, and an empty number still goes through those
                // checks.
                mPhoneNumberEditText.append("+ 91 - " + number);
                submitPhoneNumber();
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Wired up by LoginFragment_ViewBinding. The keyboard is hidden first, then LoginActivity's
     * back handling pops the stack and may finish the activity.
     */
    @OnClick(R.id.imageViewBackArrow)
    public void onBackArrowClicked() {
        hideKeyboard();
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mLoginButton.getId()) {
            submitPhoneNumber();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The presenter is attached again in setupViews when a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginPresenter.detachView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Clears the field and then appends the number rather than calling setText. Exceptions, such
     * as one from an unbound field, are printed.
     */
    @Override
    public void setPhoneText(String number) {
        try {
            mPhoneNumberEditText.getText().clear();
            mPhoneNumberEditText.append(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates in two stages: the presenter's length check on the raw text, then a digits-only
     * check on the extracted number. Example: if extraction yields 98765 43210, the space fails
     * [0-9]+ and the field shows an error. If it yields 9876543210, the number is sent as
     * +919876543210 and the button switches to loading.
     */
    private void submitPhoneNumber() {
        if (!loginPresenter.isValidPhoneLength(mPhoneNumberEditText.getText().toString())) {
            mPhoneNumberEditText.setError(getString(R.string.error_invalid_phone_number));
            return;
        }
        hideKeyboard();
        String mobileNumber = loginPresenter.extractPhoneNumber(mPhoneNumberEditText.getText().toString());
        if (mobileNumber == null || !mobileNumber.matches("[0-9]+")) {
            mPhoneNumberEditText.setError("Invalid phone number");
            return;
        } else {
            startPhoneVerification("+91" + mobileNumber);
            setLoading(true);
        }
    }

    /**
     * Clears the loading state, then shows the given message or the auto-verification text,
     * depending on LoginActivity's flag. The resend token goes into the shared SignUpData before
     * OtpFragment is added under its tag, with the verificationId field as its argument.
     */
    public void showOtpScreen(String msg, String phoneNumber) {
        setLoading(false);
        if (!((LoginActivity) activity).autoVerificationCompleted) {
            InstaHireToast.makeToast(activity, msg, InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();
        } else {
            InstaHireToast.makeToast(activity, "Auto-verification completed without OTP", InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();
        }
        ((LoginActivity) activity).getSignUpData().setResendingToken(resendingToken);
        replaceFragment(OtpFragment.newInstance(phoneNumber, verificationId), OtpFragment.getFragmentTag(), R.id.contentFrame);
    }
}
