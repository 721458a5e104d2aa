/*
 * Runs LoginActivity and OpenPlayStoreActivity under Robolectric against one StubServer, which is
 * started before the class runs and stopped after it, with AppHost.startProviders called before
 * each test. Each test launches a screen, reads which fragment fills contentFrame through shown,
 * and waits on that with AppHost.runUntil before asserting on views, stored settings or the
 * requests the server recorded.
 */
package com.mellavio.instahire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.ui.login.view.LanguageSelectionFragment;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.ui.login.view.LoginFragment;
import com.mellavio.instahire.ui.login.view.OpenPlayStoreActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The start from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * One server serves the whole class, so lastRequest can also see requests made by earlier
     * tests.
     */
    private static StubServer server;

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
     * Returns the fragment currently in contentFrame, or null before the activity has added one;
     * the instanceof checks in the tests are simply false for null.
     */
    private static Fragment shown(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void freshInstallShowsTheLanguageChoice() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // On a fresh install the screen settles on the language choice, and finding the Kannada
        // entry shows its layout was inflated.
        AppHost.runUntil(() -> shown(activity) instanceof LanguageSelectionFragment);
        assertNotNull(activity.findViewById(R.id.kannadaTextView));
    }

    @Test
    public void chosenLanguageWithoutSessionReachesTheLogin() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        AppHost.runUntil(() -> shown(activity) instanceof LanguageSelectionFragment);
        // Continuing without touching the selection keeps the default, which is read back below as
        // language id 1.
        activity.findViewById(R.id.continueButton).performClick();

        AppHost.runUntil(() -> shown(activity) instanceof LoginFragment);
        InstaHireApplication application = (InstaHireApplication) RuntimeEnvironment.getApplication();
        assertEquals(1, application.getAppComponent().getDataRepository().getLanguageId());
        // Reaching the login is only half the check: the version-check request must also have been
        // sent.
        assertNotNull(server.lastRequest("v1/check_for_update/"));
    }

    @Test
    public void linkWithAJobIdThatIsNoNumberStillStarts() throws Exception {
        // The inner link carries a jobId that is not a number, and the test passes as long as the
        // activity still reaches the language choice.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instahire.page.link/?link="
                + Uri.encode("https://instahire.example/job?jobId=abc")));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        AppHost.runUntil(() -> shown(activity) instanceof LanguageSelectionFragment);
    }

    @Test
    public void storeLinkOpensTheWebPageWithoutAStoreApp() {
        Application application = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric refuses to start an activity that nothing resolves,
        // so only intents given a handler here can be started.
        shadowOf(application).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mellavio.instahire"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Only this web intent gets a handler, so the web page is the one thing
        // OpenPlayStoreActivity can open.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, browser);

        OpenPlayStoreActivity activity = Robolectric.setupActivity(OpenPlayStoreActivity.class);
        // getNextStartedActivity returns the oldest intent the activity started, and its URI must
        // be the web page.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
