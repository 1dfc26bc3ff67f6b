/*
 * Connects TestAdmissionProbabilityActivity to its layout: the constructor looks up each view by
 * id, writes it into the activity's public fields, and attaches click listeners to the edit and
 * search views that forward to OnClick. unbind reverses this by clearing the fields and detaching
 * those two listeners. Each binding serves one target and can be cleared only once.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TestAdmissionProbabilityActivity_ViewBinding implements Unbinder {
  public TestAdmissionProbabilityActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  public View editView;

  public View searchView;

  @UiThread
  public TestAdmissionProbabilityActivity_ViewBinding(final TestAdmissionProbabilityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has a different type, so a layout
    // change fails at bind time and not at first use.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvDiscipline = Utils.findRequiredViewAsType(source, R.id.tv_discipline, "field 'tvDiscipline'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.rvAdmiss = Utils.findRequiredViewAsType(source, R.id.admiss_rv, "field 'rvAdmiss'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noData'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_ll_edit, "method 'OnClick'");
    editView = view;
    // The debouncing listener drops a tap that follows another too closely, before the activity's
    // own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_search, "method 'OnClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAdmissionProbabilityActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvProvince = null;
    target.tvBatch = null;
    target.tvDiscipline = null;
    target.tvRanking = null;
    target.rvAdmiss = null;
    target.noData = null;
    target.llData = null;
    target.smartRefreshLayout = null;
    target.mEtSearch = null;

    // Detaching the listeners releases their reference to the activity, which each forwarding
    // listener captured as target.
    editView.setOnClickListener(null);
    editView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
