/*
 * Hosts the main screen: a four-page pager with swiping turned off, driven by a bottom navigation
 * bar, plus a container where detail screens are added on the fragment back stack. onCreate
 * injects dependencies and attaches the view to the presenter, then applies the locale before
 * inflating the layout. It then reads the launch extras built by createIntent to open a job detail
 * or the refer-and-earn screen, mark a push message read, or schedule a new-version prompt;
 * onNewIntent handles the same extras for an instance that is already running. replaceFragment
 * adds each screen with its tag as the back stack entry name, and onResult and onBackPressed read
 * those names to decide which fragment to notify or what back does.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.mellavio.instahire.R;
import com.mellavio.instahire.application.AppState.AppLanguage;
import com.mellavio.instahire.data.network.profile.models.ReferAndEarnDetails;
import com.mellavio.instahire.ui.base.BaseActivity;
import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.ui.base.Presenter;
import com.mellavio.instahire.ui.jobs.adapters.JobsAdapter;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.ui.profile.view.AccountFragment;
import com.mellavio.instahire.ui.profile.view.ReferAndEarnFragment;
import com.mellavio.instahire.utils.NoSwipeViewPager;
import com.mellavio.instahire.utils.AnalyticsHelper;

import app.presenter.contract.EmployeePresenterContract;
import app.presenter.callback.ResultCallback;
import app.listener.AppEventListener;

import java.util.Locale;

import javax.inject.Inject;

public class JobsActivity extends BaseActivity implements MvpView, ResultCallback, AppEventListener {


    /**
     * Injected in initDependencies and cast there to Presenter to attach this view; it supplies
     * the employee, the locale and language, and marks push messages read.
     */
    @Inject
    EmployeePresenterContract<?> presenter;

    public String currentCity = "";
    /**
     * Set in initDependencies; the pager's page listener logs one event per selected page through
     * it.
     */
    public AnalyticsHelper analyticsTracker;

    private AHBottomNavigation bottomNavigation;
    private NoSwipeViewPager viewPager;

    private ReferAndEarnDetails referAndEarnDetails;

    /**
     * Receives the four pages in setupViewPager, in the same order as the bottom tabs;
     * onBackPressed reads page 0 back and casts it to JobsFragment.
     */
    @Inject
    JobsAdapter pagerAdapter;

    /**
     * The order of items must match the page order in setupViewPager, because onTabSelected passes
     * the tab position straight to the pager.
     */
    private void addBottomTabs() {
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.tab_text_jobs), R.drawable.ic_jobs);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.tab_text_interviews), R.drawable.ic_calendar);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.tab_text_notifications), R.drawable.ic_alerts);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(getString(R.string.tab_text_profile), R.drawable.ic_profile);


        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);
    }

    /**
     * Builds the extras that onCreate and onNewIntent read: a job id other than 0 opens a job
     * detail, type 4 opens refer-and-earn, and the message id is added only when non-null, so a
     * null id leaves hasExtra("push_message_id") false.
     */
    public static Intent createIntent(Context packageContext, boolean isUpdateAvailable, int jobId, int type, String messageId) {
        Intent intent = new Intent(packageContext, JobsActivity.class);
        intent.putExtra("job_id", jobId);
        intent.putExtra("type", type);
        intent.putExtra("is_update_available", isUpdateAvailable);
        if (messageId != null) {
            intent.putExtra("push_message_id", messageId);
        }
        return intent;
    }

    /**
     * Reselecting the current tab does nothing; otherwise the pager jumps to the same position
     * without a scroll animation and the bar's hide-on-scroll behaviour is switched back on.
     * Returning true lets the bar mark the tab as selected.
     */
    private boolean onTabSelected(int position, boolean wasSelected) {
        if (!wasSelected) {
            viewPager.setCurrentItem(position, false);
            bottomNavigation.setBehaviorTranslationEnabled(true);
        }
        return true;
    }


    private void openPlayStore() {
        final String appPackageName = getPackageName();
        Intent intent;
        try {
            // Uses this app's own package name so the store opens its listing; if no app handles
            // the market scheme, startActivity throws ActivityNotFoundException and the catch
            // opens the web page instead.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // no store app installed, fall back to the web page
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void setupBottomNavigation() {
        bottomNavigation.setDefaultBackgroundColor(Color.WHITE);
        bottomNavigation.setAccentColor(getColorCompat(R.color.colorPrimaryBlue));
        bottomNavigation.setInactiveColor(getColorCompat(R.color.gray));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setBehaviorTranslationEnabled(true);
        bottomNavigation.setSelectedBackgroundVisible(true);
    }

    /**
     * Swiping is disabled, so pages change only through the bottom bar. An offscreen limit of 4
     * with four pages keeps every page alive while another is shown.
     */
    private void setupViewPager() {
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(4);


        JobsFragment jobsFragment = JobsFragment.newInstance();
        pagerAdapter.addFragment(jobsFragment);

        InterviewFragment interviewFragment = InterviewFragment.newInstance();
        pagerAdapter.addFragment(interviewFragment);

        NotificationsFragment notificationsFragment = NotificationsFragment.Companion.create();
        pagerAdapter.addFragment(notificationsFragment);

        AccountFragment accountFragment = AccountFragment.Companion.newInstance();
        pagerAdapter.addFragment(accountFragment);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions 0 to 3 follow the order in which pages were added above; any other
                // position logs nothing.
                switch (position) {
                    case 0:
                        analyticsTracker.logEvent("View_Jobs");
                        break;
                    case 1:
                        analyticsTracker.logEvent("Click_on_Interviews");
                        break;
                    case 2:
                        analyticsTracker.logEvent("Click_on_Notifications");
                        break;
                    case 3:
                        analyticsTracker.logEvent("Click_on_Profile");
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs 5 seconds after onCreate. It shows nothing if the employee already has a non-empty
     * name, if isActive() is false, or if a confirm sheet is already showing, for example the
     * new-version prompt posted at 1 second.
     */
    private void showUpdateProfilePrompt() {
        if (presenter.getEmployee().getEmployeeName() != null && !presenter.getEmployee().getEmployeeName().isEmpty()) {
            return;
        }
        if (!isActive())
            return;

        // Both prompts add their sheet under the same tag, so this lookup keeps at most one
        // confirm sheet on screen.
        if (getSupportFragmentManager().findFragmentByTag(ConfirmBottomSheet.getFragmentTag()) != null) {
            return;
        }

        ConfirmBottomSheet confirmBottomSheet = ConfirmBottomSheet.newInstance(getString(R.string.update_profile), getString(R.string.updated_profile_get_more_jobs_opportunities), getString(R.string.text_update), getString(R.string.skip_for_now));
        confirmBottomSheet.setActionListener(new ConfirmBottomSheet.ActionListener() {
            @Override
            public void onConfirm() {

                // dismissAllowingStateLoss lets the sheet close even after the activity state has
                // been saved; confirming then stacks the add-name screen in the container.
                confirmBottomSheet.dismissAllowingStateLoss();
                replaceFragment(AddNameFragmentCompanion.newInstance(), AddNameFragmentCompanion.getTag(), R.id.container);
            }

            @Override
            public void onCancel() {

                confirmBottomSheet.dismissAllowingStateLoss();
            }
        });


        // commit() throws once the activity state is saved, so the sheet is committed only while
        // isActive() reports true.
        if (isActive()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(confirmBottomSheet, ConfirmBottomSheet.getFragmentTag());
            ft.commit();
        }

    }

    /**
     * Ids of 0 or below are dropped; for example, jobId -3 opens nothing.
     */
    private void openJobDetail(int jobId) {
        if (jobId > 0) {
            replaceFragment(JobDetailFragment.Companion.newInstance(jobId), JobDetailFragment.Companion.getFragmentTag(), R.id.container);
        }
    }


    /**
     * Scheduled 1 second after onCreate when the launch intent flags an update; confirming opens
     * the store listing, cancelling only closes the sheet.
     */
    private void showNewVersionPrompt() {
        if (!isActive())
            return;

        if (getSupportFragmentManager().findFragmentByTag(ConfirmBottomSheet.getFragmentTag()) != null) {
            return;
        }


        ConfirmBottomSheet confirmBottomSheet = ConfirmBottomSheet.newInstance(getString(R.string.text_new_version_available), getString(R.string.text_new_version_message), getString(R.string.text_update), getString(R.string.text_later));
        confirmBottomSheet.setActionListener(new ConfirmBottomSheet.ActionListener() {
            @Override
            public void onConfirm() {

                confirmBottomSheet.dismissAllowingStateLoss();
                openPlayStore();
            }

            @Override
            public void onCancel() {

                confirmBottomSheet.dismissAllowingStateLoss();
            }
        });


        if (isActive()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(confirmBottomSheet, ConfirmBottomSheet.getFragmentTag());
            ft.commit();
        }

    }


    /**
     * Adds rather than replaces, so earlier screens stay in the container, hidden. Each screen
     * goes on the back stack under its own tag, which is what lets the lookup below and onResult
     * and onBackPressed find the top fragment by the entry name.
     */
    @Override
    public void replaceFragment(Fragment fragment, String tag, int containerViewId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.getBackStackEntryCount() > 0) {  // fragment currently on top of the back stack
            // The entry name equals the tag passed to addToBackStack, so it also finds the
            // fragment added under that tag.
            Fragment oldFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            if (oldFragment != null) {
                fragmentTransaction.hide(oldFragment);
            }
        }
        if (PendingInterviewConfirmationFragment.Companion.getFragmentTag().equalsIgnoreCase(tag)) {

            // Enter, exit, pop-enter and pop-exit animations, so the pending confirmation screen
            // slides up when shown and down when popped.
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, R.animator.slide_down, R.animator.slide_up, R.animator.slide_down);
        }
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        // When isActive() is false the transaction is never committed, so the screen is not shown.
        if (isActive()) {
            fragmentTransaction.commit();
        }
    }

    public AHBottomNavigation getBottomNavigation() {
        return bottomNavigation;
    }

    /**
     * Writes the presenter's locale into the resource configuration and the JVM default. onCreate
     * calls it before setContentView and addBottomTabs, so the layout and tab titles load strings
     * in that language.
     */
    protected void applyLocale() {
        Locale currentLocale = presenter.getLocale();
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = currentLocale;
        Locale.setDefault(currentLocale);
        getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
    }

    public void setReferAndEarnDetails(ReferAndEarnDetails referAndEarnDetails) {
        this.referAndEarnDetails = referAndEarnDetails;
    }

    /**
     * Injection must come first, since presenter and pagerAdapter are null until then; the tracker
     * is set before setupViewPager adds the listener that uses it.
     */
    protected void initDependencies() {
        getComponent().injectJobsActivity(this);

        //binding butter knife
        setUnbinder(ButterKnife.bind(this));
        ((Presenter) presenter).attachView(this);

        analyticsTracker = AnalyticsHelper.getInstance(this);
    }

    /**
     * Routes an interview result by the back stack. If pending confirmation is on top, it drops
     * the interview and returns. Otherwise, only with exactly one entry: a job detail on top gets
     * the reschedule date, time and id. For example, stack [JobDetail] notifies the detail, while
     * [Other, JobDetail] notifies nothing.
     */
    @Override
    public void onResult(long interviewId, String slotDate, String slotTime) {



        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            if (PendingInterviewConfirmationFragment.Companion.getFragmentTag().equalsIgnoreCase(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName())) {
                Fragment fragment = fragmentManager.findFragmentByTag(PendingInterviewConfirmationFragment.Companion.getFragmentTag());
                if (fragment != null) {
                    ((PendingInterviewConfirmationFragment) fragment).removeInterview(interviewId);
                    return;
                }
            }
        }

        if (fragmentManager.getBackStackEntryCount() == 1) {
            if (JobDetailFragment.Companion.getFragmentTag().equalsIgnoreCase(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName())) {
                Fragment fragment = fragmentManager.findFragmentByTag(JobDetailFragment.Companion.getFragmentTag());
                if (fragment != null) {
                    ((JobDetailFragment) fragment).onRescheduleRequested(slotDate, slotTime, interviewId);
                }
            } else if (PendingInterviewConfirmationFragment.Companion.getFragmentTag().equalsIgnoreCase(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName())) {
                Fragment fragment = fragmentManager.findFragmentByTag(PendingInterviewConfirmationFragment.Companion.getFragmentTag());
                if (fragment != null) {
                    ((PendingInterviewConfirmationFragment) fragment).removeInterview(interviewId);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With an empty back stack, back goes first to bottom tab 0, then to inner tab 0 of
     * JobsFragment, and only then to the default behaviour. With entries on the stack it pops the
     * top screen.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            if (bottomNavigation.getCurrentItem() != 0) {
                bottomNavigation.setCurrentItem(0);
            } else

            {
                try {

                    // Relies on page 0 being the JobsFragment added in setupViewPager; any
                    // exception here, such as a failed cast, falls back to the default back
                    // behaviour.
                    JobsFragment jobsFragment = (JobsFragment) pagerAdapter.getFragment(0);
                    if (jobsFragment.getSelectedTabPosition() != 0) {
                        jobsFragment.selectTab(0);
                    } else {
                        super.onBackPressed();
                    }

                } catch (Exception ex) {
                    super.onBackPressed();
                }
            }
        } else {
            // Special case: with the interview date sheet on top of a job detail, back pops the
            // sheet and then asks the detail to schedule its reschedule sheet; exceptions from
            // that call are ignored.
            if (fragmentManager.getBackStackEntryCount() == 2 && SelectInterviewDateBottomSheet.getFragmentTag().equalsIgnoreCase(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName())) {
                if (JobDetailFragment.Companion.getFragmentTag().equalsIgnoreCase(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName())) {
                    super.onBackPressed();
                    try {
                        ((JobDetailFragment) fragmentManager.findFragmentByTag(JobDetailFragment.Companion.getFragmentTag())).scheduleRescheduleSheet();
                    } catch (Exception ex) {
                    }
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Stays false when the extra is missing or reading it throws.
        boolean isUpdateAvailable = false;
        super.onCreate(savedInstanceState);
        // Must precede applyLocale, which reads the locale from the injected presenter.
        initDependencies();
        applyLocale();
        setContentView(R.layout.activity_jobs);
        viewPager = findViewById(R.id.viewPager);
        // The pager is filled before the bar is built, so the tab listener set below always has
        // pages to switch to.
        setupViewPager();


        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        addBottomTabs();
        setupBottomNavigation();
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> onTabSelected(position, wasSelected));


        try {
            if (getIntent().hasExtra("is_update_available")) {
                isUpdateAvailable = getIntent().getExtras().getBoolean("is_update_available");
            }
        } catch (Exception ex) {
        }

        if (isUpdateAvailable) {

            // Posted after a 1-second delay; the profile prompt below waits 5 seconds and skips
            // itself if this sheet is still showing.
            new Handler().postDelayed(this::showNewVersionPrompt, 1000);
        }



        // getInt's default of 0 makes a missing id and an id of 0 behave the same. A negative id
        // passes this check, but openJobDetail ignores it. A recreated activity gets its screens
        // back from the saved state, so they are opened only the first time.
        if (savedInstanceState == null && getIntent().hasExtra("job_id") && getIntent().getExtras().getInt("job_id", 0) != 0) {
            openJobDetail(getIntent().getExtras().getInt("job_id", 0));

        }

        // Unlike the job and type extras, this runs on every creation, including recreation from
        // saved state.
        if (getIntent().hasExtra("push_message_id")) {
            presenter.markPushMessageRead(getIntent().getExtras().getString("push_message_id"));
        }
        // Type 4 opens refer-and-earn, only on first creation, because a recreated activity
        // restores its stacked screens.
        if (savedInstanceState == null && getIntent().hasExtra("type")) {
            if (getIntent().getExtras().getInt("type") == 4) {

                replaceFragment(ReferAndEarnFragment.Companion.newInstance(), ReferAndEarnFragment.Companion.getFragmentTag(), R.id.container);
            }
        }

        new Handler().postDelayed(this::showUpdateProfilePrompt, 5000);


    }

    /**
     * Handles the same extras as onCreate for a running instance, with no saved-state check: job
     * id 0 is skipped here and negative ids in openJobDetail; type 4 opens refer-and-earn; a
     * message id is marked read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle.getInt("job_id", 0) != 0) {
            openJobDetail(bundle.getInt("job_id", 0));
        }

        if (bundle.containsKey("type")) {
            if (bundle.getInt("type") == 4) {

                replaceFragment(ReferAndEarnFragment.Companion.newInstance(), ReferAndEarnFragment.Companion.getFragmentTag(), R.id.container);
            }
        }

        if (bundle.containsKey("push_message_id")) {
            presenter.markPushMessageRead(bundle.getString("push_message_id"));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Stores the new language through the presenter, then starts LoginActivity with CLEAR_TOP and
     * finishes this activity, so the next screens are created with that language.
     */
    @Override
    public void onApplicationEvent(AppLanguage appLanguage) {
        presenter.setLanguage(appLanguage);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }
}
