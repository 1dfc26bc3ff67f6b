/*
 * Binds SelectMajorActivity's rv and rv2 fields to the RecyclerViews with those ids in source, and
 * nulls both fields again on unbind.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectMajorActivity_ViewBinding implements Unbinder {
  public SelectMajorActivity target;

  @UiThread
  public SelectMajorActivity_ViewBinding(SelectMajorActivity target, View source) {
    this.target = target;

    // Each id must be present in source, and the field name in the description string is used to
    // report a missing view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMajorActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv2 = null;
  }
}
