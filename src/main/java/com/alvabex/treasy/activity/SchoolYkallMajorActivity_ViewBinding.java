/*
 * Binds SchoolYkallMajorActivity's rvAll to the rv_all view and clears it again in unbind, which
 * may run only once.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SchoolYkallMajorActivity_ViewBinding implements Unbinder {
  public SchoolYkallMajorActivity target;

  @UiThread
  public SchoolYkallMajorActivity_ViewBinding(SchoolYkallMajorActivity target, View source) {
    this.target = target;

    // Throws, naming rvAll, if rv_all is missing from source or is not a RecyclerView.
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolYkallMajorActivity target = this.target;
    // The target is nulled before the field, so a second unbind always throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAll = null;
  }
}
