package com.mellavio.instahire.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The application graph's DataManager against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("instahire.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private DataManager dataManager() {
        InstaHireApplication application = (InstaHireApplication) RuntimeEnvironment.getApplication();
        DataManager dataManager = application.getAppComponent().getDataRepository();
        assertNotNull(dataManager);
        return dataManager;
    }

    @Test
    public void signInSendsEachValueUnderItsOwnKey() {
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
        String token = dataManager.signUp("9876543210", "123456", "d", "m", "35", "60", "f")
                .blockingFirst().getToken();
        dataManager.setAccessToken(token);

        assertEquals(1, dataManager.getInterviews().blockingFirst().stream()
                .filter(interview -> interview.getId() == 701).count());
        assertEquals("Token " + token, server.lastRequest("v1.1/interview/").headers.get("authorization"));
    }
}
