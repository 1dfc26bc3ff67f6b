/*
 * Binds the activity_contrast_detail_v1 layout and keeps three of its views as public fields: a
 * loading indicator, a RecyclerView and a NestedScrollView. The concrete subclass supplies every
 * view through the constructor, and the inflate overloads build an instance from a LayoutInflater.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityContrastDetailV1Binding extends ViewDataBinding {

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final RecyclerView pkRv;

  @NonNull
  public final NestedScrollView sl;

  public ActivityContrastDetailV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView avLoading, Toolbar idToolbar,
      TextView idTvTitle, LinearLayout ll1, RecyclerView pkRv, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.pkRv = pkRv;
    // The scroll view arrives as the scrollView parameter and is exposed under the field name sl.
    this.sl = scrollView;
  }

  @NonNull
  public static ActivityContrastDetailV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContrastDetailV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching. The generic call returns the concrete
    // subclass typed as this class.
    return ViewDataBinding.<ActivityContrastDetailV1Binding>inflateInternal(inflater, R.layout.activity_contrast_detail_v1, null, false, bindingComponent);
  }
}
