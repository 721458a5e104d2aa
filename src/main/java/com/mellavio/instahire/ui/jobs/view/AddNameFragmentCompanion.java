/*
 * Static helpers for AddNameFragment: newInstance builds one with an empty argument Bundle, and
 * getTag gives its simple class name for use as a fragment tag.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddNameFragmentCompanion {
    public static String getTag() {
        return AddNameFragment.class.getSimpleName();
    }

    public static AddNameFragment newInstance() {
        Bundle args = new Bundle();
        AddNameFragment fragment = new AddNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AddNameFragmentCompanion() {
    }

    public AddNameFragmentCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
