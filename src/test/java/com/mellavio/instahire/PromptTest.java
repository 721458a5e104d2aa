/*
 * Drives the profile-completion flow through Robolectric against a StubServer that is started once
 * for the class, with each test signing in afresh as the seed user through AppHost. Screens are
 * reached by clicking real views and then waiting with AppHost.runUntil until the fragment in
 * R.id.container changes. Each step is checked twice: on screen, and in the last request the
 * server recorded for that step's endpoint. The shown helper reads the current step, latestToast
 * reads messages, and pickedImage writes the PNG file that the system picker is answered with.
 */
package com.mellavio.instahire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.jobs.view.AddNameFragment;
import com.mellavio.instahire.ui.jobs.view.AddPhotoFragment;
import com.mellavio.instahire.ui.jobs.view.AskForEducationFragment;
import com.mellavio.instahire.ui.jobs.view.CompleteInformationFragment;
import com.mellavio.instahire.ui.jobs.view.ConfirmBottomSheet;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.ProfileReadyFragment;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.ui.profile.view.OverallExperienceFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Completing the profile: the name asked for on the jobs home, and the steps of PromptActivity. */
@RunWith(RobolectricTestRunner.class)
public class PromptTest {

    private static StubServer server;
    /**
     * Set anew before every test by setUp, so each test works on a freshly signed-in seed user.
     */
    private DataManager data;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.startProviders();
        // Runs before every test, so each one starts with the providers started and the seed user
        // signed in.
        data = AppHost.signInSeedUser(server);
    }

    @Test
    public void thePromptLeadsThroughPhotoExperienceAndEducationToTheReadyProfile() throws Exception {
        // The job title passed here reappears in both the first and the last message checked
        // below.
        PromptActivity prompt = Robolectric.buildActivity(PromptActivity.class,
                PromptActivity.newExemptedIntent(RuntimeEnvironment.getApplication(), "Tandoor Chef", false)).setup().get();
        assertEquals("Complete your profile to apply for Tandoor Chef.", ((TextView) prompt.findViewById(R.id.messageText)).getText().toString());
        prompt.findViewById(R.id.applyButton).performClick();
        // Clicking apply does not switch the screen at once, so the test waits for
        // AddPhotoFragment before it takes that fragment's view.
        AppHost.runUntil(() -> shown(prompt) instanceof AddPhotoFragment);
        View photo = shown(prompt).requireView();

        // Uploading before choosing a photo only says so.
        photo.findViewById(R.id.btnUploadPhoto).performClick();
        assertEquals("No photo selected.", latestToast());
        // Nothing was uploaded: the server has recorded no request to the photo endpoint.
        assertNull(server.lastRequest("v1/update_photo/"));

        // The photo is picked and cropped square (the cropper's own screen), then uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the storage permission granted, the photo button starts the cropper's activity.
        // Robolectric does not run started activities, so the intent is captured and the cropper
        // is built from it by hand.
        photo.findViewById(R.id.txtPhotoBtn).performClick();
        Intent crop = shadowOf(prompt).getNextStartedActivity();
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        // The cropper in turn asks the system picker for content, and answering that request with
        // a file Uri makes it crop and finish.
        Intent pick = shadowOf(cropper.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(cropper.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedImage(prompt)));
        assertTrue(cropper.get().isFinishing());
        // The cropper's result code and intent are handed to the prompt as an activity result,
        // which is how the photo fragment receives the cropped image.
        shadowOf(prompt).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        ImageView preview = photo.findViewById(R.id.profile_picture);
        Drawable placeholder = preview.getDrawable();
        // The preview changes asynchronously, so the test waits until its drawable differs from
        // the placeholder captured before the result arrived.
        AppHost.runUntil(() -> preview.getDrawable() != placeholder);
        photo.findViewById(R.id.btnUploadPhoto).performClick();
        AppHost.runUntil(() -> shown(prompt) instanceof OverallExperienceFragment);
        assertEquals("Photo uploaded.", latestToast());
        // The upload is multipart, and its body carries a form part named image.
        assertTrue(server.lastRequest("v1/update_photo/").body.contains("name=\"image\""));

        // No experience yet: zero years.
        View experience = shown(prompt).requireView();
        ((NumberPicker) experience.findViewById(R.id.numberPicker)).setValue(0);
        // Zero years is saved like any other value, and the request is still sent with years 0.
        experience.findViewById(R.id.saveButton).performClick();
        AppHost.runUntil(() -> shown(prompt) instanceof AskForEducationFragment);
        assertEquals(0, JsonParser.parseString(server.lastRequest("v1/overall_experience/").body).getAsJsonObject().get("years").getAsInt());

        // Answering no to education leads straight to the completion message, with no further
        // step.
        shown(prompt).requireView().findViewById(R.id.buttonNo).performClick();
        AppHost.runUntil(() -> shown(prompt) instanceof CompleteInformationFragment);
        assertEquals("Your profile is updated. You can now apply for Tandoor Chef.", ((TextView) shown(prompt).requireView().findViewById(R.id.messageText)).getText().toString());
        shown(prompt).requireView().findViewById(R.id.applyButton).performClick();
        assertTrue(prompt.isFinishing());
        // The prompt reports completion through its result: RESULT_OK, with isProfileCompleted set
        // to true.
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
        assertTrue(shadowOf(prompt).getResultIntent().getBooleanExtra("isProfileCompleted", false));

        // Asked again, the profile has every step: it is ready.
        PromptActivity again = Robolectric.buildActivity(PromptActivity.class,
                PromptActivity.newExemptedIntent(RuntimeEnvironment.getApplication(), "Tandoor Chef", false)).setup().get();
        // Photo, experience and education were all answered above, so a second prompt goes
        // straight to ProfileReadyFragment.
        again.findViewById(R.id.applyButton).performClick();
        AppHost.runUntil(() -> shown(again) instanceof ProfileReadyFragment);
        shown(again).requireView().findViewById(R.id.applyButton).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRecreatedPromptKeepsOneStartScreen() {
        ActivityController<PromptActivity> prompt = Robolectric.buildActivity(PromptActivity.class,
                PromptActivity.newExemptedIntent(RuntimeEnvironment.getApplication(), "Tandoor Chef", false)).setup();
        prompt.recreate();
        // Recreation restores fragments from saved state, and a count of one shows the activity
        // did not add a second start fragment on top of the restored one.
        assertEquals(1, prompt.get().getSupportFragmentManager().getFragments().size());
    }

    /** The text of the app's last toast (its own view, with the text in R.id.text). */
    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static Fragment shown(PromptActivity activity) {
        // The current step is whatever fragment occupies R.id.container, which is null before the
        // first one is added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** An image in the phone's gallery, as the system picker answers with it. */
    private static Uri pickedImage(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "gallery.png");
        // The image is 640 by 480, so it is not square. It is written at full PNG quality into the
        // cache directory and returned as a file Uri.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aMissingNameIsAskedForOnTheJobsHomeAndSaved() throws Exception {
        Employee employee = data.getEmployee();
        // An empty name makes the jobs home ask for a profile update once it starts.
        employee.setEmployeeName("");
        data.setEmployee(employee);
        JobsActivity activity = Robolectric.buildActivity(JobsActivity.class,
                JobsActivity.createIntent(RuntimeEnvironment.getApplication(), false, 0, 0, null)).setup().get();
        // The bottom sheet is added after the activity starts, so the test waits until its tag
        // resolves.
        AppHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ConfirmBottomSheet.getFragmentTag()) != null);
        View prompt = activity.getSupportFragmentManager().findFragmentByTag(ConfirmBottomSheet.getFragmentTag()).requireView();
        assertEquals("Update your profile", ((TextView) prompt.findViewById(R.id.textViewTitle)).getText().toString());
        prompt.findViewById(R.id.buttonYes).performClick();
        AppHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddNameFragment);
        Fragment addName = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        EditText name = addName.requireView().findViewById(R.id.name);

        // An empty name is refused on the spot.
        addName.requireView().findViewById(R.id.btnUserPhoto).performClick();
        // Validation runs before any request: the error is set on the field, and no user_info
        // request is recorded.
        assertEquals("Enter a valid name (letters only).", name.getError().toString());
        assertNull(server.lastRequest("v3/user_info/"));

        name.setText("Asha Rao");
        addName.requireView().findViewById(R.id.radioButtonFemale).performClick();
        addName.requireView().findViewById(R.id.btnUserPhoto).performClick();
        // Success means both that the request arrived and that AddNameFragment was removed, and
        // waiting for both keeps the toast from being read too early.
        AppHost.runUntil(() -> server.lastRequest("v3/user_info/") != null && !addName.isAdded());
        assertEquals("Updated successfully.", latestToast());
        String body = server.lastRequest("v3/user_info/").body;
        assertTrue(body, body.contains("Asha Rao") && body.contains("Female"));
        // The saved name is also written back to the employee that DataManager returns locally.
        assertEquals("Asha Rao", data.getEmployee().getEmployeeName());
    }
}
