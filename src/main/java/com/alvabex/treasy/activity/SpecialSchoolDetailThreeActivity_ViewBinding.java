/*
 * Connects the activity's view fields to views found by id in source. It routes clicks on both
 * share views to the activity's OnClick through debouncing listeners. The constructor must run
 * before the activity touches those fields. unbind reverses the work, nulling the fields and
 * detaching the listeners, and it may run only once.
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

public class SpecialSchoolDetailThreeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where its null value marks the bindings as already released.
   */
  public SpecialSchoolDetailThreeActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's fields are cleared.
   */
  public View rlShareView;

  public View slShareView;

  @UiThread
  public SpecialSchoolDetailThreeActivity_ViewBinding(final SpecialSchoolDetailThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvSchool = Utils.findRequiredViewAsType(source, R.id.id_rv_school, "field 'mRvSchool'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.id_ll_content, "field 'mLlContent'", LinearLayout.class);
    // A required lookup: a missing id throws, and this description names the field and the method
    // in the error.
    view = Utils.findRequiredView(source, R.id.id_rl_share, "field 'mRlShare' and method 'OnClick'");
    target.mRlShare = Utils.castView(view, R.id.id_rl_share, "field 'mRlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // This view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.id_sl_share, "method 'OnClick'");
    slShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSchoolDetailThreeActivity target = this.target;
    // A second call fails fast because the first call set target to null.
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
