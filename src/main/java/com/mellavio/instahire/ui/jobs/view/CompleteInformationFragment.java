/*
 * Shows a message screen in the job flow that either reports an updated profile or asks the user
 * to complete it, then sends the user on to the next step. onCreate reads the arguments that the
 * Companion factories wrote into fields. onCreateView inflates the layout and calls setupViews,
 * which injects the presenter, attaches this view and binds views. onActivityCreated then picks
 * the texts from level and the from-profile flags and wires the apply and back buttons. The host
 * activity is kept from onAttach and cast to PromptActivity or JobsActivity for logging and
 * finishing, so behaviour depends on which activity hosts the fragment.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.base.Presenter;
import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.ui.profile.view.OverallExperienceFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.di.component.UiComponent;
import app.presenter.contract.CompleteInformationPresenterContract;

public final class CompleteInformationFragment extends BaseFragment implements MvpView {


    /**
     * Public so that CompleteInformationFragmentInjector can assign it from outside the class; it
     * stays null unless injection has run.
     */
    public CompleteInformationPresenterContract<?> mPresenter;
    private String title;
    /**
     * A value of 2 selects the profile-updated screen: the texts change and navigateNext finishes
     * the PromptActivity; any other value gives the completion prompt.
     */
    private int level;
    private String newTitle;
    private String subtitle;
    /**
     * True only when the fragment is built with newInstanceWithTitles; newInstance never writes
     * the key, so getBoolean yields false.
     */
    private boolean fromProfile;
    /**
     * The host captured in onAttach; it must be set before onActivityCreated, which casts it, and
     * before the back arrow is tapped.
     */
    private Activity mActivity;
    public CompleteInformationFragment() {
        super();
    }

    @Override
    protected void setupViews(@NotNull View view) {
        UiComponent component = getComponent();
        // When no component is available, injection, view attach and binding are all skipped,
        // leaving mPresenter null.
        if (component != null) {
            // Injection has to come first because the next line reads the presenter it supplies.
            component.injectCompleteInformationFragment(this);
            ((Presenter) getPresenter()).attachView(this);
            setUnbinder(ButterKnife.bind(this, view));
        }
    }

    public final CompleteInformationPresenterContract<?> getPresenter() {
        return mPresenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
       super.onActivityCreated(savedInstanceState);
        // The PromptActivity cast in the check runs before either branch, so the level-2 case
        // expects a PromptActivity host; here the activity's isFromProfile decides, not the
        // fromProfile field.
        if (level == 2) {
            if (!((PromptActivity) this.mActivity).isFromProfile()) {
                ((PromptActivity) this.mActivity).activityHelper.logEvent("fb_mobile_achievement_unlocked");
                View view = getView();
                TextView textView = (TextView)

                view.findViewById(R.id.messageText);
                // The title is formatted into the profile-updated message; the subtitle is hidden
                // and the button is relabelled as apply.
                textView.setText(String.format(getString(R.string.text_profile_updated_message), title));
                TextView subtitleText=(TextView)getView().findViewById(R.id.subtitleText);
                subtitleText.setVisibility(View.GONE);
                TextView applyButton=(TextView)getView().findViewById(R.id.applyButton);
                applyButton.setText(getString(R.string.text_apply));

            } else {
                // The host may be either a JobsActivity or a PromptActivity.
                try {
                    ((JobsActivity) this.mActivity).analyticsTracker.logEvent("fb_mobile_achievement_unlocked");
                } catch (Exception e) {
                    ((PromptActivity) this.mActivity).activityHelper.logEvent("fb_mobile_achievement_unlocked");
                }
                // The from-profile variant sets fixed literal texts instead of formatting the
                // title.
                TextView textView=(TextView)getView().findViewById(R.id.messageText);
                textView.setText("Your profile is updated.");
                TextView subtitleText=(TextView)getView().findViewById(R.id.subtitleText);
                subtitleText.setVisibility(View.GONE);
                TextView applyButton=(TextView)getView().findViewById(R.id.applyButton);
                applyButton.setText("Generate Profile Link");
            }
        } else if (!fromProfile) {
            View view = getView();
            TextView textView=(TextView)view.findViewById(R.id.messageText);

                textView.setText(String.format(getString(R.string.text_complete_profile_message), title));

        } else {

                // From-profile prompt: the caller's newTitle and subtitle replace both texts.
                TextView textView=(TextView)getView().findViewById(R.id.messageText);
                textView.setText(newTitle);
                TextView subtitleText=(TextView)getView().findViewById(R.id.subtitleText);
                subtitleText.setText(subtitle);
        }
       // Handlers are wired after every branch, so the apply button always runs navigateNext and
       // the back arrow always defers to the host.
       TextView textView=(TextView)getView().findViewById(R.id.applyButton);
       textView.setOnClickListener(v->navigateNext());
        ImageView imageView=(ImageView)getView().findViewById(R.id.backArrow);

        imageView.setOnClickListener(view -> {
            onImageViewBackArrowClicked();
        });
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host, so mActivity is set whichever one the platform
        // calls; the Context is expected to be an Activity.
        this.mActivity = (Activity) context;
    }
    /**
     * Level 2 ends the flow by finishing the PromptActivity with its result; every other level
     * replaces the fragment in R.id.container with a next screen.
     */
    private void navigateNext() {
        if (this.level==2)
             ((PromptActivity)this.mActivity).finishWithResult();
        else {
            // Opens the first step of the profile that is still missing.
            if (getPresenter().isProfileRequired() && !getPresenter().isProfileComplete()) {


                // The checks run in the order photo, then profile details, then education. For
                // example, with a photo but no details, OverallExperienceFragment opens at index 0
                // even if education is also missing.
                if (!getPresenter().hasPhoto()) {
                    replaceFragment(AddPhotoFragment.Companion.newInstance(), AddPhotoFragment.Companion.getFragmentTag(), R.id.container);
                } else if (!getPresenter().hasProfileDetails()) {
                    replaceFragment(OverallExperienceFragment.Companion.newInstance(0), OverallExperienceFragment.Companion.getFragmentTag(), R.id.container);
                } else if (!getPresenter().hasEducation()) {
                    replaceFragment(AskForEducationFragment.newInstance(), AskForEducationFragment.getFragmentTag(), R.id.container);
                }
            } else {
            // Reached when the presenter says no profile is required or the profile is already
            // complete.
            replaceFragment(ProfileReadyFragment.Companion.newInstance(), ProfileReadyFragment.Companion.getFragmentTag(), R.id.container);
            }
        }
    }

    private void onImageViewBackArrowClicked() {
       // Back navigation is delegated to the host activity rather than handled by the fragment.
       this.mActivity.onBackPressed();
    }
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, because the returned view is added by
        // the fragment manager. setupViews runs before onActivityCreated reads getView.
        View view=inflater.inflate(R.layout.fragment_complete_information,container,false);
        setupViews(view);
        return view;

}
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        // Arguments must exist, so the fragment is meant to be created through a Companion
        // factory. A missing key yields a null string, level 0 or false.
        Bundle arguments = getArguments();
        this.title = arguments.getString("title");
        this.level = arguments.getInt("level");
        this.newTitle = arguments.getString(NEW_TITLE_KEY);
        this.subtitle = arguments.getString(NEW_SUB_TITLE_KEY);
        this.fromProfile = arguments.getBoolean(FROM_PROFILE_KEY);
    }

    @Override
    public void onAttach(@NotNull Activity context) {
        super.onAttach(context);
        this.mActivity =  context;
    }
    /**
     * Factory holder reached through the static Companion field. newInstance is static, while
     * newInstanceWithTitles and the key getters are instance methods.
     */
    public static final class Companion {
        private Companion() {
        }
        /**
         * Writes only title and level, so fromProfile stays false and the title-formatted messages
         * are used.
         */
        public static CompleteInformationFragment newInstance(String title, int level) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putInt("level", level);
            CompleteInformationFragment fragment = new CompleteInformationFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        /**
         * Marks the fragment as from-profile. For any level except 2, newTitle and subtitle are
         * shown; at level 2 the host's isFromProfile still decides the texts.
         */
        public final CompleteInformationFragment newInstanceWithTitles(@NotNull String title, int level, @NotNull String newTitle, @NotNull String subtitle) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString(this.getNewTitleKey(), newTitle);
            bundle.putString(this.getNewSubTitleKey(), subtitle);
            bundle.putBoolean(this.getFromProfileKey(), true);
            bundle.putInt("level", level);
            CompleteInformationFragment fragment = new CompleteInformationFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        @NotNull
        public final String getFromProfileKey() {
            return FROM_PROFILE_KEY;
        }
        @NotNull
        public static String getFragmentTag() {
            // Every instance shares this one tag, the simple class name.
            return CompleteInformationFragment.class.getSimpleName();
        }
        @NotNull
        public final String getNewSubTitleKey() {
            return NEW_SUB_TITLE_KEY;
        }
        @NotNull
        public final String getNewTitleKey() {
            return NEW_TITLE_KEY;
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Bundle keys shared by the factories and onCreate; the title and level keys are written as
     * literals in both places instead.
     */
    private static final String NEW_TITLE_KEY;
    private static final String NEW_SUB_TITLE_KEY;
    private static final String FROM_PROFILE_KEY;

    static {
        NEW_TITLE_KEY = "new_title";
        NEW_SUB_TITLE_KEY = "new_sub_title";
        FROM_PROFILE_KEY = "from_profile";
    }
}
