/*
 * Runs the login entry screen and decides which fragment comes first. The steps in onCreate depend
 * on their order: the layout is set before initInjection binds views, and injection and presenter
 * attachment happen before updateLocale reads the presenter's locale. onCreate then starts two
 * asynchronous link lookups, a Facebook deferred app link and a Firebase dynamic link. Both write
 * install source, medium and campaign link into the shared signUpData, but only the Firebase
 * result, success or failure, calls routeToInitialScreen to show the language or splash fragment.
 * Fragments are stacked through replaceFragment, and navigateToHome passes jobId, loginType and
 * any push message id to JobsActivity before finishing.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.applinks.AppLinkData;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.mellavio.instahire.R;
import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.ui.base.BaseActivity;
import com.mellavio.instahire.ui.base.Presenter;
import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.utils.AnalyticsHelper;

import app.presenter.login.EmployeeDataPresenter;
import app.listener.AppEventListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class LoginActivity extends BaseActivity implements MvpView, AppEventListener {
    /**
     * Created in initInjection; LoginFragment logs its events through this instance.
     */
    public AnalyticsHelper analyticsTracker;
    /**
     * Boxed flag read by LoginFragment.showOtpScreen: true picks the auto-verification toast,
     * false the OTP-sent message.
     */
    public Boolean autoVerificationCompleted = false;
    /** The credential of an automatic verification, which OtpFragment signs in with. */
    public PhoneAuthCredential autoVerifiedCredential;
    /**
     * Filled by ButterKnife.bind in initInjection and started in onCreate, so it is null before
     * initInjection runs.
     */
    @BindView(R.id.shimmer_text)
    ShimmerLayout mAppNameShimmerLayout;
    /**
     * Supplies the locale, the language id and the saved-preferences check; updateLocale and
     * routeToInitialScreen dereference it, so it must be set before either of them runs.
     */
    EmployeeDataPresenter<?> startupPresenter;
    /**
     * Zero means no job. A dynamic-link jobId sets it, and navigateToHome reads the job_id extra
     * only while it is still zero.
     */
    private int jobId;
    /**
     * Stays zero unless a referral link sets 4 or navigateToHome finds a type extra, which wins
     * over the link.
     */
    private int loginType;
    /**
     * Created in onCreate before either link lookup starts, since both handlers write into it;
     * LoginFragment also stores the resend token here.
     */
    private SignUpData signUpData;
    public String pendingMessageId = "";

    /**
     * Always adds and never replaces, so earlier fragments stay in the container and are only
     * hidden. Example: with an empty back stack a SplashFragment is added with no entry. A
     * LoginFragment then hides the LandingFragment found by tag, if any, and pushes an entry named
     * by its own tag. An OtpFragment next hides the fragment named by that top entry, which is the
     * LoginFragment.
     */
    @Override
    public void replaceFragment(Fragment fragment, String tag, int containerViewId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Splash and language fragments skip the hide-and-record path only while
        // the back stack is empty; every other fragment always takes it.
        if (!(fragment instanceof SplashFragment) && !(fragment instanceof LanguageSelectionFragment)
                || fragmentManager.getBackStackEntryCount() != 0) {
            // to avoid back-stack view in back flow show the previous instance as invisible
            Fragment previousFragment = null;
            // With a back stack, the previous fragment is found by the name of its top entry;
            // otherwise the landing fragment's tag is tried.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                previousFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            } else {
                previousFragment = fragmentManager.findFragmentByTag(LandingFragment.getFragmentTag());

            }
            if (previousFragment != null) {
                fragmentTransaction.hide(previousFragment);
            }
            fragmentTransaction.add(containerViewId, fragment, tag);
            // The entry name equals the tag, which lets the next call find this fragment with
            // findFragmentByTag on the top entry's name.
            fragmentTransaction.addToBackStack(tag);
        } else {
            fragmentTransaction.add(containerViewId, fragment, tag);
        }
        // When isActive() is false the transaction is dropped uncommitted, so the fragment is
        // neither shown nor recorded.
        if (isActive())
            fragmentTransaction.commit();

    }

    @Override
    public boolean hasPermissions(String... permissions) {
        return super.hasPermissions(permissions);
    }

    /**
     * Returns the shared instance that both link handlers fill; it is null until onCreate has run.
     */
    public SignUpData getSignUpData() {
        return signUpData;
    }

    /**
     * Sets the presenter's locale as the JVM default and on this activity's resources, so strings
     * looked up afterwards come in that language.
     */
    protected void updateLocale() {
        Locale locale = startupPresenter.getLocale();
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        Locale.setDefault(locale);
        getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks up shimmer_text in the
     * activity's layout and throws if it is absent. The presenter is attached only after injection
     * and binding.
     */
    protected void initInjection() {
        getComponent().injectLoginActivity(this);
        setUnbinder(ButterKnife.bind(this));

        ((Presenter) startupPresenter).attachView(this);
        analyticsTracker = AnalyticsHelper.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the activity closes once the back-stack count falls
        // below 1.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initInjection();
        updateLocale();
        mAppNameShimmerLayout.startShimmerAnimation();
        signUpData = new SignUpData();
        // This callback only fills signUpData and does not route, so navigation never waits for
        // it.
        AppLinkData.fetchDeferredAppLinkData(this, getString(R.string.facebook_app_id),
                appLinkData -> handleAppLinkData(appLinkData));
        // The success and failure listeners both call routeToInitialScreen, so the first fragment
        // appears only after this lookup finishes. When there is no link, the success handler
        // receives null and still routes.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(pendingDynamicLinkData -> handleDynamicLink(pendingDynamicLinkData))
                .addOnFailureListener(e -> handleDynamicLinkFailure(e));
        // Logs the signing key hash; the returned value is not used.
        printKeyHash(this);

    }

    private void showSplashScreen() {
        replaceFragment(SplashFragment.newInstance(), SplashFragment.getFragmentTag(), R.id.contentFrame);
    }

    /**
     * Reads extras only from the intent that started this activity. When there is no extras
     * bundle, getExtras() returns null and the NullPointerException is swallowed, leaving jobId
     * and loginType as they are. Example: a link with jobId=42 and an extra job_id=7 gives 42,
     * because the extra is read only while jobId is 0. Finishing afterwards keeps LoginActivity
     * out of the back stack.
     */
    public void navigateToHome(boolean showEmployerFoundDialog) {
        try {
            if (jobId == 0) {
                jobId = getIntent().getExtras().getInt("job_id", 0);
            }
            if (getIntent().getExtras().containsKey("type")) {
                loginType = getIntent().getExtras().getInt("type");
            }
        } catch (NullPointerException e) {

        }
        // hasExtra is false when there are no extras, so messageId becomes null instead of
        // throwing.
        String messageId = getIntent().hasExtra("push_message_id") ?
                getIntent().getExtras().getString("push_message_id") : null;
        startActivity(JobsActivity.createIntent(this, showEmployerFoundDialog, jobId, loginType, messageId));
        finish();
    }

    /**
     * The event reaches the presenter before updateLocale reads getLocale, and then the splash
     * fragment is added.
     */
    @Override
    public void onApplicationEvent(AppState.AppLanguage appLanguage) {
        startupPresenter.onEventReceived(appLanguage);
        updateLocale();
        showSplashScreen();
    }

    /**
     * Receives null when there is no deferred link, and then changes nothing. Later keys override
     * earlier ones: with ?source=fb&utm_source=ads the install source ends up as ads. Any non-null
     * target URI is stored whole as the campaign link.
     */
    private void handleAppLinkData(final AppLinkData appLinkData) {
        Log.e("applinkdata", "callback received" + appLinkData);
        if (appLinkData != null) {
            if (appLinkData.getTargetUri() != null) {
                Log.e("applinkdata", appLinkData.getTargetUri().toString());
                // getBooleanQueryParameter is true when the key is present with a value other than
                // false or 0, so source=0 is ignored.
                if (appLinkData.getTargetUri().getBooleanQueryParameter("source", false)) {
                    signUpData.setInstallSource(appLinkData.getTargetUri().getQueryParameter("source"));
                }
                if (appLinkData.getTargetUri().getBooleanQueryParameter("medium", false)) {
                    signUpData.setInstallMedium(appLinkData.getTargetUri().getQueryParameter("medium"));
                }
                if (appLinkData.getTargetUri().getBooleanQueryParameter("utm_source", false)) {
                    signUpData.setInstallSource(appLinkData.getTargetUri().getQueryParameter("utm_source"));
                }
                if (appLinkData.getTargetUri().getBooleanQueryParameter("utm_medium", false)) {
                    signUpData.setInstallMedium(appLinkData.getTargetUri().getQueryParameter("utm_medium"));
                }
                signUpData.setCampaignLink(appLinkData.getTargetUri().toString());
                Log.e(LoginActivity.class.getName(), appLinkData.getTargetUri().toString());

            }
        }
    }

    /**
     * Applies the same key rules as handleAppLinkData, plus referrerCode, jobId and referral. Both
     * handlers write the same signUpData fields, so whichever runs last decides their values.
     * routeToInitialScreen runs whether or not a link arrived.
     */
    private void handleDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {
        if (pendingDynamicLinkData != null) {
            Uri deepLink = pendingDynamicLinkData.getLink();
            if (deepLink != null) {
                Log.d(this.getLocalClassName(), deepLink.toString());
                String referrerCode = null;
                if (deepLink.getBooleanQueryParameter("referrerCode", false)) {
                    referrerCode = deepLink.getQueryParameter("referrerCode");
                    signUpData.setReferralCode(referrerCode);
                }
                if (deepLink.getBooleanQueryParameter("source", false)) {
                    signUpData.setInstallSource(deepLink.getQueryParameter("source"));
                }
                if (deepLink.getBooleanQueryParameter("medium", false)) {
                    signUpData.setInstallMedium(deepLink.getQueryParameter("medium"));
                }
                if (deepLink.getBooleanQueryParameter("utm_source", false)) {
                    signUpData.setInstallSource(deepLink.getQueryParameter("utm_source"));
                }
                if (deepLink.getBooleanQueryParameter("utm_medium", false)) {
                    signUpData.setInstallMedium(deepLink.getQueryParameter("utm_medium"));
                }
                signUpData.setCampaignLink(deepLink.toString());
                if(deepLink.getBooleanQueryParameter("jobId", false)) {
                    // A jobId that is not a number is skipped, as if the link had none.
                    try {
                        jobId = Integer.parseInt(deepLink.getQueryParameter("jobId"));
                    } catch (NumberFormatException e) {

                    }
                }
                // A referral link sets loginType to 4, which navigateToHome passes on unless a
                // "type" extra replaces it.
                if(deepLink.getBooleanQueryParameter("referral", false)) {
                    loginType = 4;
                }
            }
        }
        routeToInitialScreen();
    }

    private void handleDynamicLinkFailure(Exception e) {
        Log.e("failure", e.toString());
        routeToInitialScreen();
    }

    /**
     * The language screen is chosen when the stored language id is 0 or no saved preferences
     * exist. It is posted 500 ms later on a Handler bound to the calling thread's looper.
     * Otherwise the stored locale is applied and the splash fragment is shown at once.
     */
    private void routeToInitialScreen() {
        if (startupPresenter.getLanguageId() == 0 || !startupPresenter.hasSavedPreferences()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLanguageScreen();
                }
            }, 500);
        } else {
            updateLocale();
            showSplashScreen();
        }
    }

    /**
     * Adds the language picker with English as its argument, under the tag that the fragment's
     * companion reports.
     */
    private void showLanguageScreen() {
        replaceFragment(LanguageSelectionFragment.Companion.newInstance(AppState.AppLanguage.ENGLISH), LanguageSelectionFragment.Companion.getTag(), R.id.contentFrame);
    }

    /**
     * Logs the Base64 SHA digest of each signing certificate and returns the last one, or null if
     * the lookup fails. "SHA" gives SHA-1: its 20 bytes encode to 28 Base64 characters, plus the
     * newline that Base64.DEFAULT appends. Exceptions are logged, not thrown.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retrieving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            // key is overwritten on each pass, so with several signatures the last one is
            // returned.
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            // Other exceptions, such as one from a null signatures array, are logged too; key then
            // holds whatever was computed before the failure.
            Log.e("Exception", e.toString());
        }

        return key;
    }

}
