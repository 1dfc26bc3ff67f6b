/*
 * Abstract binding for the pop_privince_sel layout, giving access to its cityList RecyclerView and
 * close view. The static bind methods build this binding for a view that has already been inflated
 * from that layout.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class PopPrivinceSelBinding extends ViewDataBinding {

  /**
   * Typed as RecyclerView, so callers can set an adapter or layout manager on it without casting.
   */
  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final View closeImage;

  public PopPrivinceSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cityList, View closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityList = cityList;
    this.closeImage = closeImage;
  }

  @NonNull
  public static PopPrivinceSelBinding bind(@NonNull View view) {
    // Uses the default component so the common call needs only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPrivinceSelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the library to bind the view against the pop_privince_sel layout id and casts the
    // result to this type.
    return (PopPrivinceSelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.pop_privince_sel);
  }
}
