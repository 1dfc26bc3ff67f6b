/*
 * Abstract binding for the master_retain_pop layout, holding its close and set views as final
 * fields. The static bind methods attach a binding to a view that has already been inflated.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class MasterRetainPopBinding extends ViewDataBinding {

  @NonNull
  public final View closeImage;

  @NonNull
  public final View setImage;

  public MasterRetainPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeImage, View setImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.setImage = setImage;
  }

  @NonNull
  public static MasterRetainPopBinding bind(@NonNull View view) {
    // Delegates with the process-wide default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MasterRetainPopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for this view, and the result is cast
    // to this abstract type.
    return (MasterRetainPopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.master_retain_pop);
  }
}
