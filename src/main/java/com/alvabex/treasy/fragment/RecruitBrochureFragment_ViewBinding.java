/*
 * Fills the fragment's rvRecruitBrochure field from the inflated view in the constructor and
 * clears it again in unbind.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class RecruitBrochureFragment_ViewBinding implements Unbinder {
  public RecruitBrochureFragment target;

  @UiThread
  public RecruitBrochureFragment_ViewBinding(RecruitBrochureFragment target, View source) {
    this.target = target;

    target.rvRecruitBrochure = Utils.findRequiredViewAsType(source, R.id.rv_recruit_brochure, "field 'rvRecruitBrochure'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitBrochureFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecruitBrochure = null;
  }
}
