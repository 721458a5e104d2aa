package com.mellavio.instahire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.ReferDialogFragment;
import com.mellavio.instahire.ui.profile.view.ReferAndEarnFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The jobs tab of the signed-in seed user: open jobs, job detail, applications, interviews, alerts, referral, push. */
@RunWith(RobolectricTestRunner.class)
public class JobsTabTest {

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
        AppHost.signInSeedUser();
    }

    /** The device knows it is in Koramangala (the seed user's area). */
    private static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.9352);
        location.setLongitude(77.6245);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    private static JobsActivity startHome(int jobId, int type, String messageId) {
        return Robolectric.buildActivity(JobsActivity.class,
                JobsActivity.createIntent(RuntimeEnvironment.getApplication(), false, jobId, type, messageId)).setup().get();
    }

    /** The shown view whose text is exactly this, or null. */
    private static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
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
        View view = withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Fragment onTop(JobsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void openJobsNearbyByCityPagedAndRefreshedWithTheReferralBanner() throws Exception {
        grantLocation();
        JobsActivity activity = startHome(0, 0, null);
        RecyclerView list = activity.findViewById(R.id.recyclerViewOpenJobs);
        AppHost.runUntil(() -> withText(list, "Green Leaf Cafe") != null);
        assertTrue(server.lastRequest("v3/jobs/nearby/").path.endsWith("page=1&latitude=12.9352&longitude=77.6245"));

        // Scrolling to the end asks for the next page.
        AppHost.runUntil(() -> {
            list.scrollBy(0, 2000);
            return server.lastRequest("v3/jobs/nearby/?page=2") != null;
        });

        // Pulling down reloads the first page, and paging starts again from there.
        int before = server.requests().size();
        pullToRefresh(activity.findViewById(R.id.storeListSwipeRefreshLayout));
        AppHost.runUntil(() -> requestsSince(before).contains("v3/jobs/nearby/?page=1&latitude=12.9352&longitude=77.6245"));
        AppHost.runUntil(() -> {
            list.scrollBy(0, 2000);
            return requestsSince(before).stream().anyMatch(path -> path.startsWith("v3/jobs/nearby/?page=2"));
        });

        // The city tab lists the jobs of the first preferred city.
        activity.findViewById(R.id.textViewCity).performClick();
        AppHost.runUntil(() -> server.lastRequest("v3/jobs/city/") != null && withText(list, "Masala Junction") != null);
        assertEquals("v3/jobs/city/?page=1&city=Bengaluru", server.lastRequest("v3/jobs/city/").path);

        // The referral banner is shown once; inviting opens refer and earn.
        Fragment jobs = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment banner = jobs.getChildFragmentManager().findFragmentByTag(ReferDialogFragment.class.getName());
        banner.requireView().findViewById(R.id.btnInvite).performClick();
        AppHost.runUntil(() -> onTop(activity) instanceof ReferAndEarnFragment && server.lastRequest("v1.2/referral/") != null);
    }

    private static java.util.List<String> requestsSince(int count) {
        java.util.List<StubServer.Recorded> all = server.requests();
        return all.subList(count, all.size()).stream().map(StubServer.Recorded::path).collect(java.util.stream.Collectors.toList());
    }

    private static void pullToRefresh(View layout) throws Exception {
        java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }
}
