/*
 * Binds the fragment's annotated view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor fills each field through a required lookup that
 * fails with the quoted field name if the view is missing or of another type. unbind nulls the
 * stored target and each field, so the fragment's callbacks see null views afterward and a second
 * unbind throws.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CareerSummaryFragment_ViewBinding implements Unbinder {
  public CareerSummaryFragment target;

  @UiThread
  public CareerSummaryFragment_ViewBinding(CareerSummaryFragment target, View source) {
    this.target = target;

    target.idTvDy = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'idTvDy'", ExpandableTextView.class);
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageButton.class);
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.id_text_view, "field 'idTextView'", TextView.class);
    target.idTvBkTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_bk_title, "field 'idTvBkTitle'", TextView.class);
    target.rvMajor = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'rvMajor'", RecyclerView.class);
    target.rvBk = Utils.findRequiredViewAsType(source, R.id.rv_bk, "field 'rvBk'", RecyclerView.class);
    target.llBk = Utils.findRequiredViewAsType(source, R.id.id_ll_bk, "field 'llBk'", LinearLayout.class);
    target.idLlTask = Utils.findRequiredViewAsType(source, R.id.id_ll_task, "field 'idLlTask'", LinearLayout.class);
    target.id_share_layout = Utils.findRequiredViewAsType(source, R.id.id_share_layout, "field 'id_share_layout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerSummaryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the fragment before the fields are cleared.
    this.target = null;

    target.idTvDy = null;
    target.expand_collapse = null;
    target.idTextView = null;
    target.idTvBkTitle = null;
    target.rvMajor = null;
    target.rvBk = null;
    target.llBk = null;
    target.idLlTask = null;
    target.id_share_layout = null;
    target.refreshLayout = null;
  }
}
