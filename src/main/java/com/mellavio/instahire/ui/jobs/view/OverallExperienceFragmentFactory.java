/*
 * Creates OverallExperienceFragment instances through the package-private newInstance. The public
 * constructor taking DefaultConstructorMarker lets code outside the class build a factory even
 * though the no-argument constructor is private.
 */
package com.mellavio.instahire.ui.jobs.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OverallExperienceFragmentFactory {

    final OverallExperienceFragment newInstance() {
        return new OverallExperienceFragment();
    }

    private OverallExperienceFragmentFactory() {}

    /**
     * The marker argument is ignored; each newInstance call returns a new OverallExperienceFragment.
     */
    public OverallExperienceFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final String getJavaClassName() {
        return "javaClass";
    }
}
