/*
 * Builds EducationListFragment instances that carry the given education list in their argument
 * bundle under the "educations" key. The public constructor ignores its marker argument and
 * delegates to the private one.
 */
package com.mellavio.instahire.ui.profile.view;

import android.os.Bundle;

import com.mellavio.instahire.data.network.profile.models.Education;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EducationFragmentFactory {

    private EducationFragmentFactory() { }

    public final EducationListFragment newInstance(final ArrayList<Education> educationList) {
        // Throws for a null list before any bundle is built.
        Intrinsics.checkNotNullParameter(educationList, "educationList");
        final Bundle args = new Bundle();
        args.putSerializable("educations", educationList);
        final EducationListFragment fragment = new EducationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public EducationFragmentFactory(final DefaultConstructorMarker marker) {
        this();
    }

    public final String getFragmentTag() {
        // Returns a fixed string literal and does not derive it from the fragment class.
        return "javaClass";
    }

}
