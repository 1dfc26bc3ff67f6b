/*
 * Connects `SpecialSchoolDetailTwoActivity` to its layout: the constructor looks up each required
 * view in `source`, assigns it to the activity's fields, and routes clicks on both share views
 * through a debouncing listener to the activity's `OnClick`. The two clickable views are kept so
 * `unbind` can detach their listeners. `unbind` must run once; it clears the fields and listeners,
 * and a second call throws.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SpecialSchoolDetailTwoActivity_ViewBinding implements Unbinder {
  public SpecialSchoolDetailTwoActivity target;

  public View rlShareView;

  public View slShareView;

  @UiThread
  public SpecialSchoolDetailTwoActivity_ViewBinding(SpecialSchoolDetailTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvSchool = Utils.findRequiredViewAsType(source, R.id.id_rv_school, "field 'mRvSchool'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.id_ll_content, "field 'mLlContent'", LinearLayout.class);
    // This view fills the `mRlShare` field and also gets a click listener, so the lookup message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.id_rl_share, "field 'mRlShare' and method 'OnClick'");
    target.mRlShare = Utils.castView(view, R.id.id_rl_share, "field 'mRlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view has no field on the activity and is kept here only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.id_sl_share, "method 'OnClick'");
    slShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSchoolDetailTwoActivity target = this.target;
    // A null target means `unbind` already ran, so a repeated call fails instead of acting on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSchool = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mLlContent = null;
    target.mRlShare = null;

    rlShareView.setOnClickListener(null);
    rlShareView = null;
    slShareView.setOnClickListener(null);
    slShareView = null;
  }
}
