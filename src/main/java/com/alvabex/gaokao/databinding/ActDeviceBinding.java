/*
 * Binds the act_device layout. Inflating it yields an instance whose public tvTest field already
 * points at the view found in the tree, so callers can use it without findViewById. The concrete
 * subclass locates the views and passes them to this constructor.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class ActDeviceBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTest;

  public ActDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar idToolbar, TextView idTvTitle, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTest = tvTest;
  }

  @NonNull
  public static ActDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attach set to false, so the caller adds the root itself, for
    // example through setContentView.
    return ViewDataBinding.<ActDeviceBinding>inflateInternal(inflater, R.layout.act_device, null, false, bindingComponent);
  }
}
