/*
 * Runs presenters against the application's real DataManager, which talks to a local StubServer
 * started once for the class. Both schedulers are replaced by trampoline, so each request and its
 * view callback finish before the presenter call returns. Before each test the seeded user signs
 * up and the session is stored; the test then drives one presenter and checks what a RecordingView
 * was told. The tests cover an unauthorised answer against another failure, month and year
 * durations of saved entries, that a failed load is not repeated, and one-time password parsing.
 * One test uses a proxy DataManager built by answering instead.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.Alert;
import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.data.network.profile.models.WorkExperience;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.AlertListView;
import app.presenter.contract.SwipeView;
import app.presenter.employee.OtpPresenterImpl;
import app.profile.mvp.contract.EducationMvpView;
import app.profile.mvp.contract.ProfileMvpView;
import app.profile.mvp.contract.WorkExperienceMvpView;
import app.profile.mvp.presenter.EducationPresenter;
import app.profile.mvp.presenter.ProfilePresenter;
import app.profile.mvp.presenter.WorkExperiencePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Rules the presenters rest on, run through the presenters and the application's real DataManager
 * against the local server stand-in, with a view that records what it was told (a load that
 * fails runs on a DataManager that answers with errors).
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
    private static StubServer server;

    private DataManager dataManager;
    private final RecordingView view = new RecordingView();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl reports the address it got.
        server = StubServer.start(0);
        // Set before the application of any test is created, since the application graph reads
        // this property when it builds its network layer.
        System.setProperty("instahire.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The seeded user, signed in. */
    @Before
    public void signIn() {
        // The DataManager from the application's own graph, so a presenter built with it and the
        // assertions see the same stored token and logged-in mode.
        dataManager = ((InstaHireApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataRepository();
        // blockingFirst waits for the sign-up answer, and its token authorises every later request
        // in the test.
        dataManager.setAccessToken(dataManager.signUp("9876543210", "123456", "d", "m", "35", "60", "f")
                .blockingFirst().getToken());
        dataManager.setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_SERVER);
    }

    // ------------------------------------------------------------------ session

    @Test
    public void unauthorisedAnswerEndsTheSessionAndTellsTheView() {
        // Overwrites the signed-in token, so the next request carries a token the server does not
        // accept.
        dataManager.setAccessToken("expired");
        AlertPresenter<RecordingView> presenter = new AlertPresenter<>(dataManager, callingThread(), new CompositeDisposable());
        presenter.attachView(view);

        // With trampoline schedulers the request and the view callbacks are done when loadAlerts
        // returns, so the assertions need no waiting.
        presenter.loadAlerts();

        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue(), dataManager.getLoggedInMode());
        // Comparing the whole list shows that showSessionExpired was the only call: no error or
        // empty state was shown as well.
        assertEquals(List.of("showSessionExpired"), view.calls);
    }

    @Test
    public void otherFailureKeepsTheSessionAndShowsAMessage() {
        StatusPresenter<RecordingView> presenter = new StatusPresenter<>(dataManager, callingThread(), new CompositeDisposable());
        presenter.attachView(view);

        // An interview id the server fails on, which is a failure other than an unauthorised
        // answer.
        presenter.confirmInterview(999999L, true);

        assertEquals(LoggedInMode.LOGGED_IN_MODE_SERVER.getValue(), dataManager.getLoggedInMode());
        assertEquals(List.of("showConfirmationError Something went wrong"), view.calls);
    }

    // ------------------------------------------------------------------ durations

    @Test
    public void savedEducationCarriesTheServerIdAndItsDuration() {
        // Both ends count, so January to April is 4 months; a span ending in the current month
        // of this year counts one month less, which these dates avoid.
        boolean april = Calendar.getInstance().get(Calendar.MONTH) == Calendar.APRIL;
        // When the current month is April, the span moves to June 2016 through September 2018,
        // which still counts 28 months with both ends included.
        int from = april ? Calendar.JUNE : Calendar.JANUARY;
        int to = april ? Calendar.SEPTEMBER : Calendar.APRIL;
        EducationPresenter<RecordingView> presenter = new EducationPresenter<>(dataManager, callingThread(), new CompositeDisposable());
        presenter.attachView(view);

        // January 2016 to April 2018 gives 24 months for 2016 and 2017 plus January to April 2018,
        // 28 months in all, which is 2 years and 4 months.
        presenter.saveEducation(0, "City College", "BCom", month(2016, from), month(2018, to), false);

        // The saved entry's id comes from the server's answer, so a non-zero id shows that the
        // answer reached the view.
        assertNotEquals(0L, view.education.getId());
        assertEquals("2 Years 4 Months", view.education.getYearsOfEducation());
    }

    @Test
    public void experienceAcrossTheYearEndCountsBothEndMonths() {
        // November 2016 to February 2018: one whole year and Nov, Dec, Jan, Feb.
        boolean february = Calendar.getInstance().get(Calendar.MONTH) == Calendar.FEBRUARY;
        // In February the span shifts one month later, to December 2016 through March 2018, which
        // is still 16 months.
        int from = february ? Calendar.DECEMBER : Calendar.NOVEMBER;
        int to = february ? Calendar.MARCH : Calendar.FEBRUARY;
        WorkExperiencePresenter<RecordingView> presenter = new WorkExperiencePresenter<>(dataManager, callingThread(), new CompositeDisposable());
        presenter.attachView(view);

        presenter.saveWorkExperience(0, "Hotel Blue", "Cook", month(2016, from), month(2018, to), false);

        assertNotEquals(0L, view.experience.getId());
        // 16 months split into 1 year and 4 months, with "Year" singular for a count of one.
        assertEquals("1 Year 4 Months", view.experience.getYearsOfExperience());
    }

    @Test
    public void twelveMonthsMakeAYearWhicheverMonthItIs() {
        // Two years to the month, ending in this calendar month of an earlier year, which has
        // ended and so counts whole.
        int now = Calendar.getInstance().get(Calendar.MONTH);
        // Starts in the month after now, two years earlier. If now is March, April 2018 to March
        // 2020 is 24 months. If now is December, (11 + 1) % 12 gives January and the year moves to
        // 2019, so January 2019 to December 2020 is again 24 months.
        Calendar from = month(now == Calendar.DECEMBER ? 2019 : 2018, (now + 1) % 12);
        EducationPresenter<RecordingView> education = new EducationPresenter<>(dataManager, callingThread(), new CompositeDisposable());
        education.attachView(view);
        education.saveEducation(0, "City College", "BCom", from, month(2020, now), false);
        // 24 months is shown as "2 Years", with no months part.
        assertEquals("2 Years", view.education.getYearsOfEducation());

        WorkExperiencePresenter<RecordingView> work = new WorkExperiencePresenter<>(dataManager, callingThread(), new CompositeDisposable());
        work.attachView(view);
        // The same dates through the work presenter must give the same text, so both presenters
        // count durations alike.
        work.saveWorkExperience(0, "Hotel Blue", "Cook", from, month(2020, now), false);
        assertEquals("2 Years", view.experience.getYearsOfExperience());
    }

    @Test
    public void aFailedJobDesignationsLoadIsNotStartedOverAndOver() {
        // Offline for the first ten loads (and their retries); after that no answer comes.
        int[] loads = {0};
        // Every call on this DataManager, whatever the method, adds one to loads. Calls one to ten
        // answer with a network error, and later calls get an Observable that never emits.
        DataManager offline = answering(DataManager.class, args -> ++loads[0] <= 10 ? Observable.error(new SocketException()) : Observable.never());
        ProfilePresenter<ProfileMvpView> presenter = new ProfilePresenter<>(offline, callingThread(), new CompositeDisposable());
        // A view whose methods all return null, so nothing the presenter tells it is checked.
        presenter.attachView(answering(ProfileMvpView.class, args -> null));
        presenter.loadJobPositions();
        // Exactly one DataManager call: after the first load failed, neither a retry nor a new
        // load reached the DataManager, although errors were ready for nine more.
        assertEquals(1, loads[0]);
    }

    // ------------------------------------------------------------------ one-time password

    @Test
    public void passwordIsTheLeadingRunOfAtLeastSixDigits() {
        // No view is attached; only the parsing and validation methods are called.
        OtpPresenterImpl<?> presenter = new OtpPresenterImpl<>(dataManager, callingThread(), new CompositeDisposable());

        // The six digits before the first space are taken as the token.
        String token = presenter.extractToken("482913 is your InstaHire verification code");

        assertEquals("482913", token);
        assertTrue(presenter.isValidToken(token));
        // A run of only five digits is extracted but fails validation.
        assertFalse(presenter.isValidToken(presenter.extractToken("48291 is your code")));
        // A letter among six characters fails isValidOtp.
        assertFalse(presenter.isValidOtp("12a456"));
    }

    // ------------------------------------------------------------------ helpers

    private static SchedulerProvider callingThread() {
        // Schedulers.trampoline() runs work on the calling thread, queued behind any work already
        // running there, so subscribing and observing both complete inside the presenter call.
        return new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
    }

    /** A stand-in of the interface: every call gets what {@code answer} gives for its arguments. */
    private static <T> T answering(Class<T> type, Function<Object[], Object> answer) {
        // Every call on the proxy, including equals, hashCode and toString, goes to answer. args
        // is null for methods without parameters, and the value answer returns must suit the
        // called method's return type.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> answer.apply(args)));
    }

    private static Calendar month(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day, so the result is midnight on day 1 of the month;
        // month is a zero-based Calendar constant.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar;
    }

    /** Records each call by name; saved entries are kept as given. */
    static final class RecordingView implements AlertListView, SwipeView, EducationMvpView, WorkExperienceMvpView {
        /**
         * Method names in the order the presenter called them, with the message appended where one
         * is passed.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Each save overwrites these, so a test reads the entry saved last.
         */
        Education education;
        WorkExperience experience;

        @Override public void showSessionExpired() { calls.add("showSessionExpired"); }
        @Override public void hideKeyboard() { calls.add("hideKeyboard"); }
        @Override public void showError(String message) { calls.add("showError " + message); }
        @Override public void showAlerts(List<? extends Alert> list) { calls.add("showAlerts"); }
        @Override public void showNetworkError() { calls.add("showNetworkError"); }
        @Override public void showAlertsError() { calls.add("showAlertsError"); }
        @Override public void showAlertsEmpty() { calls.add("showAlertsEmpty"); }
        @Override public void showInterviewCancelled() { calls.add("showInterviewCancelled"); }
        @Override public void showConfirmationError(String message) { calls.add("showConfirmationError " + message); }
        @Override public void showInterviewConfirmed() { calls.add("showInterviewConfirmed"); }
        @Override public void onEducationSaved(Education saved) { education = saved; }
        @Override public void onEducationDeleted(long id) { calls.add("onEducationDeleted"); }
        @Override public void onNoInternet() { calls.add("onNoInternet"); }
        @Override public void onUnknownError() { calls.add("onUnknownError"); }
        @Override public void onExperienceSaved(WorkExperience saved) { experience = saved; }
        @Override public void onExperienceDeleted(long id) { calls.add("onExperienceDeleted"); }
    }
}
