/*
 * Connects SpecialSchoolDetailOneActivity to its views. The constructor looks up four required
 * views and the share row, stores them in the activity, and gives two views debouncing listeners
 * that both call target.OnClick. unbind may run only once: it clears those fields, removes both
 * listeners and drops its own references.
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

public class SpecialSchoolDetailOneActivity_ViewBinding implements Unbinder {
  public SpecialSchoolDetailOneActivity target;

  public View viewRlShare;

  public View viewSlShare;

  @UiThread
  public SpecialSchoolDetailOneActivity_ViewBinding(final SpecialSchoolDetailOneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvSchool = Utils.findRequiredViewAsType(source, R.id.id_rv_school, "field 'mRvSchool'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.id_ll_content, "field 'mLlContent'", LinearLayout.class);
    // id_rl_share is both an activity field and a click target; its reference is kept in
    // viewRlShare so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.id_rl_share, "field 'mRlShare' and method 'OnClick'");
    target.mRlShare = Utils.castView(view, R.id.id_rl_share, "field 'mRlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // id_sl_share has only a click binding, so viewSlShare is the only reference to it.
    view = Utils.findRequiredView(source, R.id.id_sl_share, "method 'OnClick'");
    viewSlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be nulled first, so a second call throws
    // instead of clearing twice.
    SpecialSchoolDetailOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSchool = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mLlContent = null;
    target.mRlShare = null;

    // Listeners are removed before the references are dropped, because these fields are the only
    // handles to the clickable views.
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewSlShare.setOnClickListener(null);
    viewSlShare = null;
  }
}
