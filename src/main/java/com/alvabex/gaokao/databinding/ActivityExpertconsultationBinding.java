/*
 * Declares the binding type for activity_expertconsultation and its inflate entry points. The
 * constructor passes only the component, root and local field count on to ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class ActivityExpertconsultationBinding extends ViewDataBinding {
  public ActivityExpertconsultationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, Toolbar idToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityExpertconsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpertconsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityExpertconsultationBinding>inflateInternal(inflater, R.layout.activity_expertconsultation, null, false, component);
  }
}
