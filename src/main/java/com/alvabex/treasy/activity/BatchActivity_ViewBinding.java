/*
 * Binds BatchActivity's layout views to its fields and routes taps on the year filter, province
 * filter and share button to its OnClick. The constructor looks up each view by id and casts it to
 * the field's type. It keeps the three clickable views so unbind can detach their listeners.
 * unbind clears every bound field and listener once and throws on a second call, since target is
 * nulled on the first.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class BatchActivity_ViewBinding implements Unbinder {
  public BatchActivity target;

  public View viewSelYear;

  public View viewSelProvince;

  public View viewShare;

  /**
   * Each required lookup fails with an error naming the field if the id is missing from source, so
   * the layout and these fields must stay in step.
   */
  @UiThread
  public BatchActivity_ViewBinding(final BatchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_batch_sel_year, "field 'llBatchSelYear' and method 'OnClick'");
    target.llBatchSelYear = Utils.castView(view, R.id.ll_batch_sel_year, "field 'llBatchSelYear'", LinearLayout.class);
    viewSelYear = view;
    // The debounced listener forwards the tapped view, whose id OnClick switches on; OnClick
    // applies its own throttle as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch_sel_province, "field 'llBatchSelProvince' and method 'OnClick'");
    target.llBatchSelProvince = Utils.castView(view, R.id.ll_batch_sel_province, "field 'llBatchSelProvince'", LinearLayout.class);
    viewSelProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvBatchItem = Utils.findRequiredViewAsType(source, R.id.rv_batch_item, "field 'rvBatchItem'", RecyclerView.class);
    target.tvBatchYear = Utils.findRequiredViewAsType(source, R.id.tv_batch_year, "field 'tvBatchYear'", TextView.class);
    target.tvBatchProvince = Utils.findRequiredViewAsType(source, R.id.tv_batch_province, "field 'tvBatchProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_share, "field 'idRlShare' and method 'OnClick'");
    target.idRlShare = Utils.castView(view, R.id.id_rl_share, "field 'idRlShare'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.idShareLayout = Utils.findRequiredViewAsType(source, R.id.id_share_layout, "field 'idShareLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared after the
    // guard.
    BatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBatchSelYear = null;
    target.llBatchSelProvince = null;
    target.rvBatchItem = null;
    target.tvBatchYear = null;
    target.tvBatchProvince = null;
    target.idRlShare = null;
    target.idShareLayout = null;

    // Detaching the listeners drops the anonymous classes that reference target.
    viewSelYear.setOnClickListener(null);
    viewSelYear = null;
    viewSelProvince.setOnClickListener(null);
    viewSelProvince = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
