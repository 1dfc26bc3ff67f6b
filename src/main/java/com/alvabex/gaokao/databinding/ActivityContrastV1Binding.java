/*
 * Binds the activity_contrast_v1 layout and exposes addSchool, deleteBtn, rvSchools and
 * contrastText as public fields. The concrete subclass fills them once through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class ActivityContrastV1Binding extends ViewDataBinding {

  @NonNull
  public final TextView addSchool;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final RecyclerView rvSchools;

  @NonNull
  public final TextView contrastText;

  public ActivityContrastV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addSchool, TextView deleteBtn, Toolbar idToolbar, TextView idTvTitle,
      RecyclerView rvSchools, TextView contrastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSchool = addSchool;
    this.deleteBtn = deleteBtn;
    this.rvSchools = rvSchools;
    this.contrastText = contrastText;
  }

  @NonNull
  public static ActivityContrastV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContrastV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent or attaching. Passing the component explicitly is the deprecated
    // route; the one-argument overload supplies the default component instead.
    return ViewDataBinding.<ActivityContrastV1Binding>inflateInternal(inflater, R.layout.activity_contrast_v1, null, false, bindingComponent);
  }
}
