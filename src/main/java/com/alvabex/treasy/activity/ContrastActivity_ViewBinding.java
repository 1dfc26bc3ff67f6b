/*
 * Wires ContrastActivity's two RecyclerView fields and routes clicks on the compare and
 * clear-history views to its OnClick method through debounced listeners. unbind reverses this: it
 * nulls the activity's view fields and detaches both listeners.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ContrastActivity_ViewBinding implements Unbinder {
  public ContrastActivity target;

  /**
   * Kept so unbind can remove the listener from the compare view; view2 does the same for the
   * clear-history view.
   */
  public View view;

  public View view2;

  @UiThread
  public ContrastActivity_ViewBinding(final ContrastActivity target, View source) {
    this.target = target;

    View view;
    target.rvSchools = Utils.findRequiredViewAsType(source, R.id.rv_schools, "field 'rvSchools'", RecyclerView.class);
    target.rvHistorys = Utils.findRequiredViewAsType(source, R.id.rv_historys, "field 'rvHistorys'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_duibi, "method 'OnClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_all, "method 'OnClick'");
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContrastActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchools = null;
    target.rvHistorys = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
