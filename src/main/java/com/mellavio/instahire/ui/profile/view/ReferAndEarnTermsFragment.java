/*
 * Shows the refer-and-earn terms in a WebView, under a toolbar titled with the
 * terms-and-conditions string, with a back button that returns to the previous screen. setupViews
 * does nothing, so onCreateView only inflates the layout. All wiring happens in onActivityCreated,
 * once getView() returns the inflated view. The WebView is given a FragmentWebViewClient bound to
 * this fragment before the fixed terms page is loaded.
 */
package com.mellavio.instahire.ui.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseFragment;

import app.ui.attr.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ReferAndEarnTermsFragment extends BaseFragment {

    public static final ReferAndEarnTermsFragmentFactory Companion = new ReferAndEarnTermsFragmentFactory(null);

    private static final void navigateBack(
            ReferAndEarnTermsFragment fragment, View it
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getActivity() returns null once the fragment is detached, and then a click does nothing.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null)
            activity.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ((TextView) view.findViewById(ViewIds.toolbarTitle)).setText(getString(R.string.text_terms_conditions));

        // The client is set before loadUrl so it is already in place for the first page load.
        view = getView();
        ((WebView) view.findViewById(ViewIds.webView)).setWebViewClient(new FragmentWebViewClient(this));

        view = getView();
        ((WebView) view.findViewById(ViewIds.webView)).loadUrl("https://jobportal.example/refer_and_earn");

        final ReferAndEarnTermsFragment referAndEarnTermsFragment = this;
        // Each listener call goes through the static helper with this fragment captured.
        view = getView();
        ((ImageView) view.findViewById(ViewIds.backButton)).
                setOnClickListener(__ ->
                navigateBack(referAndEarnTermsFragment, __));

    }

    @Override
    protected void setupViews(View view) {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_refer_and_earn_terms, container, false);
        // Throws if inflation produced null, before setupViews receives the view.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        setupViews(view);
        return view;
    }

}
