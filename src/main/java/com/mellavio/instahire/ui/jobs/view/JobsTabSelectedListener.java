/*
 * Keeps a JobsFragment's view pager and its two-tab bar in step. Selecting or reselecting a tab
 * moves the pager to that tab's position. A selection also recolours both tabs' custom text views
 * so the chosen tab is blue and the other is secondary. Nothing happens while the fragment's pager
 * is null.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.instahire.R;

class JobsTabSelectedListener implements TabLayout.OnTabSelectedListener {


    final JobsFragment fragment;

    JobsTabSelectedListener(JobsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reselecting moves the pager again but leaves the tab colours unchanged.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (fragment.mViewPager != null) {
            fragment.mViewPager.setCurrentItem(tab.getPosition());
        }

    }

    /**
     * Left empty because onTabSelected recolours both tabs itself.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (fragment.mViewPager != null) {
            fragment.mViewPager.setCurrentItem(tab.getPosition());
            // Only positions 0 and 1 are handled. Position 0 highlights the first tab, and any
            // other position highlights the second: position 1 turns tab 1 blue and tab 0
            // secondary. Each custom view must be a TextView.
            if (tab.getPosition() == 0) {
                ((TextView) fragment.mTabLayout.getTabAt(0).getCustomView()).setTextColor(fragment.getColorSafe(R.color.colorPrimaryBlue));
                ((TextView) fragment.mTabLayout.getTabAt(1).getCustomView()).setTextColor(fragment.getColorSafe(R.color.textColorSecondary));
            }
            else{
                ((TextView) fragment.mTabLayout.getTabAt(1).getCustomView()).setTextColor(fragment.getColorSafe(R.color.colorPrimaryBlue));
                ((TextView) fragment.mTabLayout.getTabAt(0).getCustomView()).setTextColor(fragment.getColorSafe(R.color.textColorSecondary));
            }
        }
    }

}
