/*
 * Runs the phone-number OTP screen. It gets the phone number and a verification id through its
 * arguments, and it signs in to Firebase phone auth with either a typed code, an auto-verified
 * credential or a code read from SMS. submitRegistration sends the code and device details to
 * OtpPresenter.verifyOtp, and the OtpView callbacks then leave the screen or show errors. SMS
 * codes arrive through OtpSmsBroadcastReceiver's static listener and are submitted as if the user
 * had typed them. The lifecycle order matters: onAttach sets mActivity, onCreateView binds and
 * injects, onActivityCreated starts the SMS retriever and resendTimer, and onDestroyView undoes
 * the presenter, listener, receiver and timer.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mellavio.instahire.R;
import com.mellavio.instahire.broadcast_receivers.OtpSmsBroadcastReceiver;
import com.mellavio.instahire.broadcast_receivers.SmsListener;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.utils.InstaHireToast;

import app.di.component.UiComponent;
import app.presenter.login.OtpPresenter;
import app.presenter.login.OtpView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OtpFragment extends BaseFragment implements OtpView, SmsListener {

    private static final int MINUTE = 60000; // 1 minute in milliseconds
    /**
     * 60000 / 2 + 1000 = 31000 ms, ticked every 1000 ms by the OtpResendTimer built in
     * onActivityCreated.
     */
    private static final int RESEND_TIMER_PERIOD = MINUTE / 2 + 1000; // 31 seconds in milliseconds
    private static final String PHONE_NUMBER_ARGS = "phoneNumber";
    /**
     * Fallback that getAppVersionCode returns when the package lookup fails.
     */
    private static final String STRING_APP_VERSION_CODE = "60";


    /**
     * Injected in setupViews, attached to this view there and detached in onDestroyView.
     */
    @Inject
    OtpPresenter<OtpView> presenter;


    @BindView(R.id.editTextOtp)
    EditText mOtpEditText;

    /**
     * Set in onCreate only when the arguments hold the key. Every later use of the phone number
     * goes through getNormalizedPhone.
     */
    String phoneNumber;

    /**
     * Started directly once in onActivityCreated, later only through startResendTimer, and
     * cancelled by onSmsReceived and onDestroyView.
     */
    private CountDownTimer resendTimer;


    private SmsRetrieverClient smsRetrieverClient;

    /**
     * Created only on API 26 and above. A non-null value is what tells onDestroyView to unregister
     * it.
     */
    private OtpSmsBroadcastReceiver smsBroadcastReceiver;

    /**
     * Set by both onAttach overloads. The many casts to LoginActivity need the host to be that
     * activity, or they throw ClassCastException.
     */
    Activity mActivity;

    @BindView(R.id.viewBottomLineOtp)
    View mBottomLineOtp;


    @BindView(R.id.buttonNext)
    Button mNextButton;

    @BindView(R.id.textViewResendCode)
    TextView mResendCodeTextView;

    @BindView(R.id.textViewTimer)
    TextView mTimerTextView;

    @BindView(R.id.imageViewCheckMark)
    ImageView mCheckmarkImageView;

    @BindView(R.id.imageViewBackArrow)
    ImageView imageViewBackArrow;

    private FirebaseAuth mAuth;
    /**
     * Read from the "v_id" argument, defaulting to an empty string. signInWithOtp pairs it with
     * the typed code.
     */
    String mVerificationId;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Taken from LoginActivity's sign-up data and passed to verifyPhoneNumber so that a resend
     * asks Firebase for a new SMS.
     */
    PhoneAuthProvider.ForceResendingToken mResendToken;

    // Whether a resend click may still start the resend timer
    boolean resendAllowed = true;

    /**
     * Switches the link and the countdown label together. When enabled, the link is blue and
     * clickable and the timer is hidden; when disabled, the link is grey and the timer is shown.
     */
    void setResendEnabled(boolean enabled) {
        mResendCodeTextView.setTextColor(getColorSafe(enabled
                ? R.color.colorPrimaryBlue
                : R.color.textColorSecondary));

        mResendCodeTextView.setEnabled(enabled);
        mTimerTextView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }


    public static String getFragmentTag() {
        return OtpFragment.class.getSimpleName();
    }

    // Strips a +91 prefix or a leading 0 from the phone number
    String getNormalizedPhone() {
        String number = phoneNumber;

        // The branches are checked in order. "+919876543210" contains +91, so substring(3) gives
        // "9876543210". "09876543210" has length 11 and starts with 0, so it drops to
        // "9876543210". Any other shape, 10-digit numbers included, comes back unchanged.
        if (phoneNumber.contains("+91"))
            number = phoneNumber.substring(3, phoneNumber.length());

        else if (phoneNumber.contains("+ 91 - "))
            number = phoneNumber.replace("+ 91 - ", "");

        else if (phoneNumber.length() == 10)
            number = phoneNumber;

        else if (phoneNumber.length() == 11 && phoneNumber.startsWith("0"))
            number = phoneNumber.substring(1, phoneNumber.length());

        return number;
    }

    /**
     * Needs mActivity and the arguments already set, so it runs from setupViews after injection
     * and binding.
     */
    private void setupVerificationCallbacks() {
        mResendToken = ((LoginActivity) mActivity).getSignUpData().getResendingToken();
        mVerificationId = getArguments().getString("v_id", "");

        mCallbacks = new OtpVerificationCallbacks(this);
    }

    private void onBottomLineFocusChanged(View view, boolean hasFocus) {
        try {
            // Looks the view up again if the bound field is null. Any exception, such as getView()
            // returning null, is only printed.
            if (mBottomLineOtp == null)
                mBottomLineOtp = getView().findViewById(R.id.viewBottomLineOtp);

            if (hasFocus)
                mBottomLineOtp.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue));
            else
                mBottomLineOtp.setBackgroundColor(getColorSafe(R.color.lightGray));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The keys written here are the ones onCreate and setupVerificationCallbacks read back.
     */
    public static OtpFragment newInstance(String phoneNumberToSend, String verificationId) {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER_ARGS, phoneNumberToSend);
        bundle.putString("v_id", verificationId);

        OtpFragment fragment = new OtpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.imageViewBackArrow)
    public void onViewClicked() {
        hideKeyboard();
        mActivity.onBackPressed();
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // Passing mActivity scopes the listener to that activity, so Firebase drops it when the
        // activity stops.
        mAuth.signInWithCredential(credential).addOnCompleteListener(mActivity, new SignInCompleteListener(this));
    }

    private void sendVerificationCode(String phoneNumber) {
        // Uses a 60-second timeout. Results go to mCallbacks, and mResendToken makes this a forced
        // resend.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, mActivity, mCallbacks, mResendToken);
    }

    /**
     * The subject carries the normalized phone. If a resolved activity looks like Gmail, the
     * intent targets it directly; otherwise the system picks a handler.
     */
    public void sendSupportEmail() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getNormalizedPhone());
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Registered with Employer but want to login as Job seeker");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@jobs.example"});
        final PackageManager pm = mActivity.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        ResolveInfo best = null;
        // Every match overwrites best, so the last matching entry in the list wins.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm")
                    || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

        mActivity.startActivity(intent);
    }

    /**
     * Logs the completion event, gathers ANDROID_ID, the manufacturer-model string, the SDK level
     * and the app version code, and sends them with the normalized phone, the typed OTP and
     * LoginActivity.pendingMessageId to presenter.verifyOtp.
     */
    private void submitRegistration() {
        ((LoginActivity) mActivity).analyticsTracker.logEvent("fb_mobile_complete_registration");

        String deviceId = Settings.Secure.getString(mActivity.getApplicationContext()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = Build.MANUFACTURER + "-" + Build.MODEL;
        String versionSDK = String.valueOf(android.os.Build.VERSION.SDK_INT);

        try {
            presenter.verifyOtp(getNormalizedPhone(),
                    mOtpEditText.getText().toString(),
                    deviceId,
                    deviceName,
                    versionSDK,
                    getAppVersionCode(),
                    ((LoginActivity) mActivity).pendingMessageId);
            // Runs only if verifyOtp did not throw. The presenter callbacks showMessage,
            // showNetworkError, showUnknownError and the two navigate methods set it back to
            // false.
            setSubmitting(true);
        } catch (Exception e) {
            e.printStackTrace();
            InstaHireToast.makeToast(mActivity, e.getMessage(), Toast.LENGTH_LONG, InstaHireToast.STYLE_FAILURE)
                    .show();
        }
    }

    /**
     * Only a call made while resendAllowed is true disables the link and starts the countdown.
     * Once the flag is false, calls here do nothing.
     */
    private void startResendTimer() {
        if (resendAllowed) {
            setResendEnabled(false);
            resendAllowed = false;

            resendTimer.start();
        }
    }

    /**
     * Blocks a second submit while a verifyOtp request is pending.
     */
    void setSubmitting(boolean submitting) {
        mNextButton.setEnabled(!submitting);
        mNextButton.setText(submitting
                ? getString(R.string.button_text_submitting)
                : getString(R.string.button_text_submit));
    }

    /**
     * Builds a titleless dialog with a transparent background that a touch outside cannot close.
     * Both buttons get listeners holding this fragment and the dialog. Any failure, such as a
     * missing view id, is printed and no dialog appears.
     */
    private void showAlertDialog(Context context, String message) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            TextView okBtn = dialog.findViewById(R.id.ok_btn);
            TextView logoutBtn = dialog.findViewById(R.id.logout_btn);
            TextView tvMessageText = dialog.findViewById(R.id.message_tv);
            tvMessageText.setText(message);

            okBtn.setOnClickListener(new DialogConfirmListener(this, dialog));

            logoutBtn.setOnClickListener(new DialogDismissListener(this, dialog));

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void signInWithOtp() {
        // mAuth is assigned just before use, as in the auto-verify path of setupViews, because
        // signInWithCredential dereferences it.
        mAuth = FirebaseAuth.getInstance();

        try {
            String otp = mOtpEditText.getText().toString();
            // Any exception from building the credential or starting sign-in is printed, and
            // nothing else happens.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, otp);
            signInWithCredential(credential);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        // A substring match sends this one server message to the two-button dialog; every other
        // message goes to showError.
        if (message.contains("already registered as Employer")) {
            showAlertDialog(mActivity, message);
        } else {
            showError(message);
        }
        setSubmitting(false);
    }

    @Override
    protected void setupViews(View view) {
        // With no component, none of the injection, binding, receiver or callback setup below
        // runs.
        UiComponent component = getComponent();
        if (component != null) {
            component.injectOtpFragment(this);
            setUnbinder(ButterKnife.bind(this, view));

            presenter.attachView(this);

            // The SMS-received receiver is registered only on API 26 and above, which matches the
            // null check in onDestroyView.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                smsBroadcastReceiver = new OtpSmsBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
                mActivity.registerReceiver(smsBroadcastReceiver, intentFilter);
            }

            // A static hook, so the receiver calls onSmsReceived on this fragment until
            // clearSmsListener runs on navigation or onDestroyView.
            OtpSmsBroadcastReceiver.setSmsListener(this);

            setupVerificationCallbacks();

            // The flag is reset right away so that a recreated view does not sign in again with
            // the same credential.
            boolean autoVerificationCompleted = ((LoginActivity) mActivity).autoVerificationCompleted;

            // Phone was verified automatically: sign in with that credential, as with a typed code
            if (autoVerificationCompleted) {
                ((LoginActivity) mActivity).autoVerificationCompleted = false;
                PhoneAuthCredential credential = ((LoginActivity) mActivity).autoVerifiedCredential;
                // Shows the auto-filled code in the field, then signs in exactly as a typed code
                // would.
                mOtpEditText.setText(credential.getSmsCode());
                mAuth = FirebaseAuth.getInstance();
                signInWithCredential(credential);
            }
        }
    }

    @Override
    public void showNetworkError() {
        setSubmitting(false);
        InstaHireToast.showNoInternetToast(mActivity);
    }

    @Override
    public void showUnknownError() {
        setSubmitting(false);
        InstaHireToast.showUnknownErrorToast(mActivity);
    }

    /**
     * Reads versionCode from the installed package. A NameNotFoundException leaves
     * STRING_APP_VERSION_CODE in place.
     */
    public String getAppVersionCode() {
        String appversioncode = STRING_APP_VERSION_CODE;
        try {
            appversioncode = String
                    .valueOf(mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appversioncode;
    }

    @Override
    public void navigateToDashboard() {
        // Clears the listener first so a late SMS cannot trigger another submit after leaving.
        OtpSmsBroadcastReceiver.clearSmsListener();
        setSubmitting(false);
        mActivity.startActivity(JobsActivity.createIntent(mActivity, false, 0, 0, null));
        // Finishing the activity keeps Back from returning to the login flow.
        mActivity.finish();
    }

    @Override
    public void navigateToSignUp() {
        OtpSmsBroadcastReceiver.clearSmsListener();
        setSubmitting(false);

        ((LoginActivity) mActivity).getSignUpData()
                .setPhoneNumber(getNormalizedPhone());

        // The normalized phone has already been stored in the sign-up data before this fragment is
        // swapped out.
        replaceFragment(BrowseJobsFragment.newInstance(false),
                BrowseJobsFragment.getFragmentTag(), R.id.contentFrame);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        smsRetrieverClient = SmsRetriever.getClient(mActivity);

        // A successful start needs no action; a failure is only logged.
        Task<Void> task = smsRetrieverClient.startSmsRetriever();

        task.addOnSuccessListener(aVoid -> {

        });

        // Added here because the bound EditText exists only after onCreateView.
        mOtpEditText.addTextChangedListener(new OtpTextWatcher(this));

        task.addOnFailureListener((Exception e) -> {
            Log.d(getFragmentTag(), "Failed to  register for sms receiver");
        });

        // The link starts disabled because the countdown starts at the end of this method.
        setResendEnabled(false);

        // 31000 ms with a 1000 ms interval.
        resendTimer = new OtpResendTimer(this, RESEND_TIMER_PERIOD, 1000);

        clearFocusTouch(mOtpEditText);

        // Focus is requested before the focus listener is set, so onBottomLineFocusChanged does
        // not run for this first focus.
        mOtpEditText.requestFocus();

        mOtpEditText.setOnFocusChangeListener((view, hasFocus) -> onBottomLineFocusChanged(view, hasFocus));

        // This start bypasses startResendTimer, so resendAllowed stays true for the first resend
        // click.
        resendTimer.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host as mActivity, whichever one the platform calls.
        mActivity = (Activity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            if (getArguments().containsKey(PHONE_NUMBER_ARGS))
                phoneNumber = getArguments().getString(PHONE_NUMBER_ARGS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp,
                container, false);
        // Binding and injection happen here, before onActivityCreated uses the bound views and the
        // presenter.
        setupViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the presenter first so it makes no more view calls into views that are being
        // torn down.
        presenter.detachView();

        OtpSmsBroadcastReceiver.clearSmsListener();

        // Unregisters only what setupViews registered.
        if (smsBroadcastReceiver != null)
            mActivity.unregisterReceiver(smsBroadcastReceiver);

        if (resendTimer != null)
            resendTimer.cancel();
    }

    @OnClick(R.id.textViewResendCode)
    public void onResendOtpClicked() {
        // Rebuilds the international form, for example "09876543210" becomes "+919876543210".
        sendVerificationCode("+91" + getNormalizedPhone());
        startResendTimer();
    }

    @OnClick(R.id.buttonNext)
    public void onSubmitClicked() {
        hideKeyboard();

        // The presenter decides validity. If it fails, a text under 6 characters, such as "12345",
        // gets the length message, and anything else gets "Invalid OTP".
        if (presenter.isValidOtp(mOtpEditText.getText().toString())) {
            signInWithOtp();
        } else {
            if(mOtpEditText.getText().toString().length() < 6) {
                InstaHireToast.makeToast(mActivity, "OTP should be 6 digit",
                        InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE).show();
            } else {
                InstaHireToast.makeToast(mActivity, "Invalid OTP",
                        InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE).show();
            }

        }
    }

    @Override
    public void onSmsReceived(String message) {
        // The presenter decides whether the SMS holds a token. If it does, the countdown stops and
        // the link stays disabled before the code is submitted.
        if (presenter.isValidToken(message)) {
            resendTimer.cancel();
            setResendEnabled(false);

            // Appends the extracted token without clearing the field, then submits as if Next had
            // been tapped.
            mOtpEditText.append(presenter.extractToken(message));
            onSubmitClicked();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Legacy overload kept in step with the Context one.
        mActivity = activity;
    }

}
