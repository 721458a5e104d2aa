package com.mellavio.instahire.utils;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0;

/**
 * Keeps the fragment for each page position. Putting the same position again replaces its entry.
 */
public abstract class FragmentTrackingPagerAdapter extends h0 {
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentTrackingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // Forgets the fragment when its page is removed
    @Override
    public void a(ViewGroup container, int position, Object object) {
        this.fragments.remove(position);
        super.a(container, position, object);
    }

    // Remembers the fragment created for this position
    @Override
    public Object g(ViewGroup container, int position) {
        // The cast throws ClassCastException if the returned object is not a Fragment.
        Fragment fragment = (Fragment) super.g(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }
}
