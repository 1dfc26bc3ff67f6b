/*
 * Binds a SelectYearDialog to its layout. The year grid goes into the target's mRvProvince, and
 * confirm clicks reach the target's Onclick(View). confirmView is held only so unbind can detach
 * that listener.
 */
package com.alvabex.treasy.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectYearDialog_ViewBinding implements Unbinder {
  public SelectYearDialog target;

  public View confirmView;

  @UiThread
  public SelectYearDialog_ViewBinding(SelectYearDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, before any listener is set.
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.id_rv_province, "field 'mRvProvince'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'Onclick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectYearDialog target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProvince = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
