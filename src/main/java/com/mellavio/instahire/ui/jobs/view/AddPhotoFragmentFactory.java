/*
 * Builds AddPhotoFragment instances that carry an empty argument Bundle, and gives the fragment's
 * simple class name as its tag; the marker constructor only delegates to the private one.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddPhotoFragmentFactory {

    private AddPhotoFragmentFactory() {
    }

    public final String getFragmentTag() {
        return AddPhotoFragment.class.getSimpleName();
    }

    public final AddPhotoFragment newInstance() {
        AddPhotoFragment fragment = new AddPhotoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AddPhotoFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }
}
