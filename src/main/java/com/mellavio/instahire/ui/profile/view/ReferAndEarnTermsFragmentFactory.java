/*
 * Builds ReferAndEarnTermsFragment instances, each with an empty argument bundle already set, so
 * getArguments on the new fragment returns a bundle rather than null.
 */
package com.mellavio.instahire.ui.profile.view;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Creates ReferAndEarnTermsFragment instances with an empty argument bundle. The marker constructor ignores
 * its argument.
 */
public final class ReferAndEarnTermsFragmentFactory {

    private ReferAndEarnTermsFragmentFactory() {
    }

    public ReferAndEarnTermsFragment newInstance() {
        // A new Bundle is made on every call, so two fragments never share arguments.
        Bundle args = new Bundle();

        ReferAndEarnTermsFragment fragment = new ReferAndEarnTermsFragment();

        fragment.setArguments(args);
        return fragment;
    }

    public ReferAndEarnTermsFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns a fixed key, identical for every call.
     */
    public String getTypeKey() {
        return "javaClass";
    }
}
