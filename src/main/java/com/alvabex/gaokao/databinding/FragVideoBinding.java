/*
 * Abstract binding for R.layout.frag_video that exposes the layout's list and its pull-to-refresh
 * container as final fields. A subclass fills them through the constructor, and the static inflate
 * methods create a concrete instance for that layout.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragVideoBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final SmartRefreshLayout videoRefreshLayout;

  public FragVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView videoList, SmartRefreshLayout videoRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoList = videoList;
    this.videoRefreshLayout = videoRefreshLayout;
  }

  @NonNull
  public static FragVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's process-wide default component, which is null if none was
    // ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the tree unattached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragVideoBinding>inflateInternal(inflater, R.layout.frag_video, null, false, bindingComponent);
  }
}
