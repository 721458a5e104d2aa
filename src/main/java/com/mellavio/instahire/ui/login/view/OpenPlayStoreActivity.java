package com.mellavio.instahire.ui.login.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the Play Store page of this application.
 */
public final class OpenPlayStoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPlayStore();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is launched again while it is running, the store opens again.
        openPlayStore();

    }

    /**
     * Replaces this activity's intent with the store intent, launches it and finishes, so this
     * screen does not stay open. The web URL is used when no app on the device opens the market
     * link.
     */
    private void openPlayStore() {
        String appPackageName = getPackageName();
        Intent goToMarket;
        try {
            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            setIntent(goToMarket);
            getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(getIntent());
        } catch (ActivityNotFoundException e) {
            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            setIntent(goToMarket);
            getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(getIntent());
        }
        finish();
    }
}
