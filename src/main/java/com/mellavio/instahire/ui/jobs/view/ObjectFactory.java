package com.mellavio.instahire.ui.jobs.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectFactory {

    final OverallExperienceFragment newDetailObject() {
        return new OverallExperienceFragment();
    }

    private ObjectFactory() {}

    /**
     * The marker argument is ignored; each newDetailObject call returns a new OverallExperienceFragment.
     */
    public ObjectFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final String getJavaClassName() {
        return "javaClass";
    }
}
