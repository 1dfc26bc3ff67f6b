/*
 * Binds QueryPrecedenceActivity's eight view fields and routes clicks on three views to its
 * OnClick method, then undoes both in unbind. The table list, the year selector and the level
 * selector each get a debouncing listener that calls target.OnClick. Each of those views is kept
 * in a field so that unbind can remove its listener. unbind may run once: it clears the activity
 * fields, detaches the listeners and drops the stored views.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class QueryPrecedenceActivity_ViewBinding implements Unbinder {
  public QueryPrecedenceActivity target;

  public View rvFRWView;

  public View slSelYearView;

  public View slSelTypeView;

  @UiThread
  public QueryPrecedenceActivity_ViewBinding(final QueryPrecedenceActivity target, View source) {
    this.target = target;

    View view;
    // The table list is both a field and a click target. It is found once as a plain View and then
    // cast, which throws if it is not a RecyclerView.
    view = Utils.findRequiredView(source, R.id.rv_f_r_w, "field 'rvFRW' and method 'OnClick'");
    target.rvFRW = Utils.castView(view, R.id.rv_f_r_w, "field 'rvFRW'", RecyclerView.class);
    rvFRWView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // This comes on top of the throttle check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTfNum = Utils.findRequiredViewAsType(source, R.id.tv_tf_num, "field 'tvTfNum'", TextView.class);
    target.tvWcqj = Utils.findRequiredViewAsType(source, R.id.tv_wcqj, "field 'tvWcqj'", TextView.class);
    target.mCj = Utils.findRequiredViewAsType(source, R.id.m_cj, "field 'mCj'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSlYear = Utils.findRequiredViewAsType(source, R.id.tv_sl_year, "field 'tvSlYear'", TextView.class);
    target.tvSlLevel = Utils.findRequiredViewAsType(source, R.id.tv_sl_level, "field 'tvSlLevel'", TextView.class);
    target.rvLHRW = Utils.findRequiredViewAsType(source, R.id.rv_l_h_r_w, "field 'rvLHRW'", RecyclerView.class);
    // The year and level selectors have no field in the activity, so only the bound view is kept
    // here.
    view = Utils.findRequiredView(source, R.id.sl_sel_year, "method 'OnClick'");
    slSelYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_sel_type, "method 'OnClick'");
    slSelTypeView = view;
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
    QueryPrecedenceActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than reaching the stored views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFRW = null;
    target.tvTfNum = null;
    target.tvWcqj = null;
    target.mCj = null;
    target.tvTitle = null;
    target.tvSlYear = null;
    target.tvSlLevel = null;
    target.rvLHRW = null;

    // Listeners are removed so the views no longer call into the released activity.
    rvFRWView.setOnClickListener(null);
    rvFRWView = null;
    slSelYearView.setOnClickListener(null);
    slSelYearView = null;
    slSelTypeView.setOnClickListener(null);
    slSelTypeView = null;
  }
}
