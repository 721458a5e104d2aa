/*
 * Drives the jobs home of the signed-in seed user end to end under Robolectric. Each test starts
 * JobsActivity, or reaches it from a push notification through LoginActivity, then taps views
 * found by their exact shown text and lets the app run with AppHost.runUntil. It checks both the
 * screen and the requests the StubServer recorded. The server starts once for the class; before
 * each test the Facebook provider is created and a session stored. Helpers capture started intents
 * and posted notifications, read request bodies and later requests, and supply a calendar content
 * provider and the pull-to-refresh callback, which Robolectric lacks.
 */
package com.mellavio.instahire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellavio.instahire.ui.jobs.view.ExpiredJobsFragment;
import com.mellavio.instahire.ui.jobs.view.JobDetailFragment;
import com.mellavio.instahire.ui.jobs.view.JobsFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.PendingInterviewConfirmationFragment;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.ui.jobs.view.SelectInterviewDateBottomSheet;
import com.mellavio.instahire.ui.jobs.view.ReferDialogFragment;
import com.mellavio.instahire.services.InstahirePushNotificationService;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.ui.profile.view.ReferAndEarnFragment;
import com.mellavio.instahire.ui.profile.view.ReferAndEarnTermsFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** The jobs tab of the signed-in seed user: open jobs, job detail, applications, interviews, alerts, referral, push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class JobsTabTest {

    /**
     * One server for all tests in the class, so its request log keeps growing; tests take a count
     * before an action and look only at the requests after it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before the application of any test is created, so every test's app reads this
        // server's address.
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Done for each test because Robolectric creates a new application for every test.
        AppHost.startProviders();
        // The session is stored before any activity starts, so JobsActivity opens signed in.
        AppHost.signInSeedUser(server);
    }

    /** The device knows it is in Koramangala (the seed user's area). */
    private static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted to the application, so the app's permission checks
        // succeed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabled, so the GPS provider reports itself available.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.9352);
        location.setLongitude(77.6245);
        location.setTime(System.currentTimeMillis());
        // Simulated as the current GPS location; these coordinates are the ones expected in the
        // nearby-jobs query and in the application body.
        shadowOf(locationManager).simulateLocation(location);
    }

    /** The jobs home as the launcher opens it for a signed-in user; type 4 opens refer and earn over it. */
    private static JobsActivity startHome(int type) {
        // setup runs create, start, resume and makes the activity visible, so its fragments are
        // added before the test looks for them.
        return Robolectric.buildActivity(JobsActivity.class,
                JobsActivity.createIntent(RuntimeEnvironment.getApplication(), false, 0, type, null)).setup().get();
    }

    /** The shown view whose text is exactly this, or null. */
    private static TextView withText(View root, String text) {
        // A null root has nothing to search, and a hidden or gone view hides its whole subtree, so
        // nothing inside it is matched.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, so a view whose text only contains the string
        // does not match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first in child order; the first match found wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(RecyclerView list, String text) {
        // The text must be shown in the list; otherwise view is null and the loop throws.
        View view = withText(list, text);
        // Climbs until the parent is the list itself, which makes view the whole row.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Fragment onTop(JobsActivity activity) {
        // The fragment shown in the activity's container, or null when the container is empty;
        // screens opened over the tabs go there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void openJobsNearbyByCityPagedAndRefreshedWithTheReferralBanner() throws Exception {
        // Location must be known before the home starts, so its first load is the nearby request
        // with these coordinates.
        grantLocation();
        // The count of requests so far; requestsSince(start) then lists only the requests this
        // test caused.
        int start = server.requests().size();
        JobsActivity activity = startHome(0);
        RecyclerView list = activity.findViewById(R.id.recyclerViewOpenJobs);
        // Waits until a row of the first page is on screen.
        AppHost.runUntil(() -> withText(list, "Green Leaf Cafe") != null);
        assertTrue(requestsSince(start).contains("v3/jobs/nearby/?page=1&latitude=12.9352&longitude=77.6245"));

        // Scrolling to the end asks for the next page.
        AppHost.runUntil(() -> {
            // Each round scrolls 2000 pixels further down and then idles the app, until a page 2
            // request appears after start.
            list.scrollBy(0, 2000);
            return requestsSince(start).stream().anyMatch(path -> path.startsWith("v3/jobs/nearby/?page=2"));
        });
        // The request alone is not enough: the count passing 20 shows that rows were appended to
        // the list.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > 20);

        // Pulling down reloads the first page, and paging starts again from there.
        int before = server.requests().size();
        // The refresh must ask for page 1 again with the same coordinates, seen among the requests
        // after before.
        pullToRefresh(activity.findViewById(R.id.storeListSwipeRefreshLayout));
        AppHost.runUntil(() -> requestsSince(before).contains("v3/jobs/nearby/?page=1&latitude=12.9352&longitude=77.6245"));
        AppHost.runUntil(() -> {
            // A second page 2 request after the refresh shows that paging started over from page
            // 1.
            list.scrollBy(0, 2000);
            return requestsSince(before).stream().anyMatch(path -> path.startsWith("v3/jobs/nearby/?page=2"));
        });

        // The city tab lists the jobs of the first preferred city.
        activity.findViewById(R.id.textViewCity).performClick();
        // Both the request and a row must be present before the exact query is checked.
        AppHost.runUntil(() -> server.lastRequest("v3/jobs/city/") != null && withText(list, "Masala Junction") != null);
        // lastRequest matches by prefix, as the query string here shows; the full path must carry
        // page 1 and the first preferred city.
        assertEquals("v3/jobs/city/?page=1&city=Bengaluru", server.lastRequest("v3/jobs/city/").path);

        // The referral banner is shown once; inviting opens refer and earn.
        Fragment jobs = activity.getSupportFragmentManager().getFragments().get(0);
        // The banner is a child fragment of the jobs fragment, tagged with its class name.
        Fragment banner = jobs.getChildFragmentManager().findFragmentByTag(ReferDialogFragment.class.getName());
        int beforeInvite = server.requests().size();
        banner.requireView().findViewById(R.id.btnInvite).performClick();
        // Inviting puts refer and earn in the container, and that screen asks for the referral
        // data.
        AppHost.runUntil(() -> onTop(activity) instanceof ReferAndEarnFragment && requestsSince(beforeInvite).contains("v1.2/referral/"));
    }

    @Test
    public void theReferralBannerClosedAtOnceLeavesTheHomeRunning() throws Exception {
        JobsActivity activity = startHome(0);
        Fragment jobs = activity.getSupportFragmentManager().getFragments().get(0);
        // The banner is added after the home starts, so the test waits for it before closing it.
        AppHost.runUntil(() -> jobs.getChildFragmentManager().findFragmentByTag(ReferDialogFragment.class.getName()) != null);
        Fragment banner = jobs.getChildFragmentManager().findFragmentByTag(ReferDialogFragment.class.getName());
        banner.requireView().findViewById(R.id.ivClose).performClick();
        // Idles one second of looper time so that the close and the fragment removal it starts are
        // carried out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(banner.isAdded());
    }

    @Test
    public void aRecreatedHomeKeepsOneCopyOfTheScreensItWasOpenedOn() {
        // Opened with 1001 and type 4, the home shows a job detail and refer and earn at the same
        // time.
        ActivityController<JobsActivity> home = Robolectric.buildActivity(JobsActivity.class,
                JobsActivity.createIntent(RuntimeEnvironment.getApplication(), false, 1001, 4, null)).setup();
        // recreate destroys the activity and builds a new one from its saved state, with the same
        // intent.
        home.recreate();
        List<Fragment> fragments = home.get().getSupportFragmentManager().getFragments();
        // The intent would open the same screens again, so finding each screen once shows that
        // restored fragments were not joined by fresh copies.
        assertEquals(1, fragments.stream().filter(fragment -> fragment instanceof JobDetailFragment).count());
        assertEquals(1, fragments.stream().filter(fragment -> fragment instanceof ReferAndEarnFragment).count());
    }

    @Test
    public void jobDetailSharesAndAppliesWithTheLocationOnceTheProfileIsCompleted() throws Exception {
        // This location feeds the application body checked at the end.
        grantLocation();
        JobsActivity activity = startHome(0);
        RecyclerView list = activity.findViewById(R.id.recyclerViewOpenJobs);
        // The city list holds the job used here.
        activity.findViewById(R.id.textViewCity).performClick();
        AppHost.runUntil(() -> withText(list, "Masala Junction") != null);
        int before = server.requests().size();
        tapRow(list, "Masala Junction");
        // The detail makes its own request for job 1001, which loads the text being waited on.
        AppHost.runUntil(() -> onTop(activity) instanceof JobDetailFragment && withText(activity.findViewById(R.id.container), "Tandoor Chef") != null);
        assertTrue(requestsSince(before).contains("v1/jobs/1001/"));
        View detail = onTop(activity).requireView();

        detail.findViewById(R.id.textViewShare).performClick();
        // nextStarted skips other started activities, such as permission requests, until the
        // chooser.
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's text is the
        // message shared.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // %3D is the percent-encoded '=', so the shared link carries jobId=1001 in encoded form.
        assertTrue(shared, shared.startsWith("Tandoor Chef job at Masala Junction") && shared.contains("jobId%3D1001"));

        // The seed user has no photo yet: applying first asks to complete the profile.
        detail.findViewById(R.id.buttonApply).performClick();
        // Because the profile is not complete, applying first opens PromptActivity.
        Intent prompt = nextStarted(PromptActivity.class.getName());
        // Delivers the prompt's result to the activity as if the user had finished it with the
        // profile completed, which lets the apply go ahead.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra("isProfileCompleted", true));
        AppHost.runUntil(() -> server.lastRequest("v1/jobs/apply/") != null
                && ((TextView) detail.findViewById(R.id.buttonApply)).getText().toString().equals("Applied"));
        // The body of the last non-GET request to the apply path.
        JsonObject application = body("v1/jobs/apply/");
        assertEquals(1001, application.get("id").getAsLong());
        // The coordinates sent are the ones simulated in grantLocation.
        assertEquals("12.9352", application.getAsJsonObject("current_location").get("lat").getAsString());
        assertEquals("77.6245", application.getAsJsonObject("current_location").get("lon").getAsString());
        // Once applied, the button is disabled, so a second apply cannot be sent from it.
        assertFalse(detail.findViewById(R.id.buttonApply).isEnabled());
    }

    @Test
    public void appliedJobsAndTheExpiredApplications() throws Exception {
        JobsActivity activity = startHome(0);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tab 1 is the applied jobs page.
        tabs.getTabAt(1).view.performClick();
        // The applied page is child fragment 1 of the jobs fragment, in tab order.
        Fragment applied = ((JobsFragment) activity.getSupportFragmentManager().getFragments().get(0)).getChildFragmentManager().getFragments().get(1);
        RecyclerView list = applied.requireView().findViewById(R.id.recyclerView);
        AppHost.runUntil(() -> withText(list, "Coastal Tiffins") != null && withText(list, "Green Leaf Cafe") != null);
        // The applied list asks only for applications that have not expired.
        assertEquals("v1.1/jobs/apply/?is_expired=false", server.lastRequest("v1.1/jobs/apply/").path);

        // The entry that opens the expired applications is a view inside the list.
        list.findViewById(R.id.textViewExpiredApplications).performClick();
        AppHost.runUntil(() -> onTop(activity) instanceof ExpiredJobsFragment
                && withText(onTop(activity).requireView(), "Green Leaf Cafe") != null);
        // The expired screen asks for expired applications, and its single row is the job tapped
        // next.
        assertEquals("v1.1/jobs/apply/?is_expired=true", server.lastRequest("v1.1/jobs/apply/").path);
        RecyclerView expired = onTop(activity).requireView().findViewById(R.id.recyclerView);
        assertEquals(1, expired.getAdapter().getItemCount());

        // Tapping the expired row opens its detail, which shows the job as applied.
        tapRow(expired, "Green Leaf Cafe");
        AppHost.runUntil(() -> onTop(activity) instanceof JobDetailFragment
                && ((TextView) activity.findViewById(R.id.buttonApply)).getText().toString().equals("Applied"));
        // The detail requested job 1011 itself.
        assertNotNull(server.lastRequest("v1/jobs/1011/"));
    }

    @Test
    public void interviewsListedAndAPendingOneConfirmedIntoTheCalendar() throws Exception {
        // Both calendar permissions are granted, so the app's checks pass when it writes the
        // interview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registers CalendarProvider under the calendar authority and keeps the instance, so its
        // inserted rows can be read.
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        JobsActivity activity = startHome(0);
        tapBottomTab(activity, "Interviews");
        // After its tab is opened, the interviews page is the second fragment in the activity's
        // manager.
        Fragment interviews = activity.getSupportFragmentManager().getFragments().get(1);
        AppHost.runUntil(() -> withText(interviews.requireView(), "Coastal Tiffins") != null);
        assertNotNull(withText(interviews.requireView(), "Green Leaf Cafe"));

        // Interview 701 waits for an answer: its confirmation screen comes up over the list.
        AppHost.runUntil(() -> onTop(activity) instanceof PendingInterviewConfirmationFragment);
        // Taken once; answered checks this same view after the row has gone.
        View pending = onTop(activity).requireView();
        AppHost.runUntil(() -> withText(pending, "Green Leaf Cafe") != null);
        // rowButton finds the confirm button in the row that shows this restaurant, not the first
        // confirm button on the screen.
        rowButton(pending, "Green Leaf Cafe", R.id.buttonConfirm).performClick();
        // Both conditions must hold: the row left the screen, or the screen closed, and one event
        // was written to the calendar.
        AppHost.runUntil(() -> answered(pending, "Green Leaf Cafe") && calendar.events.size() == 1);
        JsonObject answer = body("v1.1/interview/");
        // The answer names interview 701 and accepts it.
        assertEquals(701, answer.get("id").getAsLong());
        assertTrue(answer.get("is_accepted").getAsBoolean());
        assertEquals("InstaHire interview", calendar.events.get(0).getAsString("title"));
        // One reminder row was inserted beside the event; CalendarProvider sorts rows by their URI
        // path.
        assertEquals(1, calendar.reminders.size());
    }

    @Test
    public void aPendingInterviewRescheduledThroughTheDateSheetAndRejected() throws Exception {
        JobsActivity activity = startHome(0);
        // The confirmation screen must show the row of the interview that is rescheduled.
        AppHost.runUntil(() -> onTop(activity) instanceof PendingInterviewConfirmationFragment
                && withText(onTop(activity).requireView(), "Masala Junction") != null);
        View pending = onTop(activity).requireView();
        rowButton(pending, "Masala Junction", R.id.buttonReschedule).performClick();
        // The sheet is added to the activity's fragment manager under its own tag.
        AppHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(SelectInterviewDateBottomSheet.getFragmentTag()) != null);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag(SelectInterviewDateBottomSheet.getFragmentTag()).requireView();
        // The sheet's time picker. setTime expects its first three children to be the hour, minute
        // and AM/PM wheels, in the order WheelTimePicker adds them.
        ViewGroup time = sheet.findViewById(R.id.vTimePicker);

        // 11:30 PM is outside interview hours: nothing is sent.
        setTime(time, 11, 30, Calendar.PM);
        // Counted after the time is set but before the first Next, so the later check covers both
        // attempts.
        int before = server.requests().size();
        sheet.findViewById(R.id.buttonNext).performClick();
        // The sheet shows this toast instead of sending the request.
        assertEquals("You can schedule interview between 8 am to 9 pm.", latestToast());

        // 10:30 AM lies inside the allowed hours.
        setTime(time, 10, 30, Calendar.AM);
        RecyclerView days = sheet.findViewById(R.id.calendarView);
        // The day strip needs at least three laid-out days before child 2 can be tapped.
        AppHost.runUntil(() -> days.getChildCount() > 2);
        // Child 2 is the day two days from today, as the expected date below shows.
        days.getChildAt(2).performClick();
        sheet.findViewById(R.id.buttonNext).performClick();
        AppHost.runUntil(() -> answered(pending, "Masala Junction"));
        // One request in total since before, which shows that the 11:30 PM attempt sent nothing.
        assertEquals(1, requestsSince(before).size());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        JsonObject reschedule = body("v1/interview/reschedule/");
        assertEquals(703, reschedule.get("interview_id").getAsLong());
        // The date is sent as day-month-year, a space, then hour:minute followed by AM or PM with
        // no space, matching the time set above.
        assertEquals(DateFormat.format("dd-MM-yyyy", day) + " 10:30AM", reschedule.get("reschedule_date").getAsString());

        // The interview still waits for an answer: pulling the list down brings it back, and it is rejected.
        while (onTop(activity) != null) {
            // Backs out of every screen in the container, idling after each step so the pop
            // completes, until the tabs are shown again.
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        tapBottomTab(activity, "Interviews");
        // Pulling the interviews list down reloads it, and the interview that still waits brings
        // its confirmation screen back.
        pullToRefresh(activity.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.swipeRefreshLayout));
        AppHost.runUntil(() -> onTop(activity) instanceof PendingInterviewConfirmationFragment
                && withText(onTop(activity).requireView(), "Masala Junction") != null);
        View again = onTop(activity).requireView();
        // This time the row is rejected.
        rowButton(again, "Masala Junction", R.id.buttonReject).performClick();
        AppHost.runUntil(() -> answered(again, "Masala Junction"));
        JsonObject answer = body("v1.1/interview/");
        assertEquals(703, answer.get("id").getAsLong());
        // The answer names interview 703 and declines it.
        assertFalse(answer.get("is_accepted").getAsBoolean());
    }

    @Test
    public void notificationsOpenTheJobTheyName() throws Exception {
        JobsActivity activity = startHome(0);
        tapBottomTab(activity, "Notifications");
        // After its tab is opened, the alerts page is the third fragment in the activity's
        // manager.
        View alerts = activity.getSupportFragmentManager().getFragments().get(2).requireView();
        RecyclerView list = alerts.findViewById(R.id.recyclerView);
        AppHost.runUntil(() -> withText(list, "A new Tandoor Chef job was posted near you.") != null);
        assertNotNull(withText(list, "You have an interview for Commis Chef at Green Leaf Cafe."));
        // The alerts come from the user notifications request.
        assertNotNull(server.lastRequest("v1.1/notification/user/"));

        int before = server.requests().size();
        // The tapped alert names job 1001, so its detail opens.
        tapRow(list, "A new Tandoor Chef job was posted near you.");
        AppHost.runUntil(() -> onTop(activity) instanceof JobDetailFragment
                && withText(onTop(activity).requireView(), "Masala Junction") != null);
        assertNotNull(withText(onTop(activity).requireView(), "Tandoor Chef"));
        // Job 1001's own request was made after the tap.
        assertTrue(requestsSince(before).contains("v1/jobs/1001/"));
    }

    @Test
    public void referAndEarnShowsTheCodeCopiesSharesAndOpensTheTerms() throws Exception {
        // Type 4 opens refer and earn over the home.
        JobsActivity activity = startHome(4);
        // Otherwise the pending interview's confirmation screen would be on top of refer and earn.
        closeInterviewPrompt(activity);
        // The referral code from the server's answer.
        AppHost.runUntil(() -> onTop(activity) instanceof ReferAndEarnFragment && withText(onTop(activity).requireView(), "4JC8LII") != null);
        View screen = onTop(activity).requireView();
        assertNotNull(withText(screen, "When your friend gets hired"));
        assertNotNull(withText(screen, "Rewards are credited within 7 days of the qualifying step."));

        screen.findViewById(R.id.imageViewCopyReferralCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the code shown.
        assertEquals("4JC8LII", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // latestToast reads the app's own toast view.
        assertEquals("Code copied", latestToast());

        screen.findViewById(R.id.buttonReferNow).performClick();
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared message ends with an invite link built from the code.
        assertTrue(shared, shared.endsWith("invite/4JC8LII"));

        screen.findViewById(R.id.textViewGoBack).performClick();
        // The terms screen opens over refer and earn.
        AppHost.runUntil(() -> onTop(activity) instanceof ReferAndEarnTermsFragment);
        WebView terms = onTop(activity).requireView().findViewById(R.id.webView);
        // The shadow reports the URL the web view loaded last, which must be the referral terms
        // page.
        assertEquals("https://jobportal.example/refer_and_earn", shadowOf(terms).getLastLoadedUrl());
    }

    @Test
    public void aPushMessageOpensTheAppOnTheJobOrReferralItNames() throws Exception {
        // setupService creates the service and calls its onCreate, so onMessageReceived can be
        // called directly.
        InstahirePushNotificationService service = Robolectric.setupService(InstahirePushNotificationService.class);
        Map<String, String> data = new HashMap<>();
        data.put("job_id", "1002");
        data.put("push_message_id", "pm-42");
        data.put("title", "A job near you");
        data.put("message", "Waiter at Masala Junction");
        // A data-only message, from whose keys the service builds the notification.
        service.onMessageReceived(new RemoteMessage(data));
        // Found by its text among all posted notifications.
        Notification notification = notification("Waiter at Masala Junction");
        assertEquals("A job near you", shadowOf(notification).getContentTitle().toString());

        // Tapping it starts the app at its launcher, which hands the job on to the jobs home.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        // The saved intent of the tap's PendingIntent starts LoginActivity, the launcher, which
        // then starts JobsActivity for the job.
        Robolectric.buildActivity(LoginActivity.class, tapped).setup();
        // Under Robolectric a started activity is only recorded, so the test builds JobsActivity
        // itself from the captured intent.
        Intent home = nextStarted(JobsActivity.class.getName());
        int before = server.requests().size();
        JobsActivity activity = Robolectric.buildActivity(JobsActivity.class, home).setup().get();
        // Waits for the job detail fragment and for both the job's request and the push message
        // report.
        AppHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(JobDetailFragment.Companion.getFragmentTag()) != null
                && requestsSince(before).contains("v1/jobs/1002/") && requestsSince(before).contains("v1/push_message/"));
        // The reported push message id is the one the message carried.
        assertEquals("pm-42", body("v1/push_message/").get("push_message_id").getAsString());
        // Closes the interview confirmation screen so that the job detail is on top.
        closeInterviewPrompt(activity);
        // The job's title is shown.
        assertNotNull(withText(onTop(activity).requireView(), "Waiter"));

        // A message naming the referral programme (type 4) opens refer and earn.
        data.clear();
        // Type 4 and no job id.
        data.put("type", "4");
        data.put("message", "Invite your friends");
        service.onMessageReceived(new RemoteMessage(data));
        Notification referral = notification("Invite your friends");
        // Same path as before: LoginActivity hands the captured intent on to JobsActivity.
        Robolectric.buildActivity(LoginActivity.class, shadowOf(referral.contentIntent).getSavedIntent()).setup();
        JobsActivity referralHome = Robolectric.buildActivity(JobsActivity.class, nextStarted(JobsActivity.class.getName())).setup().get();
        closeInterviewPrompt(referralHome);
        // Once the prompt is closed, refer and earn is on top.
        assertTrue(onTop(referralHome) instanceof ReferAndEarnFragment);
    }

    /**
     * The next activity the app starts with this action or of this class; others started
     * meanwhile (such as the system's permission requests) are passed over.
     */
    private static Intent nextStarted(String actionOrClass) throws InterruptedException {
        // An array so the polling lambda can store the match.
        Intent[] found = new Intent[1];
        AppHost.runUntil(() -> {
            // getNextStartedActivity removes each intent from the queue as it is read. Intents
            // that do not match are dropped, and the loop stops at a match, which leaves later
            // intents queued.
            for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null && found[0] == null;
                 next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                // Matches either the action or the component's class name; an intent without a
                // component is compared by its action alone.
                boolean match = actionOrClass.equals(next.getAction())
                        || next.getComponent() != null && actionOrClass.equals(next.getComponent().getClassName());
                found[0] = match ? next : null;
            }
            // Polled through runUntil, so the app keeps running until the intent has been started,
            // for up to ten seconds.
            return found[0] != null;
        });
        return found[0];
    }

    /** The notification on the device that says this. */
    private static Notification notification(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so such a notification never
            // matches a real text.
            if (text.equals(String.valueOf(shadowOf(notification).getContentText()))) {
                return notification;
            }
        }
        // Fails the test when no posted notification carries the text.
        throw new AssertionError("no notification says " + text);
    }

    /** The text of the app's last toast (its own view, with the text in R.id.text). */
    private static String latestToast() {
        // The app's toast carries its own view, so the text is read from that view's R.id.text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Sets the three wheels directly by index (hour, minute, AM/PM) without scroll events; amPm is
     * Calendar.AM or Calendar.PM, that is 0 or 1.
     */
    private static void setTime(ViewGroup picker, int hour, int minute, int amPm) {
        ((NumberPicker) picker.getChildAt(0)).setValue(hour);
        ((NumberPicker) picker.getChildAt(1)).setValue(minute);
        ((NumberPicker) picker.getChildAt(2)).setValue(amPm);
    }

    /** The row showing the text left the confirmation screen, or the screen closed with its last row. */
    private static boolean answered(View pending, String text) {
        // True when the confirmation screen's view was detached, which happens when it closes
        // after its last row, or when the row with the text is no longer shown.
        return !pending.isAttachedToWindow() || withText(pending, text) == null;
    }

    /** Waits for the interviews page, then leaves the confirmation screen it opens when some interview waits for an answer. */
    private static void closeInterviewPrompt(JobsActivity activity) throws InterruptedException {
        // The interviews page is fragment 1 of the activity; its list filling shows that the
        // interviews answer arrived.
        RecyclerView interviews = activity.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.recyclerView);
        AppHost.runUntil(() -> interviews.getAdapter().getItemCount() > 0);
        // Runs what that answer posted, so a confirmation screen is added before the check below.
        ShadowLooper.idleMainLooper();
        // Backs out until the confirmation screen is no longer on top.
        while (onTop(activity) instanceof PendingInterviewConfirmationFragment) {
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The title must be shown in the bottom navigation; its parent is the tab item that is
     * clicked.
     */
    private static void tapBottomTab(JobsActivity activity, String title) {
        ((View) withText(activity.findViewById(R.id.bottom_navigation), title).getParent()).performClick();
    }

    /** The button with this id in the list row that shows the text. */
    private static View rowButton(View screen, String text, int buttonId) {
        View view = withText(screen, text);
        // Climbs from the text until an ancestor contains the button. The first such ancestor is
        // the row, so a button from another row is never returned.
        while (view.findViewById(buttonId) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(buttonId);
    }

    /** The device's calendar provider, which Robolectric lacks: one calendar, and the events and reminders written to it. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Rows inserted under an events URI, in insertion order.
         */
        final List<ContentValues> events = new ArrayList<>();
        /**
         * Every other inserted row, reminders included.
         */
        final List<ContentValues> reminders = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Whatever is asked, one calendar with id 1 comes back, so the app always finds a
            // calendar to write into.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME});
            cursor.addRow(new Object[]{1, "Phone"});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Routes by path prefix: /events goes to events, and anything else goes to reminders.
            List<ContentValues> rows = uri.getPath().startsWith("/events") ? events : reminders;
            rows.add(values);
            // The new row's id is its 1-based position in its list; for example, the first event
            // gets id 1.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Reports one deleted row without removing anything.
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Changes nothing and reports zero updated rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The JSON body of the last request sent (not a GET) to this path. */
    private static JsonObject body(String path) {
        List<StubServer.Recorded> all = server.requests();
        // Scans from newest to oldest, so the most recent matching request wins. When none
        // matches, the index passes zero and get throws, which fails the test.
        for (int i = all.size() - 1; ; i--) {
            // A prefix match, so a path with a query string or an id still matches; GETs are
            // skipped because they carry no body.
            if (all.get(i).path.startsWith(path) && !all.get(i).method.equals("GET")) {
                return JsonParser.parseString(all.get(i).body).getAsJsonObject();
            }
        }
    }

    /** The paths of the requests the server received after the first count. */
    private static List<String> requestsSince(int count) {
        List<StubServer.Recorded> all = server.requests();
        // count must not exceed the current number of requests, as subList requires; when count
        // equals that number, the list is empty.
        return all.subList(count, all.size()).stream().map(StubServer.Recorded::path).collect(Collectors.toList());
    }

    /**
     * Pull to refresh: the layout calls its listener at the end of the spinner's animation, which
     * Robolectric does not run, so the test calls that listener itself.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reads the layout's private listener field by reflection; mListener is the field name in
        // the androidx SwipeRefreshLayout in use.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
