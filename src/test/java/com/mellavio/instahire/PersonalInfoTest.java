/*
 * Drives the personal info form from the account page under Robolectric, against a stub server
 * that this class starts once and stops at the end. Before each test the providers start and the
 * seed user is signed in. After each test ProfileTest.closeHome ends the jobs home. The one test
 * opens the account page with ProfileTest's helpers and checks the prefilled form. It then has a
 * short Aadhaar number rejected before any request, picks a cropped photo through pickPhoto and
 * reads the multipart PUT that the save sends.
 */
package com.mellavio.instahire;

import static com.mellavio.instahire.ProfileTest.account;
import static com.mellavio.instahire.ProfileTest.click;
import static com.mellavio.instahire.ProfileTest.openAccount;
import static com.mellavio.instahire.ProfileTest.text;
import static com.mellavio.instahire.ProfileTest.toast;
import static com.mellavio.instahire.ProfileTest.top;
import static com.mellavio.instahire.ProfileTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.profile.view.EmployeeInfoFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Personal info from the account page. Its own server: saving changes the name every account
 * page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * The test reads what the form sent from this server's recorded requests through lastRequest.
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
    public void setUp() throws Exception {
        // Runs before each test, so each one starts signed in as the seed user, whose stored
        // profile fills the form.
        AppHost.startProviders();
        AppHost.signInSeedUser(server);
    }

    @After
    public void tearDown() {
        // openAccount stored the jobs home in ProfileTest's static field, so it is ended there
        // too.
        ProfileTest.closeHome();
    }

    /** Picks a photo through the cropper: the image chosen in the system picker, cropped, handed back. */
    private static void pickPhoto(JobsActivity activity) throws Exception {
        Intent cropRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Started-for-result intents without a component are taken off the queue and dropped until
        // the explicit crop request turns up.
        while (cropRequest.getComponent() == null) {  // the jobs page's permission requests come first
            cropRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        assertEquals(CropImageActivity.class.getName(), cropRequest.getComponent().getClassName());
        // Built with the crop request itself, so the cropper runs with the options the app set,
        // and its setup starts the image picker that the next steps answer.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        File image = new File(cropper.getCacheDir(), "picked.png");
        // A blank 600 by 400 PNG in the cropper's cache directory serves as the picked image.
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", image);
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        // Answers the cropper's own picker request with the file's URI, as the system picker would
        // after a choice.
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Checked right after the picker result, so by then the cropper has already cropped the
        // image and finished with OK.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Hands the cropper's result back to the jobs activity under the original request, so the
        // open form receives the cropped image for its save.
        shadowOf(activity).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    @Test
    public void personalInfoIsSavedWithThePhoto() throws Exception {
        // Granted before the page opens; pickPhoto still skips any permission requests that the
        // jobs page starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JobsActivity activity = openAccount();
        click(account(activity).findViewById(R.id.textViewEmployeeInfo));
        // The form comes up through a fragment transaction, so the test waits until it is the top
        // back stack entry.
        AppHost.runUntil(() -> top(activity) instanceof EmployeeInfoFragment);
        View form = top(activity).getView();
        assertEquals("Asha Verma", text(form, R.id.editTextName));
        assertEquals("9876543210", text(form, R.id.editTextPhoneNumber));
        // The phone number is shown but cannot be edited on this form.
        assertFalse(form.findViewById(R.id.editTextPhoneNumber).isEnabled());
        assertTrue(((RadioButton) form.findViewById(R.id.radioButtonFemale)).isChecked());

        // An Aadhaar number of four digits: its error, nothing sent.
        type(form, R.id.editTextAadhaar, "1234");
        // With four digits the save stops at the field's error, and no request to v3/user_info/
        // has been recorded at all.
        click(form.findViewById(R.id.buttonSave));
        assertEquals(activity.getString(R.string.error_invalid_aadhaar), ((EditText) form.findViewById(R.id.editTextAadhaar)).getError().toString());
        assertNull(server.lastRequest("v3/user_info/"));

        type(form, R.id.editTextAadhaar, "123412341234");
        // Twelve digits show the check mark as soon as they are typed, with no save needed.
        assertEquals(View.VISIBLE, form.findViewById(R.id.imageViewCheckMark).getVisibility());
        type(form, R.id.editTextName, "Asha Rao");
        type(form, R.id.editTextEmail, "asha.rao@example.com");
        click(form.findViewById(R.id.radioButtonOther));
        click(form.findViewById(R.id.textViewUploadPhoto));
        pickPhoto(activity);
        // This save carries the new name, email, Aadhaar number, gender and the cropped photo
        // together.
        click(form.findViewById(R.id.buttonSave));

        // A successful save pops the form: nothing is left on the back stack and the form's view
        // is detached.
        AppHost.runUntil(() -> top(activity) == null);
        assertNull(form.getParent());
        assertEquals(activity.getString(R.string.message_data_updated_successfully), toast());
        StubServer.Recorded put = server.lastRequest("v3/user_info/");
        assertEquals("PUT", put.method());
        // One multipart PUT holds every field as a named part, and the photo as a file part.
        assertTrue(put.headers().get("content-type").startsWith("multipart/form-data"));
        assertTrue(put.body().contains("name=\"name\"") && put.body().contains("Asha Rao"));
        assertTrue(put.body().contains("asha.rao@example.com") && put.body().contains("123412341234"));
        assertTrue(put.body().contains("name=\"gender\"") && put.body().contains("Other"));
        assertTrue(put.body().contains("name=\"image\"; filename="));
        // The account page's name label changes without reopening the page.
        assertEquals("Asha Rao", text(account(activity), R.id.textViewEmployeeName));
    }
}
