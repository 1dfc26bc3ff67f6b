/*
 * Abstract binding for R.layout.fragment_home_v3 that exposes a RecyclerView and the
 * SmartRefreshLayout around it as final fields. Both are set in the constructor, and the static
 * inflate methods create an instance for the layout.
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

public abstract class FragmentHomeV3Binding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvSchool;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentHomeV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSchool, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSchool = rvSchool;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the result is unattached until the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<FragmentHomeV3Binding>inflateInternal(inflater, R.layout.fragment_home_v3, null, false, bindingComponent);
  }
}
