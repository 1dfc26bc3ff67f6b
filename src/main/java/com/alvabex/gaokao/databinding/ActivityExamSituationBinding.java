/*
 * Declares the typed view fields for the activity_exam_situation layout and the inflate entry
 * points that build it. The concrete subclass finds the views by slot and passes them positionally
 * to the constructor, which assigns the final fields. Two fields, toolbar and majorDiaTv, take
 * their values from parameters with different names. Callers obtain an instance through inflate,
 * which delegates to the data binding library with no parent view, so the caller has to attach the
 * returned root itself.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.CircularGradientProgressBar;

public abstract class ActivityExamSituationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avgImg;

  @NonNull
  public final TextView avgTv;

  /**
   * Custom progress view type. The subclass fills it from the view with ID cicl_bar, slot 13.
   */
  @NonNull
  public final CircularGradientProgressBar circularProgressBar;

  @NonNull
  public final TextView examTv;

  /**
   * Assigned from the idToolbar parameter, which the subclass fills from the id_toolbar view in
   * slot 2.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned from the idTvMajorDiaD parameter, which the subclass fills from the view with ID
   * id_tv_major_dia_d in slot 47.
   */
  @NonNull
  public final TextView majorDiaTv;

  @NonNull
  public final ImageView kaoqingNoImg;

  @NonNull
  public final TextView kaoqingTv;

  @NonNull
  public final LinearLayoutCompat llJiexi;

  @NonNull
  public final LinearLayoutCompat llZhuanye;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final RelativeLayout majorRl;

  @NonNull
  public final TextView majorTv;

  @NonNull
  public final LinearLayout masterLine;

  @NonNull
  public final TextView minRankTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final ImageView probabilityImg;

  @NonNull
  public final LinearLayout probabilityLine;

  @NonNull
  public final TextView probabilityTv;

  @NonNull
  public final ImageView progressBgImg;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final ImageView riskLevelImg;

  @NonNull
  public final TextView riskLevelTv;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomMaster;

  /**
   * List of the view with ID rv_sel_major; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSelMajor;

  @NonNull
  public final ImageView schoolImg;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final RelativeLayout schoolRl;

  /**
   * Filled from the view with ID scroe_tv, slot 22.
   */
  @NonNull
  public final TextView scoreTv;

  /**
   * Scroll container from the scroll_view ID, slot 36. It is distinct from the collapsing app bar
   * held in appBarLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView topIv;

  @NonNull
  public final TextView userSchoolTv;

  @NonNull
  public final TextView userScoreTv;

  @NonNull
  public final ImageView wechatImg;

  @NonNull
  public final ImageView zhuanyeNoImg;

  /**
   * Parameters are positional, and each must line up with the cast the subclass applies at the
   * same position. If a parameter is added or reordered without changing the subclass call to
   * match, the call stops compiling or views of the same type end up in the wrong field.
   */
  public ActivityExamSituationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout appBarCollaps, AppBarLayout appBarLayout, ImageView avgImg,
      TextView avgTv, TextView bottomTv, CircularGradientProgressBar circularProgressBar,
      TextView examTv, TextView fenshuTv, Toolbar idToolbar, TextView idTvMajorDiaD,
      TextView idTvTitle, TextView idTvZybNum, TextView idZyTitle, ImageView img1,
      ImageView kaoqingNoImg, TextView kaoqingTv, LinearLayoutCompat llJiexi,
      LinearLayoutCompat llZhuanye, TextView locationTv, TextView lowTv, RelativeLayout majorRl,
      TextView majorTv, LinearLayout masterLine, ConstraintLayout masterRl, TextView minRankTv,
      TextView minTv, ImageView probabilityImg, LinearLayout probabilityLine,
      TextView probabilityTv, ImageView progressBgImg, TextView rankLowTv, TextView rankTv,
      ImageView riskLevelImg, TextView riskLevelTv, RelativeLayout rlBottom,
      RelativeLayout rlBottomMaster, TextView rvOpenVip, RecyclerView rvSelMajor,
      RecyclerView rvSelZydm, ImageView schoolImg, TextView schoolNameTv, RelativeLayout schoolRl,
      TextView scoreTv, NestedScrollView scrollView, AppCompatImageView topIv,
      ConstraintLayout topSelCl, TextView tv1, TextView tv12, TextView tv3, TextView tvContent,
      TextView tvMaster1, ImageView userHeadImg, TextView userSchoolTv, TextView userScoreTv,
      ImageView wechatImg, ImageView zhuanyeNoImg) {
    // The local field count is the number of observable slots the library tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.avgImg = avgImg;
    this.avgTv = avgTv;
    this.circularProgressBar = circularProgressBar;
    this.examTv = examTv;
    this.toolbar = idToolbar;
    this.majorDiaTv = idTvMajorDiaD;
    this.kaoqingNoImg = kaoqingNoImg;
    this.kaoqingTv = kaoqingTv;
    this.llJiexi = llJiexi;
    this.llZhuanye = llZhuanye;
    this.locationTv = locationTv;
    this.majorRl = majorRl;
    this.majorTv = majorTv;
    this.masterLine = masterLine;
    this.minRankTv = minRankTv;
    this.minTv = minTv;
    this.probabilityImg = probabilityImg;
    this.probabilityLine = probabilityLine;
    this.probabilityTv = probabilityTv;
    this.progressBgImg = progressBgImg;
    this.rankTv = rankTv;
    this.riskLevelImg = riskLevelImg;
    this.riskLevelTv = riskLevelTv;
    this.rlBottom = rlBottom;
    this.rlBottomMaster = rlBottomMaster;
    this.rvSelMajor = rvSelMajor;
    this.schoolImg = schoolImg;
    this.schoolNameTv = schoolNameTv;
    this.schoolRl = schoolRl;
    this.scoreTv = scoreTv;
    this.scrollView = scrollView;
    this.topIv = topIv;
    this.userSchoolTv = userSchoolTv;
    this.userScoreTv = userScoreTv;
    this.wechatImg = wechatImg;
    this.zhuanyeNoImg = zhuanyeNoImg;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app installed one with
   * setDefaultComponent.
   */
  @NonNull
  public static ActivityExamSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and may be null, as the annotation states.
   */
  @Deprecated
  @NonNull
  public static ActivityExamSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is not added to any view, and its
    // layout parameters are not resolved against a parent. inflateInternal returns the concrete
    // binding for R.layout.activity_exam_situation.
    return ViewDataBinding.<ActivityExamSituationBinding>inflateInternal(inflater, R.layout.activity_exam_situation, null, false, component);
  }
}
