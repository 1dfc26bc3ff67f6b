/*
 * Finds SelectExpertActivity's two RecyclerViews by id in the source view: the bottom list
 * id_rv_1v1 and the top list id_rv_1v1_top. It throws if either view is missing or is not a
 * RecyclerView. unbind() clears both fields and the stored target. A second call throws because
 * the target is already null.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectExpertActivity_ViewBinding implements Unbinder {
  public SelectExpertActivity target;

  @UiThread
  public SelectExpertActivity_ViewBinding(SelectExpertActivity target, View source) {
    this.target = target;

    target.idRv1v1 = Utils.findRequiredViewAsType(source, R.id.id_rv_1v1, "field 'idRv1v1'", RecyclerView.class);
    target.idRv1v1Top = Utils.findRequiredViewAsType(source, R.id.id_rv_1v1_top, "field 'idRv1v1Top'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRv1v1 = null;
    target.idRv1v1Top = null;
  }
}
