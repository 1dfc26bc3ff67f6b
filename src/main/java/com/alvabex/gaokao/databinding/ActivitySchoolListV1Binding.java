/*
 * Binding type for R.layout.activity_school_list_v1, a layout with an AppBarLayout, a
 * CollapsingToolbarLayout, a SmartRefreshLayout, a RecyclerView and several ConstraintLayouts. The
 * constructor takes 26 views and keeps 15 of them, most under field names that differ from the
 * parameter they come from. The other 11 are reachable only through the root view. Instances come
 * from the static inflate methods.
 */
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

public abstract class ActivitySchoolListV1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view passed as constraintLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Holds the view passed as headerTitle.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Holds the view passed as llFilter.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  /**
   * Holds the view passed as llFilterText.
   */
  @NonNull
  public final TextView subtitleTv;

  /**
   * Holds the view passed as llSort.
   */
  @NonNull
  public final ConstraintLayout sortLayout;

  /**
   * Holds the view passed as matchText.
   */
  @NonNull
  public final TextView countTv;

  /**
   * Holds the view passed as middle.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view passed as rv.
   */
  @NonNull
  public final RecyclerView schoolList;

  /**
   * Holds the view passed as srl.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the view passed as summaryLayout.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Holds the view passed as tipLayout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Holds the view passed as titleIcon.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view passed as tl.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Holds the view passed as tvSummary.
   */
  @NonNull
  public final TextView summaryTv;

  /**
   * These parameters are not stored: collegeListCompare, collegeListCompartment,
   * collegeListHeaderLayout, llFilterTextImg, llSortImg, llToolBar, matchedLampRecommendationImg,
   * tipImage, titleLayout, titleText and tvSummaryImage. Only appBarLayout keeps the same name as
   * its field.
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
    this.headerLayout = constraintLayout;
    this.titleTv = headerTitle;
    this.filterLayout = llFilter;
    this.subtitleTv = llFilterText;
    this.sortLayout = llSort;
    this.countTv = matchText;
    this.contentLayout = middle;
    this.schoolList = rv;
    this.refreshLayout = srl;
    this.footerLayout = summaryLayout;
    this.bottomLayout = tipLayout;
    this.imageView = titleIcon;
    this.emptyLayout = tl;
    this.summaryTv = tvSummary;
  }

  @NonNull
  public static ActivitySchoolListV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolListV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivitySchoolListV1Binding>inflateInternal(inflater, R.layout.activity_school_list_v1, null, false, component);
  }
}
