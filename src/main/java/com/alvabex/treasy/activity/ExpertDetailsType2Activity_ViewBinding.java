/*
 * Binds the views of an ExpertDetailsType2Activity layout to that activity's fields and releases
 * them again. The constructor looks up each view by resource id inside the given source view and
 * assigns it with its expected type. unbind later clears those same fields and the held activity
 * reference, so it may run only once per binding.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ExpertDetailsType2Activity_ViewBinding implements Unbinder {
  public ExpertDetailsType2Activity target;

  @UiThread
  public ExpertDetailsType2Activity_ViewBinding(ExpertDetailsType2Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the requested class, so the layout must contain all nine views.
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvProvince = Utils.findRequiredViewAsType(source, R.id.id_tv_province, "field 'idTvProvince'", TextView.class);
    target.idTvScore = Utils.findRequiredViewAsType(source, R.id.id_tv_score, "field 'idTvScore'", TextView.class);
    target.idTvXuanke = Utils.findRequiredViewAsType(source, R.id.id_tv_xuanke, "field 'idTvXuanke'", TextView.class);
    target.idTvRank = Utils.findRequiredViewAsType(source, R.id.id_tv_rank, "field 'idTvRank'", TextView.class);
    target.idTvZjInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_zj_info, "field 'idTvZjInfo'", TextView.class);
    target.idTvZjContent = Utils.findRequiredViewAsType(source, R.id.id_tv_zj_content, "field 'idTvZjContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailsType2Activity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRv = null;
    target.idTvName = null;
    target.idTvProvince = null;
    target.idTvScore = null;
    target.idTvXuanke = null;
    target.idTvRank = null;
    target.idTvZjInfo = null;
    target.idTvZjContent = null;
    target.toolbar = null;
  }
}
