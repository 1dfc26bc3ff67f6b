/*
 * Looks up ContrastDetailActivity's table view and loading indicator in the source view and
 * assigns them to its fields. unbind clears both fields and drops the target, and a second call
 * throws.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.lb.ykzyonline.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ContrastDetailActivity_ViewBinding implements Unbinder {
  public ContrastDetailActivity target;

  @UiThread
  public ContrastDetailActivity_ViewBinding(ContrastDetailActivity target, View source) {
    this.target = target;

    target.tableView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'tableView'", TableView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.id_av_loading, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContrastDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableView = null;
    // With the field null, the activity's request callbacks skip hiding the indicator after
    // unbinding.
    target.mLoadingView = null;
  }
}
