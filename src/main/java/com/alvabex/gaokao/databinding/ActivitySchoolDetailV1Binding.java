/*
 * Binding type for R.layout.activity_school_detail_v1, a layout built from an AppBarLayout with a
 * CollapsingToolbarLayout, a Banner, school header views, a SlidingTabLayout, a ViewPager and a
 * bottom ConstraintLayout. The generated subclass finds the views and passes them to the
 * constructor, which copies selected ones into public final fields. Three of those fields use
 * names that differ from their parameters. Callers create instances through the inflate methods
 * and reach the views through these fields.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.LabelsView;
import com.youth.banner.Banner;

/**
 * Keeps 27 of the 39 views passed in. cl3, constraintLayout3 to 6, iv1, toolbarLayout
 * and tv1 to tv5 are accepted but not stored, so they are reachable only through the root view.
 */
public abstract class ActivitySchoolDetailV1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView boshi;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView followTv;

  /**
   * Holds the view passed as idToolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view passed as idTvInfo.
   */
  @NonNull
  public final TextView infoTv;

  /**
   * Holds the view passed as idTvTitle.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView ivZj1;

  @NonNull
  public final ImageView ivZj2;

  @NonNull
  public final TextView lishuyu;

  @NonNull
  public final RelativeLayout llExpert;

  @NonNull
  public final TextView schoolInfo;

  @NonNull
  public final LabelsView schoolLable;

  @NonNull
  public final ImageView schoolLogo;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final LinearLayout schoolPk;

  @NonNull
  public final ImageView schoolShare;

  @NonNull
  public final TextView shuoshi;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final ImageView testAdmissionRate;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Parameters are sorted by name and do not follow the slot numbers the subclass uses. The
   * subclass casts each slot to the type at its position here, so any change to this signature
   * needs the same change to that cast list.
   */
  public ActivitySchoolDetailV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Banner banner, TextView boshi,
      ConstraintLayout bottomCl, ConstraintLayout cl1, ConstraintLayout cl3,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, TextView followTv,
      Toolbar idToolbar, TextView idTvInfo, TextView idTvTitle, ImageView iv1, ImageView ivZj1,
      ImageView ivZj2, TextView lishuyu, RelativeLayout llExpert, TextView schoolInfo,
      LabelsView schoolLable, ImageView schoolLogo, TextView schoolName, LinearLayout schoolPk,
      ImageView schoolShare, TextView shuoshi, SlidingTabLayout tabs, ImageView testAdmissionRate,
      TextView time, CollapsingToolbarLayout toolbarLayout, ImageView topIv, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, AppCompatTextView tvContent,
      View view1, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.boshi = boshi;
    this.bottomCl = bottomCl;
    this.cl1 = cl1;
    this.followTv = followTv;
    this.toolbar = idToolbar;
    this.infoTv = idTvInfo;
    this.titleTv = idTvTitle;
    this.ivZj1 = ivZj1;
    this.ivZj2 = ivZj2;
    this.lishuyu = lishuyu;
    this.llExpert = llExpert;
    this.schoolInfo = schoolInfo;
    this.schoolLable = schoolLable;
    this.schoolLogo = schoolLogo;
    this.schoolName = schoolName;
    this.schoolPk = schoolPk;
    this.schoolShare = schoolShare;
    this.shuoshi = shuoshi;
    this.tabs = tabs;
    this.testAdmissionRate = testAdmissionRate;
    this.time = time;
    this.topIv = topIv;
    this.tvContent = tvContent;
    this.view1 = view1;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivitySchoolDetailV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolDetailV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with parent null and attachToParent false, and returns the generated
    // subclass typed as this class.
    return ViewDataBinding.<ActivitySchoolDetailV1Binding>inflateInternal(inflater, R.layout.activity_school_detail_v1, null, false, component);
  }
}
