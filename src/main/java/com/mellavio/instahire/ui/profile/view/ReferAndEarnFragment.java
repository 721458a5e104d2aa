/*
 * Shows the referral programme screen and lets the user copy a referral code or share a referral
 * link. onCreateView inflates the layout and calls setupViews, which injects the presenter and
 * attaches this fragment to it. onActivityCreated then wires the click listeners and calls
 * refresh, which shows the progress view and asks the presenter to load. The presenter answers
 * with showReferralDetail or with one of the two error methods. Each of these hides the progress
 * view, and the error methods show the error view with retry bound to refresh. The code, link and
 * hired flag from the last detail are kept in fields and later read by the copy and share
 * handlers.
 */
package com.mellavio.instahire.ui.profile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.profile.models.ReferralAmountDetail;
import com.mellavio.instahire.data.network.profile.models.ReferralDetail;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;
import com.mellavio.instahire.utils.InstaHireToast;
import com.mellavio.instahire.utils.ProgressView;

import app.ui.attr.ViewIds;
import app.di.component.UiComponent;
import app.profile.mvp.contract.ReferAndEarnMvpPresenter;
import app.profile.mvp.contract.ReferralMvpView;

import java.util.Collection;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReferAndEarnFragment extends BaseFragment implements ReferralMvpView, View.OnClickListener {
    /**
     * Single factory instance that callers use to create this fragment and to get its tag.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Filled by the UI component in setupViews, or assigned directly through
     * ReferralPresenterInjector.
     */
    @Inject
    public ReferAndEarnMvpPresenter<ReferralMvpView> mPresenter;
    public Activity mActivity;
    /**
     * Stays false until a detail arrives, so pressing refer-now before loading shows the
     * hired-only toast.
     */
    private boolean hired;
    /**
     * Null until the first detail loads, and the copy icon copies whatever this holds at the time
     * of the click.
     */
    private String referralCode;
    private String referralLink;
    private ClipData clipData;
    private ClipboardManager clipboardManager;

    /**
     * Used for the first load and by the retry listeners of both error paths.
     */
    private void refresh() {
        View view = getView();
        ((ProgressView) (view == null ? null : view.findViewById(ViewIds.progressView))).setVisibility(View.VISIBLE);
        getPresenter().loadReferralDetail();
    }

    public ReferAndEarnMvpPresenter<ReferralMvpView> getPresenter() {
        return mPresenter;
    }

    public Activity getHostActivity() {
        return mActivity;
    }

    public void setHostActivity(Activity hostActivity) {
        this.mActivity = hostActivity;
    }

    @Override
    public void showReferralDetail(ReferralDetail referralDetail) {

        // Hides the error view because a retry may have shown it before this successful load.
        View view = getView();
        ((ErrorView) (view == null ? null : view.findViewById(ViewIds.errorView))).setVisibility(View.GONE);
        view = getView();
        ((ProgressView) (view == null ? null : view.findViewById(ViewIds.progressView))).setVisibility(View.GONE);

        // These three values are stored because the click handlers need them after this method
        // returns.
        referralCode = referralDetail.getReferralCode();
        hired = referralDetail.getStatus();
        referralLink = referralDetail.getReferralLink();

        view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.textViewTotalAmount)))
                .setText(String.valueOf(referralDetail.getReferralTotal()));
        view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.textViewReferralCode))).setText(referralCode);

        Collection<ReferralAmountDetail> referralAmountDetails = referralDetail.getReferralAmountDetails();
        // When the list is null or empty, no split rows are added and the terms are still shown.
        if (referralAmountDetails != null && !referralAmountDetails.isEmpty()) {
            for (ReferralAmountDetail detail : referralDetail.getReferralAmountDetails()) {
                View rootView = getView();
                // The container is passed only so the row gets matching layout params;
                // attachToRoot is false and the row is added by hand below.
                @SuppressLint("InflateParams") View referralAmountView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.layout_referral_amount,
                                (ViewGroup) (rootView == null ? null
                                        : rootView.findViewById(ViewIds.linearLayoutReferralAmountSplits)), false);

                TextView textViewReferralText = referralAmountView.findViewById(R.id.textViewReferralText);
                TextView textViewReferralAmount = referralAmountView.findViewById(R.id.textViewReferralAmount);

                // language 2 shows the Hindi texts
                textViewReferralText.setText(getPresenter().getLanguage() == 2
                        ? detail.getTextHindi()
                        : detail.getText());
                // The rupee_symbol string is used as the format pattern, with the amount passed in
                // as a string argument.
                textViewReferralAmount.setText(String.format(getString(R.string.rupee_symbol),
                        String.valueOf(detail.getAmount())));

                rootView = getView();
                ((LinearLayout) (rootView == null ? null
                        : rootView.findViewById(ViewIds.linearLayoutReferralAmountSplits))).addView(referralAmountView);
            }
        }

        // The presenter's language setting picks the terms, just as it picks the row texts: 2
        // gives the Hindi version.
        String referralTerms = getPresenter().getLanguage() == 2
                ? referralDetail.getReferralTermsHindi()
                : referralDetail.getReferralTerms();

        // From API 24 the two-argument fromHtml is used, with the CSS colour option; older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view = getView();
            ((TextView) (view == null ? null : view.findViewById(ViewIds.textViewReferralTerms)))
                    .setText(Html.fromHtml(referralTerms, Html.FROM_HTML_OPTION_USE_CSS_COLORS));
        } else {
            view = getView();
            ((TextView) (view == null ? null : view.findViewById(ViewIds.textViewReferralTerms)))
                    .setText(Html.fromHtml(referralTerms));
        }

        // Greys the button only; it stays clickable, and onClick shows the hired-only toast
        // instead of sharing.
        if (!hired) {
            view = getView();
            ((TextView) (view == null ? null : view.findViewById(ViewIds.buttonReferNow)))
                    .setBackgroundColor(getColorSafe(R.color.gray));
        }
    }

    @Override
    protected void setupViews(View view) {

        // Without a component nothing is injected or bound, and the presenter is never attached.
        UiComponent component = getComponent();
        if (component != null) {
            component.injectReferAndEarnFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            // Must follow injection, because mPresenter is only set by the component call above.
            getPresenter().attachView(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity so onClick can cast it to JobsActivity for analytics.
        setHostActivity(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are wired here because the root view already exists once onCreateView has
        // returned.
        View rootView = getView();
        ((TextView) (rootView == null ? null : rootView.findViewById(ViewIds.buttonReferNow))).setOnClickListener(this);

        // Opens the terms fragment in place of the fragment in R.id.container.
        rootView = getView();
        ((TextView) (rootView == null ? null : rootView.findViewById(ViewIds.textViewGoBack))).setOnClickListener(view ->
                replaceFragment(ReferAndEarnTermsFragment.Companion.newInstance(),
                        ReferAndEarnTermsFragment.Companion.getTypeKey(), R.id.container));

        rootView = getView();
        ((ImageView) (rootView == null ? null : rootView.findViewById(ViewIds.imageViewCopyReferralCode))).setOnClickListener(view -> {

            Activity activity = getActivity();
            clipboardManager = (ClipboardManager) (activity == null ? null
                    : activity.getSystemService(Context.CLIPBOARD_SERVICE));
            // The plain-text clip has an empty label and the current referral code as its text.
            clipData = ClipData.newPlainText("", referralCode);
            // The manager is null when the fragment has no activity, and then nothing is copied
            // but the toast is still shown.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }

            InstaHireToast.makeCustomToast(getActivity(), "Code copied",
                    Toast.LENGTH_LONG, 0, false).show();

        });

        rootView = getView();
        ((ImageView) (rootView == null ? null : rootView.findViewById(ViewIds.imageViewBack))).setOnClickListener(view -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                // Back navigation is left to the host activity.
                activity.onBackPressed();
            }
        });

        // Starts the first load once the listeners are in place.
        refresh();
    }

    @Override
    public void showNetworkError() {
        View view = getView();
        ((ProgressView) (view == null ? null : view.findViewById(ViewIds.progressView))).setVisibility(View.GONE);

        view = getView();
        // The helper fills the error view with network-error content; the view is then shown and
        // wired to retry.
        ErrorViewHelper.showNetworkError((ErrorView) (view == null ? null : view.findViewById(ViewIds.errorView)));
        view = getView();
        ((ErrorView) (view == null ? null : view.findViewById(ViewIds.errorView))).setVisibility(View.VISIBLE);
        view = getView();
        ((ErrorView) (view == null ? null : view.findViewById(ViewIds.errorView)))
                .setRetryListener(ReferAndEarnFragment.this::refresh);
    }

    @Override
    public void showServerError() {
        View view = getView();
        ((ProgressView) (view == null ? null : view.findViewById(ViewIds.progressView))).setVisibility(View.GONE);

        view = getView();
        // Same flow as the network case, but the helper shows its generic error content.
        ErrorViewHelper.showGenericError((ErrorView) (view == null ? null : view.findViewById(ViewIds.errorView)));
        view = getView();
        ((ErrorView) (view == null ? null : view.findViewById(ViewIds.errorView))).setVisibility(View.VISIBLE);
        view = getView();
        ((ErrorView) (view == null ? null : view.findViewById(ViewIds.errorView)))
                .setRetryListener(ReferAndEarnFragment.this::refresh);
    }

    @Override
    public void onClick(View view) {

        View rootView = getView();
        // Matches the clicked view against refer-now, the only view given this listener in
        // onActivityCreated; the analytics call needs a JobsActivity host.
        if (view.getId() == ((TextView) (rootView == null ? null : rootView.findViewById(ViewIds.buttonReferNow))).getId()) {
            ((JobsActivity) getHostActivity()).analyticsTracker.logEvent("fb_mobile_rate");

            // Hired users get a share chooser whose subject is the app name and whose text is the
            // referral link.
            if (hired) {
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, referralLink);
                startActivity(Intent.createChooser(intent, "Share via"));
            } else {
                InstaHireToast.makeToast(getActivity(), getString(R.string.message_only_hired_candidates_can_share),
                        3, 0).show();
            }

        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_earn, container, false);
        // Setup runs before the view is returned, so the presenter is attached before
        // onActivityCreated calls refresh.
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here means the presenter no longer holds this fragment once its view is gone.
        getPresenter().detachView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload also stores the host activity, casting the context to Activity.
        setHostActivity((Activity) context);
    }

    public static final class Factory {
        private Factory() {
        }

        public String getFragmentTag() {
            return ReferAndEarnFragment.class.getSimpleName();
        }

        public ReferAndEarnFragment newInstance() {
            // The arguments bundle is empty, because the screen gets all its data from the
            // presenter.
            Bundle args = new Bundle();
            ReferAndEarnFragment fragment = new ReferAndEarnFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * This marker constructor only delegates to the private one, and Companion is built
         * through it.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
