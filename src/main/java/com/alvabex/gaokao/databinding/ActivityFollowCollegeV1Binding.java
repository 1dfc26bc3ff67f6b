/*
 * Declares the binding type for activity_follow_college_v1, exposing two view fields,
 * lineNoHistory and rvFollowCollege, plus the inflate entry points that build it.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class ActivityFollowCollegeV1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lineNoHistory;

  @NonNull
  public final RecyclerView rvFollowCollege;

  public ActivityFollowCollegeV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, ImageView iv, ConstraintLayout constraintLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ConstraintLayout parameter is stored as lineNoHistory and the RecyclerView parameter as
    // rvFollowCollege.
    this.lineNoHistory = constraintLayout;
    this.rvFollowCollege = recyclerView;
  }

  @NonNull
  public static ActivityFollowCollegeV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Falls back on DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowCollegeV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates activity_follow_college_v1 with no parent and attachToParent false,
    // so the returned binding's root is not added to any view.
    return ViewDataBinding.<ActivityFollowCollegeV1Binding>inflateInternal(inflater, R.layout.activity_follow_college_v1, null, false, component);
  }
}
