/*
 * Abstract binding holding a single RecyclerView from one layout, with factory methods that
 * inflate R.layout.frag_fraction_bar through ViewDataBinding.inflateInternal. The concrete binding
 * created there supplies the list to the constructor, which only stores it.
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

public abstract class FragFractionBarBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView schoolLineList;

  public FragFractionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView schoolLineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolLineList = schoolLineList;
  }

  @NonNull
  public static FragFractionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragFractionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed and the view is not attached, so the caller must place the root itself.
    return ViewDataBinding.<FragFractionBarBinding>inflateInternal(inflater, R.layout.frag_fraction_bar, null, false, bindingComponent);
  }
}
