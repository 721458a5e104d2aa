/*
 * Checked-change handler for the job category radio buttons. It leaves one sub-position selected
 * in both the radio group and the fragment's list, then shows that position's skills.
 */
package com.mellavio.instahire.ui.login.view;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class JobCategoryCheckedListener implements RadioButton.OnCheckedChangeListener {
    final UpdateJobPreferenceDialogFragment fragment;

    JobCategoryCheckedListener(UpdateJobPreferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the newly checked button acts. The uncheck calls from the loop below arrive with
        // isChecked false and do nothing.
        if (isChecked) {

            // Clears every button and selection flag up to the list size. Buttons are found by
            // child index and positions by button id, so both must follow list order.
            for (int i = 0; i < fragment.chefPosition.getSubJobPositions().size(); i++) {
                ((RadioButton) fragment.mJobCategoryGroup.getChildAt(i)).setChecked(false);
                fragment.chefPosition.getSubJobPositions().get(i).setSelected(false);
            }
            compoundButton.setChecked(true);
            fragment.chefPosition.getSubJobPositions().get(compoundButton.getId()).setSelected(true);
            fragment.showSkills(compoundButton.getId(), compoundButton.getText().toString());
        }

    }
}
