/*
 * Serves getItem and getFragment from one list it owns, so the page count is the number of
 * addFragment calls. The pager reads the count when it gets the adapter, so pages are added before
 * that. A position past the end throws IndexOutOfBoundsException.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mellavio.instahire.utils.FragmentTrackingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the bottom navigation in the order they were added.
 */
public class JobsAdapter extends FragmentTrackingPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public JobsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * The fragment added at position, not a copy restored by the pager.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
