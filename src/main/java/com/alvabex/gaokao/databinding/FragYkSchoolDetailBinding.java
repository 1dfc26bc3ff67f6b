/*
 * Abstract binding for R.layout.frag_yk_school_detail that holds thirteen view references: four
 * RecyclerViews, a SmartRefreshLayout, a TextView and seven plain Views. Every field is final and
 * set once by the constructor from its matching argument. The static inflate methods create a
 * concrete instance for the layout through ViewDataBinding.inflateInternal. Fields typed only as
 * View give callers View methods alone, without a cast.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragYkSchoolDetailBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView encyclopediaList;

  @NonNull
  public final SmartRefreshLayout encyclopediaRefreshLayout;

  @NonNull
  public final View encyclopediacl;

  @NonNull
  public final View evaluateCl;

  @NonNull
  public final RecyclerView evaluateList;

  @NonNull
  public final View evaluateLookMore;

  @NonNull
  public final TextView foodTv;

  @NonNull
  public final View foodTvTitle;

  @NonNull
  public final View idLlMajor;

  @NonNull
  public final RecyclerView majorList;

  @NonNull
  public final View majorLookMore;

  @NonNull
  public final View sourceCl;

  @NonNull
  public final RecyclerView sourceList;

  /**
   * A subclass must pass views in exactly this alphabetical parameter order. The seven View
   * parameters share one type, so passing two of them in swapped positions still compiles and
   * silently binds the wrong views.
   */
  public FragYkSchoolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView encyclopediaList, SmartRefreshLayout encyclopediaRefreshLayout,
      View encyclopediacl, View evaluateCl, RecyclerView evaluateList, View evaluateLookMore,
      TextView foodTv, View foodTvTitle, View idLlMajor, RecyclerView majorList, View majorLookMore,
      View sourceCl, RecyclerView sourceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.encyclopediaList = encyclopediaList;
    this.encyclopediaRefreshLayout = encyclopediaRefreshLayout;
    this.encyclopediacl = encyclopediacl;
    this.evaluateCl = evaluateCl;
    this.evaluateList = evaluateList;
    this.evaluateLookMore = evaluateLookMore;
    this.foodTv = foodTv;
    this.foodTvTitle = foodTvTitle;
    this.idLlMajor = idLlMajor;
    this.majorList = majorList;
    this.majorLookMore = majorLookMore;
    this.sourceCl = sourceCl;
    this.sourceList = sourceList;
  }

  @NonNull
  public static FragYkSchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set for the
    // process.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragYkSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The inflated tree has no parent and is not attached, so layout params from a container are
    // not applied until the caller adds getRoot() somewhere.
    return ViewDataBinding.<FragYkSchoolDetailBinding>inflateInternal(inflater, R.layout.frag_yk_school_detail, null, false, bindingComponent);
  }
}
