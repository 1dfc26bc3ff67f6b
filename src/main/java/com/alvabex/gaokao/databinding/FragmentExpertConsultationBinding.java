/*
 * Abstract binding for R.layout.fragment_expert_consultation that holds ten view references: an
 * ImageView, a TextView, a RecyclerView and seven plain Views. Each is set once in the constructor
 * and never reassigned. The static inflate methods build a concrete instance for that layout.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class FragmentExpertConsultationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView callImg;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final View infoTv;

  @NonNull
  public final View ivWx;

  @NonNull
  public final View ivZfb;

  @NonNull
  public final View llWx;

  @NonNull
  public final View llZfb;

  @NonNull
  public final View payLl;

  @NonNull
  public final RecyclerView rvExpert;

  @NonNull
  public final View tvPay;

  /**
   * Parameters are in alphabetical field order. Seven consecutive-type View parameters mean a
   * subclass passing them out of order still compiles but leaves fields pointing at the wrong
   * views.
   */
  public FragmentExpertConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callImg, TextView discountTv, View infoTv, View ivWx, View ivZfb, View llWx,
      View llZfb, View payLl, RecyclerView rvExpert, View tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callImg = callImg;
    this.discountTv = discountTv;
    this.infoTv = infoTv;
    this.ivWx = ivWx;
    this.ivZfb = ivZfb;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.payLl = payLl;
    this.rvExpert = rvExpert;
    this.tvPay = tvPay;
  }

  @NonNull
  public static FragmentExpertConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpertConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached tree because the parent is null and attachToRoot is false; the caller
    // attaches getRoot().
    return ViewDataBinding.<FragmentExpertConsultationBinding>inflateInternal(inflater, R.layout.fragment_expert_consultation, null, false, bindingComponent);
  }
}
