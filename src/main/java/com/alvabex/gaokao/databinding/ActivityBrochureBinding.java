/*
 * Binds the activity_brochure layout and exposes its RecyclerView as brochureRv. The concrete
 * subclass finds the views once and passes them into this constructor, so callers never look them
 * up by id.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class ActivityBrochureBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView brochureRv;

  public ActivityBrochureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brochureRv, Toolbar idToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochureRv = brochureRv;
  }

  @NonNull
  public static ActivityBrochureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent with attach false, so the root's layout params come from the XML alone
    // and the caller attaches the root.
    return ViewDataBinding.<ActivityBrochureBinding>inflateInternal(inflater, R.layout.activity_brochure, null, false, bindingComponent);
  }
}
