/*
 * Connects FindMajorAllFragment to its inflated views. The constructor finds each required view by
 * id, casts it, stores it on the fragment, and gives both level views debouncing click listeners
 * that forward to the fragment's OnClick. unbind reverses this by clearing the fragment's view
 * fields and removing the listeners.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class FindMajorAllFragment_ViewBinding implements Unbinder {
  public FindMajorAllFragment target;

  public View levelBkView;

  public View levelZkView;

  @UiThread
  public FindMajorAllFragment_ViewBinding(final FindMajorAllFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_level_bk, "field 'tv_level_bk' and method 'OnClick'");
    target.tv_level_bk = Utils.castView(view, R.id.tv_level_bk, "field 'tv_level_bk'", TextView.class);
    // The view is also kept here so unbind can remove its listener later.
    levelBkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_zk, "field 'tv_level_zk' and method 'OnClick'");
    target.tv_level_zk = Utils.castView(view, R.id.tv_level_zk, "field 'tv_level_zk'", TextView.class);
    levelZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMajorAllFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_level_bk = null;
    target.tv_level_zk = null;

    levelBkView.setOnClickListener(null);
    levelBkView = null;
    levelZkView.setOnClickListener(null);
    levelZkView = null;
  }
}
