/*
 * Binds the RecyclerView of SpecialTwoFragment: the constructor looks up id_rv_data in the source
 * view and stores it in mRvData, and unbind clears it.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SpecialTwoFragment_ViewBinding implements Unbinder {
  public SpecialTwoFragment target;

  @UiThread
  public SpecialTwoFragment_ViewBinding(SpecialTwoFragment target, View source) {
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(source, R.id.id_rv_data, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTwoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvData = null;
  }
}
