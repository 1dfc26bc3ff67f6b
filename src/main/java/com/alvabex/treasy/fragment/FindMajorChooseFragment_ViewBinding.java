/*
 * Binds FindMajorChooseFragment's tab strip and pager. The constructor looks up both required
 * views and assigns them to the fragment; unbind clears them and throws IllegalStateException if
 * called after the target was already cleared.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FindMajorChooseFragment_ViewBinding implements Unbinder {
  public FindMajorChooseFragment target;

  @UiThread
  public FindMajorChooseFragment_ViewBinding(FindMajorChooseFragment target, View source) {
    this.target = target;

    target.mStTab = Utils.findRequiredViewAsType(source, R.id.id_st_tab, "field 'mStTab'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMajorChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mStTab = null;
    target.mVpContent = null;
  }
}
