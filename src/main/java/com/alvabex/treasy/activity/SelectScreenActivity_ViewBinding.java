/*
 * ButterKnife view binding for SelectScreenActivity: the constructor looks up six views in the
 * given root view and assigns them to the activity's public fields, and unbind sets those fields
 * back to null.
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

public class SelectScreenActivity_ViewBinding implements Unbinder {
  public SelectScreenActivity target;

  @UiThread
  public SelectScreenActivity_ViewBinding(SelectScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the given class; the quoted
    // field name goes into the error raised when the view is missing or has another type.
    target.idRvYxts = Utils.findRequiredViewAsType(source, R.id.id_rv_yxts, "field 'idRvYxts'", RecyclerView.class);
    target.idRvBxxz = Utils.findRequiredViewAsType(source, R.id.id_rv_bxxz, "field 'idRvBxxz'", RecyclerView.class);
    target.idRvXxlx = Utils.findRequiredViewAsType(source, R.id.id_rv_xxlx, "field 'idRvXxlx'", RecyclerView.class);
    target.idTvSelNum = Utils.findRequiredViewAsType(source, R.id.id_tv_sel_num, "field 'idTvSelNum'", TextView.class);
    target.idTvSelAll = Utils.findRequiredViewAsType(source, R.id.id_tv_sel_all, "field 'idTvSelAll'", TextView.class);
    target.idTvSelSuccess = Utils.findRequiredViewAsType(source, R.id.id_tv_sel_success, "field 'idTvSelSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectScreenActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRvYxts = null;
    target.idRvBxxz = null;
    target.idRvXxlx = null;
    target.idTvSelNum = null;
    target.idTvSelAll = null;
    target.idTvSelSuccess = null;
  }
}
