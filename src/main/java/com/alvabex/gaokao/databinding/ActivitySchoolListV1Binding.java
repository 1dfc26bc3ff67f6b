package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps 15 of the 26 views passed in. The other 11, such as collegeListCompare, llToolBar,
 * tipImage and titleText, are accepted but not stored.
 */
public abstract class ActivitySchoolListV1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final TextView llFilterText;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final TextView matchText;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ConstraintLayout tl;

  @NonNull
  public final TextView tvSummary;

  /**
   * Parameter order must match the subclass's super call. Several ConstraintLayout, ImageView and
   * TextView parameters share a type, so a reorder swaps views without a cast failure.
   */
  public ActivitySchoolListV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collegeListCompare, ImageView collegeListCompartment,
      CollapsingToolbarLayout collegeListHeaderLayout, AppBarLayout appBarLayout,
      ConstraintLayout constraintLayout, TextView headerTitle, ConstraintLayout llFilter,
      TextView llFilterText, ImageView llFilterTextImg, ConstraintLayout llSort,
      ImageView llSortImg, Toolbar llToolBar, TextView matchText,
      ImageView matchedLampRecommendationImg, ConstraintLayout middle, RecyclerView rv,
      SmartRefreshLayout srl, ConstraintLayout summaryLayout, ConstraintLayout tipLayout,
      ImageView tipImage, ImageView titleIcon, ConstraintLayout titleLayout,
      TextView titleText, ConstraintLayout tl, TextView tvSummary,
      ImageView tvSummaryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    // The header field is filled from the parameter named constraintLayout, since no parameter is
    // named header.
    this.header = constraintLayout;
    this.headerTitle = headerTitle;
    this.llFilter = llFilter;
    this.llFilterText = llFilterText;
    this.llSort = llSort;
    this.matchText = matchText;
    this.middle = middle;
    this.rv = rv;
    this.srl = srl;
    this.summaryLayout = summaryLayout;
    this.tipLayout = tipLayout;
    this.titleIcon = titleIcon;
    this.tl = tl;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static ActivitySchoolListV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolListV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root.
    return ViewDataBinding.<ActivitySchoolListV1Binding>inflateInternal(inflater, R.layout.activity_school_list_v1, null, false, component);
  }
}
