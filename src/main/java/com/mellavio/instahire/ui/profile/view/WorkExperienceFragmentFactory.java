/*
 * Builds WorkExperienceFragment instances whose argument bundle carries the experience list under
 * "experiences" and the overall experience text under "overall_experiences". The public
 * constructor ignores its marker argument and delegates to the private one, and getFragmentTag
 * returns a fixed literal.
 */
package com.mellavio.instahire.ui.profile.view;

import android.os.Bundle;

import com.mellavio.instahire.data.network.profile.models.WorkExperience;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkExperienceFragmentFactory {

    private WorkExperienceFragmentFactory() { }

    public final WorkExperienceFragment newInstance(final ArrayList<WorkExperience> workExperienceList, final String overallExperience) {
        // Both arguments must be non-null; a failure throws with the name "experiences" or
        // "overallExperience".
        Intrinsics.checkNotNullParameter(workExperienceList, "experiences");
        Intrinsics.checkNotNullParameter(overallExperience, "overallExperience");
        final Bundle args = new Bundle();
        // ArrayList is Serializable, which lets the whole list go into the bundle through
        // putSerializable.
        args.putSerializable("experiences", workExperienceList);
        args.putString("overall_experiences", overallExperience);
        final WorkExperienceFragment fragment = new WorkExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public WorkExperienceFragmentFactory(final DefaultConstructorMarker marker) {
        this();
    }

    public final String getFragmentTag() {
        return "javaClass";
    }

}
