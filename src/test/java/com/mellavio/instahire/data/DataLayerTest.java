/*
 * Exercises the DataManager taken from the InstaHireApplication's component against a StubServer
 * on a free port, whose base URL is published through the instahire.baseUrl system property before
 * any test runs. Most tests sign up to get a token, set it on the DataManager, and then check the
 * last request recorded for an endpoint or the models that came back. Other tests check parcel and
 * serialization round trips, and a calendar provider that reports no calendars. One test needs no
 * server at all: a dialog fragment made not cancellable.
 */
package com.mellavio.instahire.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile;
import com.mellavio.instahire.utils.InstaHireDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The application graph's DataManager against the local server stand-in, and the models and utils it hands out. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server choose a free port, and the property then carries the URL with
        // the port actually chosen.
        server = StubServer.start(0);
        System.setProperty("instahire.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns the application graph's repository, and assertNotNull fails the test early if the
     * component provides none.
     */
    private DataManager dataManager() {
        InstaHireApplication application = (InstaHireApplication) RuntimeEnvironment.getApplication();
        DataManager dataManager = application.getAppComponent().getDataRepository();
        assertNotNull(dataManager);
        return dataManager;
    }

    @Test
    public void signInSendsEachValueUnderItsOwnKey() {
        // The seven values all differ, so a swapped pair of keys would show up in the assertions
        // below.
        LoginApiResponses$VerifyOtpResponse response = dataManager()
                .signUp("9876543210", "123456", "device-1", "acme-X1", "35", "60", "firebase-uid")
                .blockingFirst();

        assertTrue(response.isSuccess());
        assertEquals("Asha Verma", response.getEmployee().getEmployeeName());
        JsonObject body = new Gson().fromJson(server.lastRequest("v1.1/otp/verify/").body, JsonObject.class);
        assertEquals("9876543210", body.get("phone_number").getAsString());
        assertEquals("123456", body.get("otp").getAsString());
        assertEquals("device-1", body.get("device_id").getAsString());
        assertEquals("acme-X1", body.get("device_model").getAsString());
        assertEquals("35", body.get("os_version").getAsString());
        assertEquals("60", body.get("app_version").getAsString());
        assertEquals("firebase-uid", body.get("firebase_id").getAsString());
    }

    @Test
    public void authorisedCallCarriesTheStoredToken() {
        DataManager dataManager = dataManager();
        // The token comes from the sign-up reply, and authorised calls use it only after
        // setAccessToken.
        String token = dataManager.signUp("9876543210", "123456", "d", "m", "35", "60", "f")
                .blockingFirst().getToken();
        dataManager.setAccessToken(token);

        assertEquals(1, dataManager.getInterviews().blockingFirst().stream()
                .filter(interview -> interview.getId() == 701).count());
        // The header is looked up by its lower-case name, and its value is the word Token, a
        // space, then the token.
        assertEquals("Token " + token, server.lastRequest("v1.1/interview/").headers.get("authorization"));
    }

    @Test
    public void profileSaveSendsTheAddressCityAndLocation() {
        DataManager dataManager = dataManager();
        LoginApiResponses$VerifyOtpResponse response = dataManager
                .signUp("9876543210", "123456", "d", "m", "35", "60", "f").blockingFirst();
        dataManager.setAccessToken(response.getToken());
        Employee employee = response.getEmployee();
        employee.setEmployeeAddress("12 Temple Road");
        employee.setCity("Mysuru");
        // Coordinates are set as strings and must reach the body with all six decimals intact.
        employee.setAddressLatitude("12.295810");
        employee.setAddressLongitude("76.639381");

        assertTrue(dataManager.updateEmployee(employee).blockingFirst().isSuccess());
        String body = server.lastRequest("v3/user_info/").body;
        assertTrue(body.contains("12 Temple Road") && body.contains("Mysuru"));
        assertTrue(body.contains("12.295810") && body.contains("76.639381"));
    }

    @Test
    public void interviewKeepsItsSkillsThroughAParcel() {
        Interview interview = signedIn().getInterviews().blockingFirst().stream()
                .filter(each -> each.getId() == 701).findFirst().get();
        Parcel parcel = Parcel.obtain();
        interview.writeToParcel(parcel, 0);
        // Rewinding to position zero is needed because writing leaves the parcel at its end, and
        // Interview(Parcel) reads from the current position.
        parcel.setDataPosition(0);

        // Skills must be non-empty here, so the equality after the round trip cannot be met by two
        // empty strings.
        assertNotEquals("", interview.getSkills());
        assertEquals(interview.getSkills(), new Interview(parcel).getSkills());
    }

    @Test
    public void loadedProfileWithReferralDetailsCanBeSerialized() throws Exception {
        EmployeeProfile profile = signedIn().getUserProfile().blockingFirst();

        assertEquals("Refer and earn", profile.getReferAndEarnDetails().getTitle());
        // Writing throws NotSerializableException if any object reachable from the profile, such
        // as the referral details, is not Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(profile);
    }

    @Test
    public void interviewOnADeviceWithNoCalendarsIsLeftOut() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registers NoCalendars under the calendar authority, so calendar queries made by
        // scheduleInterview reach it.
        Robolectric.buildContentProvider(NoCalendars.class).create("com.android.calendar");

        // The test passes as long as scheduleInterview returns without throwing when there is no
        // calendar to add the event to.
        dataManager().scheduleInterview("12 Jan 2027 10:30AM", "Green Leaf Cafe", "701", "Commis Chef", "MG Road");
    }

    @Test
    public void dialogMadeNotCancellableStaysOnBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InstaHireDialogFragment fragment = InstaHireDialogFragment.newInstance(false, false, "Yes", "No", true);
        fragment.show(activity.getSupportFragmentManager(), InstaHireDialogFragment.getFragmentTag());
        // Showing is committed asynchronously, and executing the pending transactions creates the
        // dialog so that getDialog is not null.
        activity.getSupportFragmentManager().executePendingTransactions();
        Dialog dialog = fragment.getDialog();

        // Back on a dialog that is not cancellable is ignored, so the dialog is still showing
        // afterwards.
        dialog.onBackPressed();

        assertTrue(dialog.isShowing());
    }

    /**
     * Signs up and stores the token, so the returned DataManager can make authorised calls.
     */
    private DataManager signedIn() {
        DataManager dataManager = dataManager();
        dataManager.setAccessToken(dataManager.signUp("9876543210", "123456", "d", "m", "35", "60", "f")
                .blockingFirst().getToken());
        return dataManager;
    }

    /** A calendar provider that reports no calendars. */
    public static class NoCalendars extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns an empty cursor with the requested columns, so a query sees zero rows rather
         * than null.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return new MatrixCursor(projection); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
