/*
 * Hosts the profile-completion prompt. It injects a settings presenter, attaches itself as the
 * presenter's view, and opens a CompleteInformationFragment chosen from the launching intent. Two
 * factories build those intents: one for the exempted case, and one from the profile with
 * replacement titles. replaceFragment stacks further screens by hiding the current top screen and
 * adding the new one to the back stack. The presenter supplies the locale applied on every resume,
 * and finishWithResult returns the completion and photo-skipped flags to the caller.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseActivity;
import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.ui.base.Presenter;
import com.mellavio.instahire.utils.AnalyticsHelper;

import app.presenter.contract.SettingsPresenterContract;

import java.util.Locale;

import javax.inject.Inject;

public class PromptActivity extends BaseActivity implements MvpView {

    /**
     * Copied from the "is_exempted" extra in onCreate. It is false for intents from
     * newProfileIntent, which never set that extra.
     */
    public boolean exempted = false;
    public AnalyticsHelper activityHelper;
    /**
     * Returned as "isPhotoSkipped" by finishWithResult. Stays false unless setPhotoSkipped changes
     * it.
     */
    private boolean photoSkipped = false;

    /**
     * A Boolean object is stored as a Serializable extra. A null exempted is read back by
     * getBooleanExtra as the default false.
     */
    public static Intent newExemptedIntent(Context context, String exemptionMessage, Boolean exempted) {
        Intent intent = new Intent(context, PromptActivity.class);
        intent.putExtra("title", exemptionMessage);
        intent.putExtra("is_exempted", exempted);
        return intent;
    }

    public static Intent newProfileIntent(Context context, String title, boolean completed, String newTitle, String newSubTitle) {
        Intent intent = new Intent(context, PromptActivity.class);
        intent.putExtra("title", title);
        // The "from_profile" extra carries the completed flag; that the extra is there at all
        // records that this factory was used.
        intent.putExtra("from_profile", completed);
        intent.putExtra("new_title", newTitle);
        intent.putExtra("new_sub_title", newSubTitle);
        return intent;
    }

    @Override
    public void replaceFragment(Fragment fragment, String tag, int containerViewId) {

        // Each fragment added here uses its tag as its back-stack name, so the top screen can be
        // found by the name of the last entry. The first screen from onCreate is not on the back
        // stack, so at count zero nothing is hidden beneath the new fragment. If the activity is
        // not active, the transaction is built but never committed.
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Fragment topFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            if (topFragment != null) transaction.hide(topFragment);
        }
        transaction.add(containerViewId, fragment, tag);
        transaction.addToBackStack(tag);
        if (isActive())
            transaction.commit();

    }

    /**
     * Read from the intent that started this activity: only newProfileIntent puts "from_profile".
     */
    public boolean isFromProfile() {
        return getIntent().hasExtra("from_profile");
    }

    public void startPresenter() {
        presenter.start();
    }


    /**
     * Always reports the profile as completed. The photo flag is the last value given to
     * setPhotoSkipped.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isProfileCompleted", true);
        returnIntent.putExtra("isPhotoSkipped", photoSkipped);
        setResult(Activity.RESULT_OK, returnIntent);
        this.finish();
    }

    /**
     * Sets both the process default locale and the resource configuration, so strings loaded
     * afterwards use the presenter's locale. onResume calls this, so the locale is applied again
     * on every return to the activity.
     */
    protected void updateLocale() {
        Locale locale = presenter.getLocale();
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = locale;
        Locale.setDefault(locale);
        getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());

    }

    public void setPhotoSkipped(boolean photoSkipped) {
        this.photoSkipped = photoSkipped;
    }

    @Inject
    public SettingsPresenterContract<?> presenter;

    /**
     * Injection must come first because attachView and every later presenter call use the injected
     * field. The cast requires the injected object to also implement Presenter.
     */
    protected void initInjection() {
        getComponent().injectPromptActivity(this);
        setUnbinder(ButterKnife.bind(this));
        ((Presenter)presenter).attachView(this);
        activityHelper = AnalyticsHelper.getInstance(this);
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, if the back stack still has entries and the top one
        // carries CompleteInformationFragment's tag, back is handled a second time within the same
        // press.
        super.onBackPressed();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            String currentTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount()-1).getName();
            if (CompleteInformationFragment.Companion.getFragmentTag().equals(currentTag))
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt);
        initInjection();
        exempted = getIntent().getBooleanExtra("is_exempted", false);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The start screen depends on the "from_profile" extra. Intents from newExemptedIntent
        // never set it, so they default to false and get newInstance. A recreated activity gets
        // its screens back from the saved state, so the start screen is added only the first time.
        if (savedInstanceState == null) {
            // Both branches start at step 1. The fragment is added under its shared tag but not to
            // the back stack.
            ft.add(R.id.container, getIntent().getBooleanExtra("from_profile", false) ? CompleteInformationFragment.Companion.newInstanceWithTitles(getIntent().getStringExtra("title"), 1, getIntent().getStringExtra("new_title"), getIntent().getStringExtra("new_sub_title")) : CompleteInformationFragment.Companion.newInstance(getIntent().getStringExtra("title"), 1), CompleteInformationFragment.Companion.getFragmentTag());
            // Allowing state loss lets the first screen be added even if state has already been
            // saved.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLocale();
    }
}
