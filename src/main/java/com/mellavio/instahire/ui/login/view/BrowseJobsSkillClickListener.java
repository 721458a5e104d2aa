/*
 * Click handler for one skill chip in BrowseJobsFragment. Each click flips the selected flag on
 * the chip's SkillsItem and restyles the chip to match: blue with white text when selected, light
 * gray with primary text when not.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.SkillsItem;

class BrowseJobsSkillClickListener implements View.OnClickListener {

    final BrowseJobsFragment fragment;
    final SkillsItem skillsItem;
    final Chip chip;

    BrowseJobsSkillClickListener(BrowseJobsFragment fragment, SkillsItem skillsItem, Chip chip) {
        this.fragment = fragment;
        this.skillsItem = skillsItem;
        this.chip = chip;
    }

    @Override
    public void onClick(View view) {
        // The flag lives on the SkillsItem, not on the chip, so the choice outlives the chip view;
        // the colors only mirror it.
        if (skillsItem.isSelected()) {
            skillsItem.setSelected(false);
            chip.setChipBackgroundColor(fragment.activity.getResources().getColorStateList(R.color.lighterGray));
            chip.setTextColor(fragment.getColorSafe(R.color.textColorPrimary));
        } else {
            skillsItem.setSelected(true);
            chip.setChipBackgroundColor(fragment.activity.getResources().getColorStateList(R.color.colorPrimaryBlue));
            chip.setTextColor(fragment.getColorSafe(R.color.white));
        }
    }
}
