/*
 * Binds VideoFragment's toolbar, refresh layout and video RecyclerView by ID into mToolbar,
 * mSmartRefreshLayout and mRvVideo, and unbind sets them back to null. After unbind,
 * mSmartRefreshLayout is null, which the null checks in VideoFragment's network callbacks allow
 * for.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  public VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.fs_recycler, "field 'mRvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mToolbar = null;
    target.mSmartRefreshLayout = null;
    target.mRvVideo = null;
  }
}
