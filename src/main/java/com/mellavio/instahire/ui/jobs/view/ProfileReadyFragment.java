/*
 * The last screen of the profile prompt. Its single button casts the host to PromptActivity and
 * calls finishWithResult, so it needs a PromptActivity host. The nested Companion gives Java
 * callers Companion.newInstance and Companion.getFragmentTag.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseFragment;

/**
 * Last profile step: the profile is complete, and continuing finishes PromptActivity with its
 * result.
 */
public final class ProfileReadyFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_ready, container, false);
        view.findViewById(R.id.applyButton).setOnClickListener(v -> ((PromptActivity) requireActivity()).finishWithResult());
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public ProfileReadyFragment newInstance() {
            return new ProfileReadyFragment();
        }

        /**
         * Returns the simple class name, used as the fragment tag.
         */
        public String getFragmentTag() {
            return ProfileReadyFragment.class.getSimpleName();
        }
    }
}
