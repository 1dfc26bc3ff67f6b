/*
 * Looks up the RecyclerView with id rv_all in the source view and stores it in
 * SchoolallMajorActivity's rvAll field; unbind() clears that field again. unbind() works only
 * once, because it nulls the stored target first.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SchoolallMajorActivity_ViewBinding implements Unbinder {
  public SchoolallMajorActivity target;

  @UiThread
  public SchoolallMajorActivity_ViewBinding(SchoolallMajorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming field 'rvAll', if the view is missing or is not a
    // RecyclerView.
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolallMajorActivity target = this.target;
    // A second unbind() finds the target already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAll = null;
  }
}
