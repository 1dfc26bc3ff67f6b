/*
 * Abstract data-binding class for the activity_exam_loading layout. It gives the screen direct
 * references to a loading image and to five text views: province, rank, school name, score and
 * subject. inflate() builds the concrete binding from the layout resource. The constructor
 * receives the mapped views in a fixed order and stores them in final fields.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class ActivityExamLoadingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubject;

  /**
   * The concrete subclass passes views in exactly this order. Reordering same-typed neighbours,
   * such as the TextViews, would still compile but bind the wrong views.
   */
  public ActivityExamLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar idToolbar, ImageView ivLoading, LinearLayout provinceLine, TextView tvProvince,
      LinearLayout rankLine, TextView tvRank, TextView tvSchoolName, LinearLayout scoreLine,
      TextView tvScore, LinearLayout subjectLine, TextView tvSubject, TextView testTv, View view1) {
    // The parent keeps the root view and the number of observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.tvProvince = tvProvince;
    this.tvRank = tvRank;
    this.tvSchoolName = tvSchoolName;
    this.tvScore = tvScore;
    this.tvSubject = tvSubject;
  }

  @NonNull
  public static ActivityExamLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller attaches the root itself.
    return ViewDataBinding.<ActivityExamLoadingBinding>inflateInternal(inflater, R.layout.activity_exam_loading, null, false, bindingComponent);
  }
}
