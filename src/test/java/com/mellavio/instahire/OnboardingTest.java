/*
 * Drives the login and onboarding flow end to end under Robolectric, against one StubServer
 * started for the whole class: LoginActivity through the language choice, version check, phone
 * number and OTP, then JobsActivity with its filter, city screen and job-position dialog. Helpers
 * either seed state straight through the app's DataManager (signIn, signInNewUser, locateDevice)
 * or act as a user would (type, tap, submitCode), and AppHost.runUntil waits between steps for the
 * expected fragment, text or request. Every activity opened through launch is kept in launched, so
 * closeScreens can tear it down after each test. Assertions read back the JSON bodies the server
 * recorded and the codes PhoneAuthProvider reports as sent.
 */
package com.mellavio.instahire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.services.InstahirePushNotificationService;
import com.mellavio.instahire.ui.login.view.BrowseJobsFragment;
import com.mellavio.instahire.ui.login.view.LanguageSelectionFragment;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.ui.login.view.LoginFragment;
import com.mellavio.instahire.ui.login.view.OtpFragment;
import com.mellavio.instahire.ui.login.view.SelectPreferedCityFragment;
import com.mellavio.instahire.ui.login.view.SplashFragment;
import com.mellavio.instahire.ui.login.view.UpdateJobPreferenceDialogFragment;

import org.json.JSONObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Jobs 1-5 and the device token of job 19: start, language, log in, sign up, preferences. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Shared by all tests, so its request log keeps growing across them; last filters that log by
     * the current token.
     */
    private static StubServer server;
    /**
     * Holds every controller created by launch, in order; closeScreens destroys each one and
     * empties the list so the next test starts with none.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        AppHost.startProviders();
    }

    /**
     * Closes the screens a test opened, so that they stop hearing the app's events, and forgets the
     * last location (the app's statics outlive each test's Application).
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : launched) {
            // The calls follow the lifecycle's own order, so each screen gets the callbacks it
            // would get when closed on a device.
            screen.pause().stop().destroy();
        }
        launched.clear();
        ProfileTest.closeHome();
        // lastLocation is static, so a fix set by locateDevice in one test would otherwise be seen
        // by the next.
        AppState.lastLocation = null;
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() returns the activity already created, started and resumed, with its content
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    private static DataManager dataManager() {
        // Looked up on every call because each test runs with a new Application and a new
        // component.
        return ((InstaHireApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataRepository();
    }

    private static Fragment shown(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** Signs the number in through the app's data layer and stores the session as the OTP screen does. */
    private static void signIn(String phone) {
        DataManager data = dataManager();
        // blockingFirst waits for the first emitted response, so the whole session is stored
        // before any screen opens.
        LoginApiResponses$VerifyOtpResponse response = data.signUp(phone, "123456", "device", "model", "35", "60", "uid")
                .blockingFirst();
        data.setAccessToken(response.getToken());
        data.setEmployee(response.getEmployee());
        data.setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_SERVER);
        // Also stores a language id, as for a user who already passed the language choice.
        data.setLanguageId(1);
    }

    /** A user the server hasn't seen, signed up (through the app's data layer) with this preference, then signed in. */
    private static void signInNewUser(String phone, int categoryId, String category, int subCategoryId, String subCategory) {
        DataManager data = dataManager();
        // Only the token is kept at first, so completeSignUp runs under this number's session;
        // signIn afterwards stores the full session, including the employee.
        data.setAccessToken(data.signUp(phone, "123456", "device", "model", "35", "60", "uid").blockingFirst().getToken());
        EmployeeJobPreference preference = new EmployeeJobPreference();
        // chefIsAskedForTheKitchenPosition passes sub-category 0 and a null title here, which
        // leaves the user with a category but no position.
        preference.setMainCategoryId(categoryId);
        preference.setMainCategoryTitle(category);
        preference.setSubCategoryId(subCategoryId);
        preference.setSubCategoryTitle(subCategory);
        preference.setSkills(new ArrayList<>());
        data.completeSignUp(preference, "device", new SignUpData(), "60").blockingFirst();
        signIn(phone);
    }

    /** Location allowed and switched on, the device at the given place. */
    private static void locateDevice(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        // Grants both location permissions on the shadow application, so permission checks succeed
        // without a dialog.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Hands the fix to the shadow LocationManager for the GPS provider enabled above.
        shadowOf(locationManager).simulateLocation(location);
    }

    private static JobsActivity openJobsHome() throws InterruptedException {
        // After setup, idleMainLooper runs the tasks queued during start-up, so the caller sees
        // the settled home screen.
        JobsActivity jobs = launch(JobsActivity.class, JobsActivity.createIntent(RuntimeEnvironment.getApplication(), false, 0, 0, null));
        ShadowLooper.idleMainLooper();
        return jobs;
    }

    /** Types the text one key at a time, as the user does (the field reacts to each key). */
    private static void type(EditText field, String text) {
        // Appending one character at a time fires the field's text listeners once per key; setText
        // would fire one change with the whole string.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** From a fresh start through the language choice and the version check to the login screen. */
    private static LoginActivity openLogin() throws InterruptedException {
        LoginActivity activity = launch(LoginActivity.class, null);
        AppHost.runUntil(() -> shown(activity) instanceof LanguageSelectionFragment);
        activity.findViewById(R.id.continueButton).performClick();
        AppHost.runUntil(() -> shown(activity) instanceof LoginFragment);
        return activity;
    }

    /** Enters the phone number and asks for the code; returns the OTP screen. */
    private static View enterPhone(LoginActivity activity, String phone) throws InterruptedException {
        type(activity.findViewById(R.id.editTextPhoneNumber), phone);
        activity.findViewById(R.id.buttonLogin).performClick();
        AppHost.runUntil(() -> shown(activity) instanceof OtpFragment);
        // Returns the OTP fragment's root view, which submitCode then searches for its field and
        // button.
        return shown(activity).getView();
    }

    /** Types the code into the OTP screen and submits it. */
    private static void submitCode(View otpScreen, String code) {
        EditText field = otpScreen.findViewById(R.id.editTextOtp);
        // Clearing first makes a later submission on the same screen replace the earlier code
        // rather than extend it.
        field.setText("");
        type(field, code);
        ShadowLooper.idleMainLooper(); // a person's taps are frames apart (ButterKnife ignores a second tap in one frame)
        otpScreen.findViewById(R.id.buttonNext).performClick();
    }

    /** The text of the latest toast (the app's toasts have their own view). */
    private static String lastToast() {
        // getLatestToast is null when no toast has been shown, so this call fails unless one was.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The latest request of this session with this method and path (the app reads and writes some paths both ways). */
    private static StubServer.Recorded last(String method, String path) {
        // The loop keeps overwriting found, so it returns the newest match, or null when there is
        // none; tests use that null to prove nothing was sent.
        StubServer.Recorded found = null;
        for (StubServer.Recorded request : server.requests()) {
            if (request.method().equals(method) && request.path().equals(path)
                    && dataManager().getAccessToken().equals(request.headers().get("authorization"))) {
                found = request;
            }
        }
        return found;
    }

    private static Fragment cityScreen(JobsActivity jobs) {
        return jobs.getSupportFragmentManager().findFragmentByTag(SelectPreferedCityFragment.getFragmentTag());
    }

    private static Fragment chefDialog(JobsActivity jobs) {
        return jobs.getSupportFragmentManager().findFragmentByTag(UpdateJobPreferenceDialogFragment.getFragmentTag());
    }

    /** Waits for the activity to start the given screen and returns the intent it started it with. */
    private static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        AppHost.runUntil(() -> {
            // Drains started intents oldest first and stops at the first match; intents for other
            // screens seen before it are used up, and later ones stay queued.
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(activity).getNextStartedActivity()) {
                // Implicit intents have no component and are skipped.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the visible view showing the text, as a finger does: its row in a list, or its clickable parent. */
    private static void tap(View root, String text) {
        // Finds the first visible text match, then climbs its parents until one is clickable or
        // sits directly inside an AdapterView.
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on the screen", view);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        // A clickable view is clicked directly; a list row instead goes through performItemClick
        // with its position and id, as the list's own item listener expects.
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        // Runs what the click posted, so the caller sees its result.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * string exactly; a view that is not VISIBLE is skipped along with everything under it.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void updateRequiredShowsTheStorePrompt() throws Exception {
        // 61 is one above the app_version=60 that the check sends (asserted below), which forces
        // an update; the finally block puts back 40, because the server is shared with later
        // tests.
        server.setMinAppVersion(61);
        try {
            LoginActivity activity = launch(LoginActivity.class, null);
            AppHost.runUntil(() -> shown(activity) instanceof LanguageSelectionFragment);
            activity.findViewById(R.id.continueButton).performClick();
            // The splash fragment alone is not enough here: the wait also needs the update button
            // to be visible.
            AppHost.runUntil(() -> shown(activity) instanceof SplashFragment
                    && activity.findViewById(R.id.button).getVisibility() == View.VISIBLE);

            assertEquals(activity.getString(R.string.update_required),
                    ((TextView) activity.findViewById(R.id.textViewUpdateRequired)).getText().toString());
            tap(activity.findViewById(R.id.contentFrame), activity.getString(R.string.update));
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store intent must view the details page for this app's package id.
            assertTrue(store.getDataString().endsWith("details?id=com.mellavio.instahire"));
            assertTrue(server.lastRequest("v1/check_for_update/").path().contains("app_version=60"));
        } finally {
            server.setMinAppVersion(40);
        }
    }

    @Test
    public void validSessionOpensTheJobsHome() throws Exception {
        // With a stored session the launcher skips both the language choice and the login, starts
        // JobsActivity and finishes itself.
        signIn("9876543210");
        LoginActivity activity = launch(LoginActivity.class, null);
        started(activity, JobsActivity.class);

        assertTrue(activity.isFinishing());
        // The validation call sends the stored token as the whole authorization header.
        assertEquals(dataManager().getAccessToken(), server.lastRequest("v1/validate_token/").headers().get("authorization"));
    }

    @Test
    public void sessionTheServerNoLongerKnowsGoesToTheLogin() throws Exception {
        // A token the server does not know; the header asserted below shows the value sent
        // unchanged.
        dataManager().setAccessToken("expired");
        dataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_SERVER);
        dataManager().setLanguageId(1);
        LoginActivity activity = launch(LoginActivity.class, null);
        AppHost.runUntil(() -> shown(activity) instanceof LoginFragment);
        assertEquals("Token expired", server.lastRequest("v1/validate_token/").headers().get("authorization"));
    }

    @Test
    public void choosingHindiStoresItsLanguage() throws Exception {
        LoginActivity activity = launch(LoginActivity.class, null);
        AppHost.runUntil(() -> shown(activity) instanceof LanguageSelectionFragment);
        // Tapping the label, not the radio button itself, must check Hindi and clear English.
        activity.findViewById(R.id.hindiTextView).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.hindiRadioButton)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.englishRadioButton)).isChecked());
        activity.findViewById(R.id.continueButton).performClick();

        AppHost.runUntil(() -> shown(activity) instanceof LoginFragment);
        assertEquals(2, dataManager().getLanguageId());
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        // The login button carries the Hindi resource text, which shows the locale changed before
        // the login fragment was inflated.
        assertEquals("आगे", ((TextView) activity.findViewById(R.id.buttonLogin)).getText().toString());
    }

    @Test
    public void existingUserLogsInWithTheCodeSent() throws Exception {
        LoginActivity activity = openLogin();
        View otp = enterPhone(activity, "9876543210");
        // getCodeSentTo takes the number with its +91 prefix, while the phone field takes the ten
        // digits.
        submitCode(otp, PhoneAuthProvider.getCodeSentTo("+919876543210"));
        Intent home = started(activity, JobsActivity.class);

        // The verify body carries the bare ten-digit number and the code exactly as typed.
        JSONObject sent = new JSONObject(server.lastRequest("v1.1/otp/verify/").body());
        assertEquals("9876543210", sent.getString("phone_number"));
        assertEquals(PhoneAuthProvider.getCodeSentTo("+919876543210"), sent.getString("otp"));
        // started only captures the intent, so the test launches JobsActivity with it itself to
        // check what the home screen shows.
        JobsActivity jobs = launch(JobsActivity.class, home);
        AppHost.runUntil(() -> "Asha Verma".contentEquals(((TextView) jobs.findViewById(R.id.textViewEmployeeName)).getText()));
        assertEquals("Commis Chef", ((TextView) jobs.findViewById(R.id.textViewJobType)).getText().toString());
    }

    @Test
    public void resendSendsANewCodeThatSignsIn() throws Exception {
        LoginActivity activity = openLogin();
        View otp = enterPhone(activity, "9812345670");
        String first = PhoneAuthProvider.getCodeSentTo("+919812345670");
        TextView resend = otp.findViewById(R.id.textViewResendCode);
        // Resend is off right after a code is sent; idling 31 seconds of main-looper time must be
        // enough to turn it back on.
        assertFalse(resend.isEnabled());

        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        resend.performClick();
        // Waits until a different code is reported for this number, which proves a new one was
        // sent.
        AppHost.runUntil(() -> !first.equals(PhoneAuthProvider.getCodeSentTo("+919812345670")));
        assertEquals("OTP sent to + 91 - 9812345670", lastToast());
        // Sending again restarts the wait, so resend is off once more.
        assertFalse(resend.isEnabled());

        String second = PhoneAuthProvider.getCodeSentTo("+919812345670");
        submitCode(otp, second);
        // This number ends on the job-browsing screen rather than JobsActivity, unlike the
        // existing user above.
        AppHost.runUntil(() -> shown(activity) instanceof BrowseJobsFragment);
        assertTrue(server.lastRequest("v1.1/otp/verify/").body().contains("\"otp\":\"" + second + "\""));
    }

    @Test
    public void mistakesOnTheLoginScreensSendNothing() throws Exception {
        LoginActivity activity = openLogin();
        EditText phone = activity.findViewById(R.id.editTextPhoneNumber);
        type(phone, "98123");
        activity.findViewById(R.id.buttonLogin).performClick();
        // Five digits set an error on the field, request no code and leave the login screen in
        // place.
        assertEquals(activity.getString(R.string.error_invalid_phone_number), phone.getError().toString());
        assertNull(PhoneAuthProvider.getCodeSentTo("+9198123"));
        assertTrue(shown(activity) instanceof LoginFragment);

        // Clears the short number so that enterPhone types a full one.
        phone.setText("");
        View otp = enterPhone(activity, "9811111111");
        // Three digits fail the six-digit check before anything is verified.
        submitCode(otp, "123");
        assertEquals("OTP should be 6 digit", lastToast());
        // Picks a six-digit code that must differ from the one sent: 000000, or 111111 when 000000
        // happens to be the real code.
        String wrong = PhoneAuthProvider.getCodeSentTo("+919811111111").equals("000000") ? "111111" : "000000";
        submitCode(otp, wrong);
        AppHost.runUntil(() -> lastToast().contains("code used to create the phone auth credential is invalid"));
        // No recorded body mentions this number at all, so neither mistake reached the server.
        assertTrue(server.requests().stream().noneMatch(r -> r.body().contains("9811111111")));
    }

    @Test
    public void newUserChoosesJobSkillsAndCityThenReachesTheJobsHome() throws Exception {
        // The device is located before login, so the city request below carries latitude 18.5362.
        locateDevice(18.5362, 73.894);
        LoginActivity activity = openLogin();
        View otp = enterPhone(activity, "9700000001");
        submitCode(otp, PhoneAuthProvider.getCodeSentTo("+919700000001"));
        // Waits for the fragment and for its categories to load, since "Kitchen" appears only once
        // they do.
        AppHost.runUntil(() -> shown(activity) instanceof BrowseJobsFragment && find(shown(activity).getView(), "Kitchen") != null);

        View browse = shown(activity).getView();
        tap(browse, "Kitchen");
        tap(browse, "Tandoor Chef");
        // Choosing the position opens a skills dialog titled with that position.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "Select your skills in Tandoor Chef"));
        tap(dialog, "Tandoor");
        tap(dialog, activity.getString(R.string.label_done));
        tap(browse, activity.getString(R.string.button_text_next));
        AppHost.runUntil(() -> shown(activity) instanceof SelectPreferedCityFragment && find(shown(activity).getView(), "Pune") != null);

        // Leaving the browse screen posted the profile, and the city screen appearing shows that
        // request has finished.
        JSONObject profile = new JSONObject(server.lastRequest("v3/user_profile/").body());
        assertEquals("9700000001", profile.getString("phone_number"));
        // job_preferences is a JSON string inside the JSON body, so it is parsed a second time.
        JSONObject preference = new JSONObject(profile.getString("job_preferences"));
        assertEquals(14, preference.getInt("sub_category_id"));
        // 14 and 102 are the ids the server gives Tandoor Chef and the Tandoor skill.
        assertEquals(102, preference.getJSONArray("skills").getJSONObject(0).getInt("id"));
        View cities = shown(activity).getView();
        tap(cities, "Pune");
        tap(cities, activity.getString(R.string.button_text_next));
        Intent home = started(activity, JobsActivity.class);

        JSONObject cityPreference = new JSONObject(last("PUT", "v2/city_preferences/").body());
        // The chosen city ids are sent as a string, here the single id of Pune.
        assertEquals("4", cityPreference.getString("selected_city_ids"));
        assertEquals("18.5362", cityPreference.getString("latitude"));
        JobsActivity jobs = launch(JobsActivity.class, home);
        AppHost.runUntil(() -> "Pune".contentEquals(((TextView) jobs.findViewById(R.id.textViewCity)).getText()));
        assertEquals("Tandoor Chef", ((TextView) jobs.findViewById(R.id.textViewJobType)).getText().toString());
    }

    @Test
    public void signUpWithoutASkillShowsItsMessageAndSendsNothing() throws Exception {
        LoginActivity activity = openLogin();
        View otp = enterPhone(activity, "9700000004");
        submitCode(otp, PhoneAuthProvider.getCodeSentTo("+919700000004"));
        AppHost.runUntil(() -> shown(activity) instanceof BrowseJobsFragment && find(shown(activity).getView(), "Kitchen") != null);

        View browse = shown(activity).getView();
        tap(browse, "Kitchen");
        tap(browse, "Commis Chef");
        // Done with no skill ticked shows a toast and keeps no position, so Next then complains
        // that no position was chosen.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.label_done));
        assertEquals(activity.getString(R.string.error_please_select_atleast_one_skill), lastToast());
        tap(browse, activity.getString(R.string.button_text_next));
        assertEquals(activity.getString(R.string.error_please_choose_atleast_one_job_position), lastToast());
        assertTrue(shown(activity) instanceof BrowseJobsFragment);
        // A null from last means this user's profile was never posted.
        assertNull(last("POST", "v3/user_profile/"));
    }

    @Test
    public void jobsFilterUpdatesTheJobPreferenceAndCity() throws Exception {
        // A user whose saved preference is Commis Chef in Kitchen.
        signInNewUser("9700000002", 1, "Kitchen", 11, "Commis Chef");
        JobsActivity jobs = openJobsHome();
        jobs.findViewById(R.id.imageViewFilter).performClick();
        AppHost.runUntil(() -> find(jobs.findViewById(R.id.container), "Kitchen") != null);

        View filter = jobs.findViewById(R.id.container);
        assertNotNull(find(filter, jobs.getString(R.string.jobs_filter)));
        // Taps Kitchen, then Service, whose Waiter position opens the skills dialog.
        tap(filter, "Kitchen");
        tap(filter, "Service");
        tap(filter, "Waiter");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, "Order taking");
        tap(dialog, jobs.getString(R.string.label_done));
        tap(filter, jobs.getString(R.string.choose_city));
        tap(filter, "Mumbai");
        tap(filter, jobs.getString(R.string.button_text_save));
        // The preference is saved after the cities, so the job type follows the city.
        AppHost.runUntil(() -> "Mumbai".contentEquals(((TextView) jobs.findViewById(R.id.textViewCity)).getText())
                && "Waiter".contentEquals(((TextView) jobs.findViewById(R.id.textViewJobType)).getText()));
        // The preference string sits inside the PUT body, so it is parsed twice.
        JSONObject preference = new JSONObject(new JSONObject(last("PUT", "v1.1/user/job_preferences/").body()).getString("job_preferences"));
        assertEquals(21, preference.getInt("sub_category_id"));
        assertEquals(201, preference.getJSONArray("skills").getJSONObject(0).getInt("id"));
        // Mumbai is sent as city id 2.
        assertEquals("2", new JSONObject(last("PUT", "v2/city_preferences/").body()).getString("selected_city_ids"));
    }

    @Test
    public void profileJobTypeSavedUnchangedClosesTheScreen() throws Exception {
        AppHost.signInSeedUser(server);
        // Opens the account page with ProfileTest's helpers, which closeScreens tears down through
        // ProfileTest.closeHome.
        JobsActivity jobs = ProfileTest.openAccount();
        ProfileTest.click(ProfileTest.account(jobs).findViewById(R.id.textViewBrowseJobs));
        AppHost.runUntil(() -> ProfileTest.top(jobs) instanceof BrowseJobsFragment
                && find(ProfileTest.top(jobs).getView(), "Commis Chef") != null);

        // Saving without changing the job type must still leave the browse screen.
        tap(ProfileTest.top(jobs).getView(), jobs.getString(R.string.button_text_save));
        AppHost.runUntil(() -> !(ProfileTest.top(jobs) instanceof BrowseJobsFragment));
    }

    @Test
    public void citiesSavedFromTheJobsHomeCloseTheCityScreen() throws Exception {
        signInNewUser("9700000005", 1, "Kitchen", 11, "Commis Chef");
        JobsActivity jobs = openJobsHome();
        // Added under the same tag that cityScreen looks up.
        jobs.replaceFragment(SelectPreferedCityFragment.newInstance(true), SelectPreferedCityFragment.getFragmentTag(), R.id.container);
        AppHost.runUntil(() -> cityScreen(jobs) != null && find(cityScreen(jobs).getView(), "Pune") != null);

        tap(cityScreen(jobs).getView(), "Pune");
        tap(cityScreen(jobs).getView(), jobs.getString(R.string.button_text_save));
        // Saving removes the screen, so the lookup by tag returns null.
        AppHost.runUntil(() -> cityScreen(jobs) == null);
        assertEquals("4", new JSONObject(last("PUT", "v2/city_preferences/").body()).getString("selected_city_ids"));
    }

    @Test
    public void chefIsAskedForTheKitchenPosition() throws Exception {
        // Sub-category 0 with no title leaves the user with a category but no position, and the
        // jobs home then opens the dialog that asks for one.
        signInNewUser("9700000003", 1, "Kitchen", 0, null);
        JobsActivity jobs = openJobsHome();
        AppHost.runUntil(() -> chefDialog(jobs) != null && chefDialog(jobs).getView() != null);

        View dialog = chefDialog(jobs).getView();
        tap(dialog, "Tandoor Chef");
        tap(dialog, jobs.getString(R.string.update));
        // Updating before a skill is chosen only shows a toast, and no preference is sent.
        assertEquals(jobs.getString(R.string.message_select_atleast_one_skill), lastToast());
        assertNull(last("PUT", "v1.1/user/job_preferences/"));
        tap(dialog, "Tandoor");
        tap(dialog, jobs.getString(R.string.update));
        // The dialog is found by tag, so null means it has closed after saving.
        AppHost.runUntil(() -> chefDialog(jobs) == null);

        assertEquals("Tandoor Chef", ((TextView) jobs.findViewById(R.id.textViewJobType)).getText().toString());
        JSONObject preference = new JSONObject(new JSONObject(last("PUT", "v1.1/user/job_preferences/").body()).getString("job_preferences"));
        assertEquals(14, preference.getInt("sub_category_id"));
        assertEquals(102, preference.getJSONArray("skills").getJSONObject(0).getInt("id"));
    }

    @Test
    public void chefPositionWithoutASkillListAsksForASkill() throws Exception {
        signInNewUser("9700000006", 1, "Kitchen", 11, "Commis Chef");
        JobsActivity jobs = openJobsHome();
        // A Kitchen category whose only position has no skills in the JSON; the dialog must still
        // demand a skill.
        JobPosition kitchen = new Gson().fromJson(
                "{\"id\": 1, \"title\": \"Kitchen\", \"sub_categories\": [{\"id\": 15, \"title\": \"Kitchen Helper\"}]}", JobPosition.class);
        // Shown under the tag that chefDialog looks up.
        UpdateJobPreferenceDialogFragment.newInstance(kitchen).show(jobs.getSupportFragmentManager(), UpdateJobPreferenceDialogFragment.getFragmentTag());
        AppHost.runUntil(() -> chefDialog(jobs) != null && chefDialog(jobs).getView() != null);

        tap(chefDialog(jobs).getView(), "Kitchen Helper");
        tap(chefDialog(jobs).getView(), jobs.getString(R.string.update));
        assertEquals(jobs.getString(R.string.message_select_atleast_one_skill), lastToast());
        assertNull(last("PUT", "v1.1/user/job_preferences/"));
    }

    @Test
    public void deviceTokenIsRegisteredWithTheServer() throws Exception {
        signIn("9876543210");
        openJobsHome();
        // Opening the jobs home must post the device token for this session.
        AppHost.runUntil(() -> last("POST", "v1/register/device/") != null);
        JSONObject sent = new JSONObject(last("POST", "v1/register/device/").body());
        // The body carries the current instance token and the instance id.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), sent.getString("device_token"));
        assertEquals(FirebaseInstanceId.getInstance().getId(), sent.getString("firebase_instance_id"));

        // A renewed token passed to the push service triggers a new registration containing it.
        Robolectric.setupService(InstahirePushNotificationService.class).onNewToken("renewed-token");
        AppHost.runUntil(() -> last("POST", "v1/register/device/").body().contains("renewed-token"));
        // The instance id stays the same when the token changes.
        assertEquals(FirebaseInstanceId.getInstance().getId(),
                new JSONObject(last("POST", "v1/register/device/").body()).getString("firebase_instance_id"));
    }
}
