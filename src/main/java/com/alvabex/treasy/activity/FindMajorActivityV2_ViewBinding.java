/*
 * Connects a FindMajorActivityV2 to its layout with ButterKnife. The constructor finds the list
 * and the two level labels under source and stores them in the activity's fields. Taps on both
 * labels are sent through a debouncing listener to the activity's OnClick. unbind reverses all of
 * this and may run only once, because a cleared target marks the binding as released.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class FindMajorActivityV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  public FindMajorActivityV2 target;

  /**
   * Kept only so unbind can take back the click listener this label was given.
   */
  public View viewLevelBk;

  public View viewLevelZk;

  @UiThread
  public FindMajorActivityV2_ViewBinding(final FindMajorActivityV2 target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast to TextView. A missing id throws, with this description text in the message.
    view = Utils.findRequiredView(source, R.id.tv_level_bk, "field 'tv_level_bk' and method 'OnClick'");
    target.tv_level_bk = Utils.castView(view, R.id.tv_level_bk, "field 'tv_level_bk'", TextView.class);
    viewLevelBk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_zk, "field 'tv_level_zk' and method 'OnClick'");
    target.tv_level_zk = Utils.castView(view, R.id.tv_level_zk, "field 'tv_level_zk'", TextView.class);
    viewLevelZk = view;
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
    FindMajorActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as released if a later step throws.
    this.target = null;

    target.rv = null;
    target.tv_level_bk = null;
    target.tv_level_zk = null;

    viewLevelBk.setOnClickListener(null);
    viewLevelBk = null;
    viewLevelZk.setOnClickListener(null);
    viewLevelZk = null;
  }
}
