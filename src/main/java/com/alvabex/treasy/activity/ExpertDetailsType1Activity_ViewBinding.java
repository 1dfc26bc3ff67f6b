/*
 * Binds the RecyclerView and two TextViews of ExpertDetailsType1Activity from a root view,
 * throwing through Utils if an id is missing or has the wrong class, and clears them in unbind.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ExpertDetailsType1Activity_ViewBinding implements Unbinder {
  public ExpertDetailsType1Activity target;

  @UiThread
  public ExpertDetailsType1Activity_ViewBinding(ExpertDetailsType1Activity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'recyclerView'", RecyclerView.class);
    target.idTvUserInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_user_info, "field 'idTvUserInfo'", TextView.class);
    target.idTvZjPinyu = Utils.findRequiredViewAsType(source, R.id.id_tv_zj_pinyu, "field 'idTvZjPinyu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailsType1Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.idTvUserInfo = null;
    target.idTvZjPinyu = null;
  }
}
