/*
 * Binding type for R.layout.activity_school_comment that exposes the RecyclerView and the
 * SmartRefreshLayout. The toolbar passed to the constructor is not kept. Instances come from the
 * static inflate methods.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySchoolCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView evaluateRv;

  @NonNull
  public final SmartRefreshLayout evaluateSrl;

  /**
   * idToolbar is not stored; find it through getRoot() if needed.
   */
  public ActivitySchoolCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView evaluateRv, SmartRefreshLayout evaluateSrl,
      Toolbar idToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateRv = evaluateRv;
    this.evaluateSrl = evaluateSrl;
  }

  @NonNull
  public static ActivitySchoolCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach, and types the result to this class through
    // the generic call.
    return ViewDataBinding.<ActivitySchoolCommentBinding>inflateInternal(inflater, R.layout.activity_school_comment, null, false, component);
  }
}
