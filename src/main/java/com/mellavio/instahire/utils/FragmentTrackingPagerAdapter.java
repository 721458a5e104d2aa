/*
 * Extends FragmentPagerAdapter so that each page's fragment is kept in a SparseArray keyed by
 * position. A fragment is added when the pager instantiates its page and removed when the pager
 * destroys it. Subclasses still supply getItem and getCount.
 */
package com.mellavio.instahire.utils;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class FragmentTrackingPagerAdapter extends FragmentPagerAdapter {
    /**
     * A later fragment for the same position replaces the earlier entry.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentTrackingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // Forgets the fragment when its page is removed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Remembers the fragment created for this position
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }
}
