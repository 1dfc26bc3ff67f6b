/*
 * Sets the fragment's refreshLayout and rvComments from the inflated view, throwing if either id
 * is absent, and nulls both again on unbind. Unbind clears target first, so only the first call
 * succeeds and a second throws IllegalStateException.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SchoolPeopleSayFragment_ViewBinding implements Unbinder {
  public SchoolPeopleSayFragment target;

  @UiThread
  public SchoolPeopleSayFragment_ViewBinding(SchoolPeopleSayFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPeopleSayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvComments = null;
  }
}
