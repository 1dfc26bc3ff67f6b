/*
 * ButterKnife view binding for the search activity: the constructor finds each required view by
 * id, assigns it to the activity's field and wires the back, delete and search views to the
 * activity's OnClick through a debouncing listener. unbind reverses this by clearing the fields
 * and removing the three listeners, and it can run only once.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TestProbabilitySearchSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private TestProbabilitySearchSchoolActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewDelete;

  private View viewSearch;

  @UiThread
  public TestProbabilitySearchSchoolActivity_ViewBinding(final TestProbabilitySearchSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or of the
    // wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tclNowSearch = Utils.findRequiredViewAsType(source, R.id.tcl_nowsearch, "field 'tclNowSearch'", TagContainerLayout.class);
    target.tclHistoricalSearch = Utils.findRequiredViewAsType(source, R.id.tcl_historical_search, "field 'tclHistoricalSearch'", TagContainerLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_list_search, "field 'rvResult'", RecyclerView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.line_no_history, "field 'linearNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'OnClick'");
    viewBack = view;
    // Debounces repeated taps here, before the activity applies its own click throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'OnClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    viewSearch = view;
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
    TestProbabilitySearchSchoolActivity target = this.target;
    // A second call fails instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its response callback checks
    // them before use.
    target.refreshLayout = null;
    target.tclNowSearch = null;
    target.tclHistoricalSearch = null;
    target.editSearch = null;
    target.rvResult = null;
    target.linearContent = null;
    target.linearNoData = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
