/*
 * Covers the account page of the jobs home and the screens it opens, under Robolectric, against
 * one stub server per class, with the seed user signed in again before each test. openAccount
 * builds the jobs home into the static home field, clears the pending interview screen and
 * switches to the account tab; closeHome in tearDown destroys it. PersonalInfoTest reuses these
 * along with the view helpers. Navigation is followed through top, which reads the last back stack
 * entry, while AppHost.runUntil waits out asynchronous transactions and requests. Saved data is
 * checked in the server's recorded requests and on screen through rows and text.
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.jobs.view.AskForEducationFragment;
import com.mellavio.instahire.ui.jobs.view.CompleteInformationFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.PendingInterviewConfirmationFragment;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.ui.login.view.LanguageSelectionFragment;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.ui.profile.view.AccountFragment;
import com.mellavio.instahire.ui.profile.view.AddEditEducationFragment;
import com.mellavio.instahire.ui.profile.view.AddEditWorkExperienceFragment;
import com.mellavio.instahire.ui.profile.view.EducationListFragment;
import com.mellavio.instahire.ui.profile.view.OverallExperienceFragment;
import com.mellavio.instahire.ui.profile.view.WorkExperienceFragment;
import com.mellavio.instahire.utils.InstaHireDialogFragment;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/**
 * The profile jobs from the account page: the page itself and its language change, education,
 * work experience with the overall experience, the resume PDF, log out. Also the education and work
 * experience steps of the profile prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Started once for the class; tests read its recorded requests through lastRequest, requests
     * and count.
     */
    private static StubServer server;
    /**
     * Static so that the static helpers shared with PersonalInfoTest can set and clear it.
     * openAccount replaces it without ending an earlier home, so each test opens the account page
     * once.
     */
    private static ActivityController<JobsActivity> home;
    /**
     * The signed-in user's store, read back for the language id, the access token and the
     * logged-in mode.
     */
    private DataManager dataManager;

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
        dataManager = AppHost.signInSeedUser(server);
    }

    @After
    public void tearDown() {
        closeHome();
    }

    /** Ends the test's jobs home, so its screens leave the EventBus, which outlives a test. */
    static void closeHome() {
        // A test that never opened the home leaves the field null, and tearDown then does nothing.
        if (home != null) {
            // Walks the activity through the end of its lifecycle in the order a real activity
            // goes.
            home.pause().stop().destroy();
            // Cleared so that a later closeHome never ends the same home twice.
            home = null;
        }
    }

    /**
     * The jobs home as the splash opens it for a signed-in user, on its account tab. The seed
     * user's interview 701 waits for confirmation, so that screen comes up first: back leaves it.
     */
    static JobsActivity openAccount() throws Exception {
        // setup takes the activity through create, start and resume, so the home starts loading at
        // once.
        home = Robolectric.buildActivity(JobsActivity.class,
                JobsActivity.createIntent(RuntimeEnvironment.getApplication(), false, 0, 0, null)).setup();
        JobsActivity activity = home.get();
        // Only once the pending interview screen is on top does back remove it and leave the home
        // below.
        AppHost.runUntil(() -> top(activity) instanceof PendingInterviewConfirmationFragment);
        activity.onBackPressed();
        // Position 3 of the bottom navigation opens the account page.
        click(activity.getBottomNavigation().getViewAtPosition(3));
        // The name label stays empty until the profile arrives, so a non-empty name means the page
        // has its data.
        AppHost.runUntil(() -> text(account(activity), R.id.textViewEmployeeName).length() > 0);
        return activity;
    }

    /** The account page's own view (other pages have views with the same ids). */
    static View account(JobsActivity activity) {
        // Searches every fragment of the activity's manager, not just the top one, since the
        // account page sits under any screen pushed over it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountFragment) {
                return fragment.getView();
            }
        }
        // Fails the test plainly when the account tab was never opened.
        throw new AssertionError("no account page");
    }

    /** The screen on top of the jobs home (the last one added to its back stack). */
    static Fragment top(JobsActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // An empty back stack gives null, which tests wait for to know every pushed screen has
        // closed. Otherwise the last entry's name is used as the fragment tag, so with entries A
        // and B the count is 2 and entry 1, B, is returned.
        return count == 0 ? null : manager.findFragmentByTag(manager.getBackStackEntryAt(count - 1).getName());
    }

    static String text(View view, int id) {
        // Casts to TextView and returns the text exactly, trailing spaces included, as the skills
        // check relies on.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A tap, and the main thread running on (ButterKnife takes a second tap only after that). */
    static void click(View view) {
        view.performClick();
        // Idling the main looper runs the messages the click posted, such as transactions and
        // handlers, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Typing into a field: it takes the focus first, as a tap gives it. */
    static void type(View view, int id, String text) {
        EditText field = view.findViewById(id);
        // The test fails here when the field cannot take focus.
        assertTrue(field.requestFocus());
        // setText runs the field's text watchers at once, so state that depends on them, such as
        // the Aadhaar check mark, is visible right away.
        field.setText(text);
    }

    /** The views of a list whose text view {@code id} shows {@code text}. */
    private static List<View> rows(View list, int id, String text) {
        List<View> rows = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        // Only the direct children are rows; each is searched for the label id, and a child
        // without that label is skipped by the null check.
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView label = group.getChildAt(i).findViewById(id);
            // The match is exact, so a row showing "Cook" does not match "Line Cook". Every
            // matching row is kept, so tests assert a count of 0 or 1.
            if (label != null && label.getText().toString().equals(text)) {
                rows.add(group.getChildAt(i));
            }
        }
        return rows;
    }

    /** Opens a month-and-year picker by clicking the view, turns its wheels and presses OK. */
    private static void pickMonth(View dateView, int month, int year) {
        click(dateView);
        // The click has just opened the picker, so the latest alert dialog is that picker.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        List<NumberPicker> pickers = new ArrayList<>();
        // Wheels are gathered depth first in layout order, so the first is taken as the month and
        // the second as the year.
        collectPickers(wheels, pickers);
        // Values are set on the wheels as given, so 5, 2019 then 2, 2018 makes the end date
        // earlier than the start.
        pickers.get(0).setValue(month);
        pickers.get(1).setValue(year);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void collectPickers(View view, List<NumberPicker> pickers) {
        // Recursion reaches pickers at any depth; views that are neither pickers nor groups are
        // passed over.
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** Presses a button (yes or no) of the confirmation dialog the fragment manager shows. */
    private static void answer(FragmentManager manager, int button) throws Exception {
        // The dialog is added through a transaction, so the test waits for its tag. Delete
        // confirmations live in the form's child manager; the logout question lives in the
        // activity's manager.
        AppHost.runUntil(() -> manager.findFragmentByTag(InstaHireDialogFragment.getFragmentTag()) != null);
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(InstaHireDialogFragment.getFragmentTag());
        // The button is looked up in the dialog's own view, by the yes or no id.
        click(dialog.getDialog().findViewById(button));
    }

    /** The text of the latest toast (the app's toasts show it in their own view). */
    static String toast() {
        // Returns null until a toast has been shown. Otherwise it reads the text view inside the
        // toast's custom view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The first activity started (and not yet taken) with the action, waiting for it. */
    static Intent started(Activity activity, String action) throws Exception {
        // A one-element array, because the lambda can only capture an effectively final local.
        Intent[] found = new Intent[1];
        AppHost.runUntil(() -> {
            // Each poll drains started activities until one has the action. Non-matching ones are
            // taken off the queue and dropped, so with VIEW then SEND queued, VIEW is lost and
            // SEND is returned.
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                found[0] = action.equals(next.getAction()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int count(String method, String pathPrefix) {
        // Counts every recorded request with this method and path prefix. Comparing counts before
        // and after a save proves nothing was sent, where lastRequest would still find an earlier
        // request.
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            if (r.method().equals(method) && r.path().startsWith(pathPrefix)) {
                n++;
            }
        }
        return n;
    }

    /** The prompt screen with a step of it opened on top, as the step before it opens it. */
    private static PromptActivity promptStep(Fragment step, String tag) {
        // Opens the prompt screen as an exempted flow with the same arguments in every test.
        PromptActivity prompt = Robolectric.buildActivity(PromptActivity.class,
                PromptActivity.newExemptedIntent(RuntimeEnvironment.getApplication(), "Cook", false)).setup().get();
        // Puts the step into the prompt's container as the previous step would, under the tag that
        // step's class gives.
        prompt.replaceFragment(step, tag, R.id.container);
        // Idling runs the transaction, so step.getView() is no longer null when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return prompt;
    }

    @Test
    public void accountPageShowsTheProfile() throws Exception {
        JobsActivity activity = openAccount();
        View page = account(activity);
        assertEquals("Asha Verma", text(page, R.id.textViewEmployeeName));
        assertEquals("9876543210", text(page, R.id.textViewEmployeePhone));
        assertEquals("Commis Chef", text(page, R.id.textViewUserFilterCategory));
        // Skills are joined with " | ", and each one is followed by a space, the last one
        // included.
        assertEquals("Chopping | Food hygiene ", text(page, R.id.textViewSkills));
        assertEquals(1, rows(page.findViewById(R.id.layoutExperience), R.id.textViewJobTitle, "Kitchen Helper").size());
        assertEquals(1, rows(page.findViewById(R.id.layoutEducation), R.id.textViewDegree, "Diploma in Food Production").size());
        // The version label reads as "v", the version name, then the version code in brackets.
        assertTrue(text(page, R.id.textViewAppVersion).matches("v.+\\(\\d+\\)"));

        click(page.findViewById(R.id.textViewTerms));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        click(page.findViewById(R.id.textViewPrivacy));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        click(page.findViewById(R.id.textViewContactUs));
        // Contact us starts a SEND intent whose text carries the user's phone number.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("9876543210", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void languageChangeRestartsTheLoginInTheNewLanguage() throws Exception {
        JobsActivity activity = openAccount();
        click(account(activity).findViewById(R.id.textViewLanguage));
        AppHost.runUntil(() -> top(activity) instanceof LanguageSelectionFragment);
        View screen = top(activity).getView();
        // The login's language screen is reused here, with its button labelled save instead.
        assertEquals(activity.getString(R.string.button_text_save), text(screen, R.id.continueButton));

        click(screen.findViewById(R.id.hindiTextView));
        click(screen.findViewById(R.id.continueButton));

        // Choosing Hindi stores language id 2 in the data manager.
        assertEquals(2, dataManager.getLanguageId());
        assertTrue(activity.isFinishing());
        // The home finishes and starts the login, which the test builds to see the new language
        // applied.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, restart).setup();
        // Only when the login is built does the default locale become Hindi.
        assertEquals("hi", Locale.getDefault().getLanguage());
    }

    @Test
    public void educationIsAddedEditedAndDeleted() throws Exception {
        JobsActivity activity = openAccount();
        click(account(activity).findViewById(R.id.textViewEducation));
        AppHost.runUntil(() -> top(activity) instanceof EducationListFragment);
        ViewGroup list = top(activity).getView().findViewById(R.id.linearLayoutEducations);
        assertEquals(1, rows(list, R.id.textViewDegree, "Diploma in Food Production").size());

        // Add, first with an end date before the start date: an error and nothing sent.
        click(list.getChildAt(list.getChildCount() - 1));
        AppHost.runUntil(() -> top(activity) instanceof AddEditEducationFragment);
        View form = top(activity).getView();
        type(form, R.id.editTextDegree, "Bachelor of Catering");
        type(form, R.id.editTextSchoolName, "City College");
        pickMonth(form.findViewById(R.id.textViewStartDate), 5, 2019);
        pickMonth(form.findViewById(R.id.textViewEndDate), 2, 2018);
        int posts = count("POST", "v1/education/");
        click(form.findViewById(R.id.buttonSave));
        // An end date before the start date shows only a toast; the POST count is unchanged.
        assertEquals(activity.getString(R.string.error_start_date_should_be_less_than_end_date), toast());
        assertEquals(posts, count("POST", "v1/education/"));

        pickMonth(form.findViewById(R.id.textViewEndDate), 4, 2022);
        click(form.findViewById(R.id.buttonSave));
        // The list view captured before still updates, so the list screen changes its rows in
        // place rather than being rebuilt.
        AppHost.runUntil(() -> top(activity) instanceof EducationListFragment);
        assertNull(form.getParent());
        StubServer.Recorded post = server.lastRequest("v1/education/");
        assertEquals("POST", post.method());
        // The education is sent as JSON, with snake_case keys.
        assertTrue(post.body().contains("\"school_name\":\"City College\""));
        assertEquals(activity.getString(R.string.message_education_added), toast());
        assertEquals(1, rows(list, R.id.textViewDegree, "Bachelor of Catering").size());

        // Edit it.
        click(rows(list, R.id.textViewDegree, "Bachelor of Catering").get(0).findViewById(R.id.textViewEdit));
        AppHost.runUntil(() -> top(activity) instanceof AddEditEducationFragment);
        form = top(activity).getView();
        // The edit form opens prefilled with the saved entry.
        assertEquals("City College", text(form, R.id.editTextSchoolName));
        type(form, R.id.editTextDegree, "Bachelor of Hospitality");
        click(form.findViewById(R.id.buttonSave));
        AppHost.runUntil(() -> top(activity) instanceof EducationListFragment);
        assertNull(form.getParent());
        assertEquals("PUT", server.lastRequest("v1/education/").method());
        // An edit replaces the row: the old degree is gone and the new one is shown once.
        assertEquals(0, rows(list, R.id.textViewDegree, "Bachelor of Catering").size());
        assertEquals(1, rows(list, R.id.textViewDegree, "Bachelor of Hospitality").size());

        // Closed (X) while typing: the form goes, nothing sent.
        click(rows(list, R.id.textViewDegree, "Bachelor of Hospitality").get(0).findViewById(R.id.textViewEdit));
        AppHost.runUntil(() -> top(activity) instanceof AddEditEducationFragment);
        View closed = top(activity).getView();
        type(closed, R.id.editTextSchoolName, "Town College");
        // The total request count is compared, so any request at all, not just an education one,
        // would fail the check.
        int requests = server.requests().size();
        click(closed.findViewById(R.id.imageViewClose));
        AppHost.runUntil(() -> top(activity) instanceof EducationListFragment);
        assertNull(closed.getParent());
        assertEquals(requests, server.requests().size());

        // Delete it.
        click(rows(list, R.id.textViewDegree, "Bachelor of Hospitality").get(0).findViewById(R.id.textViewEdit));
        AppHost.runUntil(() -> top(activity) instanceof AddEditEducationFragment);
        click(top(activity).getView().findViewById(R.id.textViewDeleteEducation));
        // Deleting asks for confirmation in a dialog held by the form's child fragment manager.
        answer(top(activity).getChildFragmentManager(), R.id.tv_yes);
        AppHost.runUntil(() -> top(activity) instanceof EducationListFragment);
        assertEquals("DELETE", server.lastRequest("v1/education/").method());
        assertEquals(0, rows(list, R.id.textViewDegree, "Bachelor of Hospitality").size());

        // Back on the account page, its rows follow.
        activity.onBackPressed();
        AppHost.runUntil(() -> top(activity) == null);
        View rowsOnAccount = account(activity).findViewById(R.id.layoutEducation);
        // The account page shows the seed entry and no longer shows the deleted one.
        assertEquals(1, rows(rowsOnAccount, R.id.textViewDegree, "Diploma in Food Production").size());
        assertEquals(0, rows(rowsOnAccount, R.id.textViewDegree, "Bachelor of Hospitality").size());
    }

    @Test
    public void workExperienceIsAddedEditedAndDeletedAndOverallExperienceSaved() throws Exception {
        JobsActivity activity = openAccount();
        click(account(activity).findViewById(R.id.textViewExperience));
        AppHost.runUntil(() -> top(activity) instanceof WorkExperienceFragment);
        View screen = top(activity).getView();
        ViewGroup list = screen.findViewById(R.id.linearLayoutExperiences);
        assertEquals(1, rows(list, R.id.textViewJobTitle, "Kitchen Helper").size());

        // Add, first with a one-letter job title: an error and nothing sent.
        click(list.getChildAt(list.getChildCount() - 1));
        AppHost.runUntil(() -> top(activity) instanceof AddEditWorkExperienceFragment);
        View form = top(activity).getView();
        type(form, R.id.editTextCompanyName, "Spice Route");
        type(form, R.id.editTextJobTitle, "C");
        int posts = count("POST", "v1/experience/");
        click(form.findViewById(R.id.buttonSave));
        // A one-letter job title gets a field error and no POST is made.
        assertEquals(activity.getString(R.string.error_invalid_job_title), ((EditText) form.findViewById(R.id.editTextJobTitle)).getError().toString());
        assertEquals(posts, count("POST", "v1/experience/"));

        type(form, R.id.editTextJobTitle, "Cook");
        // The wheel values 0, 2015 to 5, 2016 give a range the form accepts.
        pickMonth(form.findViewById(R.id.textViewStartDate), 0, 2015);
        pickMonth(form.findViewById(R.id.textViewEndDate), 5, 2016);
        click(form.findViewById(R.id.buttonSave));
        AppHost.runUntil(() -> top(activity) instanceof WorkExperienceFragment);
        assertNull(form.getParent());
        StubServer.Recorded post = server.lastRequest("v1/experience/");
        assertEquals("POST", post.method());
        // The experience is sent as JSON with a company_name key.
        assertTrue(post.body().contains("\"company_name\":\"Spice Route\""));
        assertEquals(activity.getString(R.string.message_experience_added), toast());
        assertEquals(1, rows(list, R.id.textViewJobTitle, "Cook").size());

        // Edit it.
        click(rows(list, R.id.textViewJobTitle, "Cook").get(0).findViewById(R.id.textViewEdit));
        AppHost.runUntil(() -> top(activity) instanceof AddEditWorkExperienceFragment);
        form = top(activity).getView();
        assertEquals("Spice Route", text(form, R.id.editTextCompanyName));
        type(form, R.id.editTextJobTitle, "Line Cook");
        click(form.findViewById(R.id.buttonSave));
        AppHost.runUntil(() -> top(activity) instanceof WorkExperienceFragment);
        assertNull(form.getParent());
        assertEquals("PUT", server.lastRequest("v1/experience/").method());
        assertEquals(1, rows(list, R.id.textViewJobTitle, "Line Cook").size());

        // Delete it.
        click(rows(list, R.id.textViewJobTitle, "Line Cook").get(0).findViewById(R.id.textViewEdit));
        AppHost.runUntil(() -> top(activity) instanceof AddEditWorkExperienceFragment);
        click(top(activity).getView().findViewById(R.id.textViewDeleteExperience));
        answer(top(activity).getChildFragmentManager(), R.id.tv_yes);
        AppHost.runUntil(() -> top(activity) instanceof WorkExperienceFragment);
        assertEquals("DELETE", server.lastRequest("v1/experience/").method());
        assertEquals(0, rows(list, R.id.textViewJobTitle, "Line Cook").size());

        // Overall experience: 5 years as stored, saved as 7.
        assertEquals("5+ years experience", text(screen, R.id.textViewOverallExperience));
        click(screen.findViewById(R.id.textViewEditOverallExperience));
        AppHost.runUntil(() -> top(activity) instanceof OverallExperienceFragment);
        View picker = top(activity).getView();
        assertEquals(5, ((NumberPicker) picker.findViewById(R.id.numberPicker)).getValue());
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(7);
        click(picker.findViewById(R.id.saveButton));
        AppHost.runUntil(() -> top(activity) instanceof WorkExperienceFragment);
        assertTrue(server.lastRequest("v1/overall_experience/").body().contains("\"years\":7"));
        // The screen label and then the account page's label both show the new value.
        assertEquals("7+ years experience", text(screen, R.id.textViewOverallExperience));

        activity.onBackPressed();
        AppHost.runUntil(() -> top(activity) == null);
        assertEquals("7+ years experience", text(account(activity), R.id.textViewExperienceYears));
    }

    @Test
    public void resumeIsDownloadedAndShared() throws Exception {
        JobsActivity activity = openAccount();
        // The account page requests the profile PDF when it opens, so the test waits for that
        // request before trying the download.
        AppHost.runUntil(() -> server.lastRequest("v3/profile/pdf/") != null);
        View download = account(activity).findViewById(R.id.imageViewDownloadResume);

        // Storage not allowed: the denial is told, nothing downloaded.
        click(download);
        // The first tap asks for storage permission; the test feeds a denial straight to the
        // activity's result callback.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.error_storage_permission_denied), toast());
        // After the denial there is a toast and no GET for the resume file.
        assertNull(server.lastRequest("/api/employee/media/resume-"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(download);
        // With the permission granted, the download ends in a SEND intent that shares the file.
        Intent share = started(activity, Intent.ACTION_SEND);
        assertEquals("application/pdf", share.getType());
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through the app's file provider, and its last path segment names the
        // file in the external downloads directory.
        assertEquals(activity.getString(R.string.file_provider_authority), pdf.getAuthority());
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), pdf.getLastPathSegment());
        // The bytes are read as ISO-8859-1, one character per byte, so the PDF header can be
        // compared as text.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        assertEquals("GET", server.lastRequest("/api/employee/media/resume-").method());
        // The download icon is visible again once sharing has started.
        assertEquals(View.VISIBLE, download.getVisibility());
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() throws Exception {
        JobsActivity activity = openAccount();
        // Asked, and answered no: still signed in.
        click(account(activity).findViewById(R.id.textViewLogout));
        // Answering no leaves the dialog closed, the token kept and the home still running.
        answer(activity.getSupportFragmentManager(), R.id.tv_no);
        AppHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(InstaHireDialogFragment.getFragmentTag()) == null);
        assertNotNull(dataManager.getAccessToken());
        assertFalse(activity.isFinishing());

        click(account(activity).findViewById(R.id.textViewLogout));
        answer(activity.getSupportFragmentManager(), R.id.tv_yes);
        // Answering yes clears the access token, sets the logged-in mode to 0 and finishes the
        // home.
        assertNull(dataManager.getAccessToken());
        assertEquals(0, dataManager.getLoggedInMode());
        assertTrue(activity.isFinishing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login is started with CLEAR_TOP set.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The new login opens on language selection.
        AppHost.runUntil(() -> loginActivity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof LanguageSelectionFragment);
    }

    @Test
    public void nextAfterAFailedSaveAndAddAnotherMovesOnFromTheExperienceStep() throws Exception {
        Fragment step = AddEditWorkExperienceFragment.newInstance(true, true, null);
        PromptActivity prompt = promptStep(step, AddEditWorkExperienceFragment.getFragmentTag());
        View form = step.getView();
        // Save and add another with an empty form stops at the company name error.
        click(form.findViewById(R.id.textViewSaveAndAddAnother));
        assertEquals(prompt.getString(R.string.error_invalid_company_name), ((EditText) form.findViewById(R.id.editTextCompanyName)).getError().toString());

        type(form, R.id.editTextCompanyName, "Harbour Cafe");
        type(form, R.id.editTextJobTitle, "Barista");
        pickMonth(form.findViewById(R.id.textViewStartDate), 0, 2015);
        pickMonth(form.findViewById(R.id.textViewEndDate), 5, 2016);
        click(form.findViewById(R.id.buttonSave));
        // A valid save then moves the prompt on to the education question.
        AppHost.runUntil(() -> prompt.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AskForEducationFragment);
    }

    @Test
    public void nextAfterAFailedSaveAndAddAnotherMovesOnFromTheEducationStep() throws Exception {
        Fragment step = AddEditEducationFragment.newInstance(true, true, null);
        PromptActivity prompt = promptStep(step, AddEditEducationFragment.getTagName());
        View form = step.getView();
        // Save and add another with an empty form stops at the school name error.
        click(form.findViewById(R.id.textViewSaveAndAddAnother));
        assertEquals(prompt.getString(R.string.error_invalid_school_name), ((EditText) form.findViewById(R.id.editTextSchoolName)).getError().toString());

        type(form, R.id.editTextDegree, "Certificate in Baking");
        type(form, R.id.editTextSchoolName, "Hotel School");
        pickMonth(form.findViewById(R.id.textViewStartDate), 5, 2019);
        pickMonth(form.findViewById(R.id.textViewEndDate), 4, 2022);
        click(form.findViewById(R.id.buttonSave));
        // A valid save then moves the prompt on to the complete information step.
        AppHost.runUntil(() -> prompt.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CompleteInformationFragment);
    }
}
