/*
 * A profile step with a yes and a no button, shown in R.id.container of the host. Yes replaces it
 * with AddEditEducationFragment. No first lets a PromptActivity host run its presenter, then
 * replaces it with CompleteInformationFragment. Either way this screen leaves by replacement,
 * while the back arrow hands over to the activity's own back handling.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.profile.view.AddEditEducationFragment;

/**
 * Profile step asking whether the user has studied: yes adds an education in prompt mode, no
 * records that there is none and ends the steps.
 */
public class AskForEducationFragment extends BaseFragment {

    public static AskForEducationFragment newInstance() {
        return new AskForEducationFragment();
    }

    public static String getFragmentTag() {
        return AskForEducationFragment.class.getSimpleName();
    }

    private void onNoClicked() {
        Activity activity = requireActivity();
        // Only PromptActivity stores the answer.
        if (activity instanceof PromptActivity) {
            ((PromptActivity) activity).startPresenter();
        }
        // The title comes from the host activity's intent extra named title, so it is null when
        // the activity was started without that extra. The second argument is passed as the fixed
        // value 2.
        replaceFragment(CompleteInformationFragment.Companion.newInstance(activity.getIntent().getStringExtra("title"), 2),
                CompleteInformationFragment.Companion.getFragmentTag(), R.id.container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_for_education, container, false);
        view.findViewById(R.id.backArrow).setOnClickListener(v -> requireActivity().onBackPressed());
        view.findViewById(R.id.buttonYes).setOnClickListener(v -> replaceFragment(AddEditEducationFragment.newInstance(true, true, null),
                AddEditEducationFragment.getTagName(), R.id.container));
        view.findViewById(R.id.buttonNo).setOnClickListener(v -> onNoClicked());
        return view;
    }
}
