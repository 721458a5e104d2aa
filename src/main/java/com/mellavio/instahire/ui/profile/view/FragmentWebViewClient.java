/*
 * Drives the WebView in a ReferAndEarnTermsFragment. It hides the fragment's progress view once a
 * page finishes loading, and it sends mailto links to an e-mail app through a send intent carrying
 * only the address part. Every other URL is loaded again in the same WebView.
 */
package com.mellavio.instahire.ui.profile.view;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.attr.ViewIds;

import com.mellavio.instahire.utils.ProgressView;

import kotlin.text.StringsKt;

/**
 * Client bound to a ReferAndEarnTermsFragment; it hides the fragment's progress view when a page finishes.
 */
public final class FragmentWebViewClient extends WebViewClient {
    /**
     * Read on each callback to reach the fragment's root view, so the client never keeps views of
     * its own.
     */
    final ReferAndEarnTermsFragment fragment;

    FragmentWebViewClient(ReferAndEarnTermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, final String str) {
        // A page can finish after the fragment has left its activity, and then no view lookup is
        // attempted.
        if (this.fragment.isAdded()) {
            View rootView = this.fragment.getView();
            ((ProgressView) (rootView == null ? null : rootView.findViewById(ViewIds.progressView))).setVisibility(View.GONE);
        }
    }

    // mailto links are handed to an e-mail app, every other link stays in this WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (StringsKt.startsWith(str, "mailto:", false)) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("application/octet-stream");
            // The scheme is stripped and the rest is cut at the first '?', so
            // "mailto:name?subject=y" yields the single recipient "name".
            intent.putExtra("android.intent.extra.EMAIL", new String[]{StringsKt.split(StringsKt.replace(str, "mailto:", "", false), new char[]{'?'}, false, 0).get(0)});
            View rootView = this.fragment.getView();

            ((WebView) (rootView == null ? null : rootView.findViewById(ViewIds.webView))).getContext().startActivity(intent);
            // Returning true tells the WebView the link is handled and it must not load the mailto
            // URL itself.
            return true;
        }
        // Loading the URL here and then returning true keeps navigation inside this WebView
        // instead of passing it to a browser.
        webView.loadUrl(str);
        return true;
    }


    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
    }
}
