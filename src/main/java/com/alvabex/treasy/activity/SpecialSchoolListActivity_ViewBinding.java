/*
 * Binds the three menu text views of SpecialSchoolListActivity from a layout root and sends clicks
 * on each to the activity's single OnClick handler. The constructor looks up each view by id,
 * stores it on the target and attaches a debouncing listener, keeping the view in its own field.
 * unbind clears the activity fields, removes the listeners and drops the stored views, and may run
 * only once per binding.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SpecialSchoolListActivity_ViewBinding implements Unbinder {
  public SpecialSchoolListActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener
   * after the target fields are nulled.
   */
  public View viewMenu1;

  public View viewMenu2;

  public View viewMenu3;

  @UiThread
  public SpecialSchoolListActivity_ViewBinding(final SpecialSchoolListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.id_tv_menu1, "field 'mTvMenu1' and method 'OnClick'");
    target.mTvMenu1 = Utils.castView(view, R.id.id_tv_menu1, "field 'mTvMenu1'", TextView.class);
    viewMenu1 = view;
    // The debouncing listener filters rapid repeat taps before forwarding, and all three menus
    // share target.OnClick, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_menu2, "field 'mTvMenu2' and method 'OnClick'");
    target.mTvMenu2 = Utils.castView(view, R.id.id_tv_menu2, "field 'mTvMenu2'", TextView.class);
    viewMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_menu3, "field 'mTvMenu3' and method 'OnClick'");
    target.mTvMenu3 = Utils.castView(view, R.id.id_tv_menu3, "field 'mTvMenu3'", TextView.class);
    viewMenu3 = view;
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
    SpecialSchoolListActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMenu1 = null;
    target.mTvMenu2 = null;
    target.mTvMenu3 = null;

    viewMenu1.setOnClickListener(null);
    viewMenu1 = null;
    viewMenu2.setOnClickListener(null);
    viewMenu2 = null;
    viewMenu3.setOnClickListener(null);
    viewMenu3 = null;
  }
}
