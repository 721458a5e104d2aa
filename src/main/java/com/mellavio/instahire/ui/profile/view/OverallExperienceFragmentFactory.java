/*
 * Creates OverallExperienceFragment instances that carry the given years as an int under "years"
 * in their argument bundle. The public constructor ignores its marker argument and delegates to
 * the private one.
 */
package com.mellavio.instahire.ui.profile.view;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OverallExperienceFragmentFactory {

    private OverallExperienceFragmentFactory() { }

    public final OverallExperienceFragment newInstance(final int overallExperience) {
        final Bundle args = new Bundle();
        args.putInt("years", overallExperience);
        final OverallExperienceFragment fragment = new OverallExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OverallExperienceFragmentFactory(final DefaultConstructorMarker marker) {
        this();
    }

    public final String getFragmentTag() {
        // Returns a fixed string literal.
        return "javaClass";
    }

}
