package com.mellavio.instahire;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;
import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The host's part in runs and tests: the server stand-in, and what Android does at start. */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts a server stand-in on a free port and points the app at it; call it before the
     * Application is created (in @BeforeClass), since the application graph reads the address.
     */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty("instahire.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * Android creates the manifest's content providers when the process starts; Robolectric only
     * when one is asked for, so the host creates the Facebook SDK's initialiser here.
     */
    public static void startProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.mellavio.instahire.FacebookInitProvider");
    }

    /**
     * Lets the app run (its main looper, with time passing, and its requests to the server on
     * their own threads) until the condition holds; fails after ten seconds.
     */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the app did not get there");
    }

    /**
     * Signs in the seed user (phone 9876543210) as the app stores a session after its OTP screen:
     * the server's token and user_info, server login mode, English. Returns the app's DataManager.
     */
    public static DataManager signInSeedUser() throws IOException {
        HttpURLConnection verify = (HttpURLConnection) new URL(System.getProperty("instahire.baseUrl") + "v1.1/otp/verify/").openConnection();
        verify.setRequestMethod("POST");
        verify.setRequestProperty("Content-Type", "application/json");
        verify.setDoOutput(true);
        try (OutputStream out = verify.getOutputStream()) {
            out.write("{\"phone_number\":\"9876543210\",\"otp\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        }
        LoginApiResponses$VerifyOtpResponse response;
        try (Reader in = new InputStreamReader(verify.getInputStream(), StandardCharsets.UTF_8)) {
            response = new Gson().fromJson(in, LoginApiResponses$VerifyOtpResponse.class);
        }
        DataManager data = ((InstaHireApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataRepository();
        data.setEmployee(response.getEmployee());
        data.setAccessToken(response.getToken());
        data.setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_SERVER);
        data.setLanguageId(1);
        return data;
    }
}
