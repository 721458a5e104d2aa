/*
 * Binds JobsFragment's tab layout and pager: the constructor looks up both required views by id in
 * the inflated view and assigns them to the fragment's fields. unbind clears both fields and
 * forgets the target, so a second call throws.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.instahire.R;

public class JobsFragment_ViewBinding implements Unbinder {
  private JobsFragment target;

  public JobsFragment_ViewBinding(JobsFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JobsFragment target = this.target;
    // The target is cleared below, so a second unbind fails here instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
