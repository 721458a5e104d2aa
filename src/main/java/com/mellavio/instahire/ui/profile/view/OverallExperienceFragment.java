/*
 * Lets the user set overall years of experience with a number picker, saves the value through an
 * injected presenter, then moves on in a way that depends on the host activity. onAttach stores
 * the host. onCreateView injects the presenter and attaches this view. onActivityCreated fills the
 * picker from the presenter's stored value and wires the Save and Back buttons. Saving calls the
 * presenter, which answers through onOverallExperienceUpdated or onOverallExperienceUpdateFailed.
 * The failure callback restores the Save button and progress bar, the success callback posts an
 * event and navigates, and onDestroyView detaches the presenter.
 */
package com.mellavio.instahire.ui.profile.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.view.AskForEducationFragment;
import com.mellavio.instahire.ui.jobs.view.CompleteInformationFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.number_picker.NumberPicker;

import app.ui.attr.ViewIds;
import app.di.component.UiComponent;
import app.profile.mvp.contract.OverallExperienceMvpView;
import app.profile.mvp.contract.OverallExperienceMvpPresenter;
import app.profile.mvp.model.OverallExperienceEditedEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public final class OverallExperienceFragment
        extends BaseFragment
        implements OverallExperienceMvpView {

    /**
     * Shared factory instance used to build this fragment with its arguments and to get its tag.
     */
    public static final OverallExperienceFragmentFactory Companion = new OverallExperienceFragmentFactory(null);

    /**
     * Set during setupViews through the component; this class reads it only through getPresenter,
     * which throws while it is still null.
     */
    public OverallExperienceMvpPresenter<OverallExperienceMvpView> presenter;

    public Activity hostActivity;
    /**
     * Throws UninitializedPropertyAccessException if called before either onAttach overload has
     * stored the host activity.
     */
    public final Activity getHostActivity() {
        Activity activity = this.hostActivity;
        if (activity != null) {
            return activity;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
    }

    public final void setActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public final OverallExperienceMvpPresenter<OverallExperienceMvpView> getPresenter() {
        OverallExperienceMvpPresenter<OverallExperienceMvpView> presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    private static final void onSaveClick(
            OverallExperienceFragment fragment, View it
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Sends the picker's value as it is at click time. It then shows the progress bar and
        // disables Save with the saving label, so Save cannot be pressed again until a callback
        // re-enables it.
        fragment.getPresenter().updateOverallExperience(((NumberPicker) fragment.getView().findViewById(ViewIds.numberPicker)).getValue());
        fragment.getView().findViewById(ViewIds.progressBar).setVisibility(View.VISIBLE);
        ((MaterialButton) fragment.getView().findViewById(ViewIds.saveButton)).setEnabled(false);
        ((MaterialButton) fragment.getView().findViewById(ViewIds.saveButton)).setText(fragment.getString(R.string.text_saving));
    }

    private static final void onBackClick(OverallExperienceFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Hands navigation to the host's back handling.
        fragment.getHostActivity().onBackPressed();
    }

    @Override
    public void onOverallExperienceUpdated(final String overallExperience) {
        Intrinsics.checkNotNullParameter(overallExperience, "overallExperience");
        // Posted before the host check, so subscribers get the new value whatever the host is. For
        // a host that is neither JobsActivity nor PromptActivity, posting is the only step taken,
        // and Save stays disabled with the progress bar shown.
        EventBus.getDefault().post(new OverallExperienceEditedEvent(overallExperience));
        // Under JobsActivity the screen is a plain editor: it logs the event, confirms with a
        // success toast and goes back.
        if (getHostActivity() instanceof JobsActivity) {
            ((JobsActivity) getHostActivity()).analyticsTracker.logEvent("Save_overall_experience");
            InstaHireToast.makeCustomToast(getHostActivity(), "Your overall experience updated.", InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS, true).show();
            getHostActivity().onBackPressed();
        } else if (getHostActivity() instanceof PromptActivity) {
            ((PromptActivity) getHostActivity()).activityHelper.logEvent("Save_overall_experience");
            ((MaterialButton) getView().findViewById(ViewIds.saveButton)).setText(getString(R.string.button_text_save));
            ((MaterialButton) getView().findViewById(ViewIds.saveButton)).setEnabled(true);
            // Under PromptActivity the fragment stays on screen, so the saving state is undone
            // before the next step is chosen.
            getView().findViewById(ViewIds.progressBar).setVisibility(View.GONE);
            // A picker value of zero or less, or an exempted user, skips work-experience entry.
            // For example, picker 0 records no experience and goes on to the education check,
            // while picker 3 without exemption opens the add-work-experience screen.
            if ((((NumberPicker) getView().findViewById(ViewIds.numberPicker)).getValue() <= 0) || ((PromptActivity) getHostActivity()).exempted) {
                getPresenter().setNoExperience();
                final boolean educationPresent = getPresenter().hasEducation();
                // hasEducation is read right after the setNoExperience call.
                if (educationPresent || ((PromptActivity) getHostActivity()).exempted) {
                    // Passes the launching intent's "title" extra, with 2 as the second argument,
                    // to the completion screen shown in R.id.container.
                    replaceFragment(CompleteInformationFragment.Companion.newInstance(getHostActivity().getIntent().getStringExtra("title"), 2), CompleteInformationFragment.Companion.getFragmentTag(), R.id.container);
                } else {
                    // Shown when there is no education on file and the user is not exempted.
                    replaceFragment(AskForEducationFragment.newInstance(), AskForEducationFragment.getFragmentTag(), R.id.container);
                }
            } else {
                // Reached only for a positive picker value from a user who is not exempted.
                replaceFragment(AddEditWorkExperienceFragment.newInstance(true, true, null), AddEditWorkExperienceFragment.getFragmentTag(), R.id.container);
            }
        }
    }

    @Override
    public void onOverallExperienceUpdateFailed(final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The presenter's message is appended to the fixed failure text, and the save controls are
        // put back so the user can retry.
        InstaHireToast.makeCustomToast(getHostActivity(), "Failed to update overall experience. " + message, InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE, true).show();
        ((MaterialButton) getView().findViewById(ViewIds.saveButton)).setEnabled(true);
        ((MaterialButton) getView().findViewById(ViewIds.saveButton)).setText(getString(R.string.button_text_save));
        getView().findViewById(ViewIds.progressBar).setVisibility(View.GONE);
    }

    @Override
    protected void setupViews(final View view) {
        // With no component, injection is skipped and the getPresenter call below throws.
        UiComponent component = getComponent();
        if (component != null) {
            component.injectProfileOverallExperienceFragment(this);
        }
        // Pairs with detachView in onDestroyView; runs from onCreateView through setupViews.
        getPresenter().attachView(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CharSequence currentCount = getPresenter().getOverallExperience();
        int currentExperience = 0;
        // Only the number before any "+" is shown in the picker
        if (!(currentCount == null || currentCount.length() == 0)
                && StringsKt.toIntOrNull(StringsKt.split(currentCount, new String[]{"+"}, false, 0).get(0)) != null) {
            // Worked example: "5+" splits into "5" and "", giving 5. A null, empty or non-numeric
            // value such as "abc" leaves the default 0.
            Integer currentExperienceInt = StringsKt.toIntOrNull(StringsKt.split(currentCount, new String[]{"+"}, false, 0).get(0));
            Intrinsics.checkNotNull(currentExperienceInt);
            currentExperience = currentExperienceInt;
        }
        ((NumberPicker) getView().findViewById(ViewIds.numberPicker)).setValue(currentExperience);
        final OverallExperienceFragment fragment = this;
        // Listeners are set here, once getView() returns the inflated layout, and they route to
        // the static helpers with this fragment captured.
        getView().findViewById(ViewIds.saveButton).setOnClickListener(__ ->
                        onSaveClick(fragment, __)
        );
        getView().findViewById(ViewIds.backButton).setOnClickListener(__ ->
                        onBackClick(fragment, __)
        );
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The context is cast to Activity, so attaching with a context that is not an Activity
        // throws ClassCastException.
        setActivity((Activity) context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_add_or_edit_overall_experience, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches after super's teardown, matching the attachView call in setupViews.
        getPresenter().detachView();
    }
    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity , "context");
        super.onAttach(activity);
        // The older Activity overload also stores the host, so getHostActivity works whichever
        // overload the framework calls.
        setActivity(activity);
    }
}
