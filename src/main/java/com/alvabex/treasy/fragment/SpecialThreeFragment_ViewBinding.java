/*
 * Binds SpecialThreeFragment's mRvData to the RecyclerView with id id_rv_data inside the given
 * root view, and fails at once if that view is missing. unbind nulls the field and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SpecialThreeFragment_ViewBinding implements Unbinder {
  public SpecialThreeFragment target;

  @UiThread
  public SpecialThreeFragment_ViewBinding(SpecialThreeFragment target, View source) {
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(source, R.id.id_rv_data, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
  }
}
