/*
 * Abstract data-binding base for the vip_retention_pop layout. Its constructor stores fourteen
 * views in final fields for callers: a ViewFlipper, five TextViews and eight plain Views. The
 * static bind methods attach a binding to an already inflated root of that layout, and bind(view)
 * delegates to the two-argument form with DataBindingUtil's default component.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class VipRetentionPopBinding extends ViewDataBinding {

  @NonNull
  public final View firstPlanLayout;

  /**
   * Typed as plain View, so callers get only View methods, such as click listeners and visibility,
   * without a cast.
   */
  @NonNull
  public final View giveUpButton;

  @NonNull
  public final ViewFlipper imageFlipper;

  @NonNull
  public final View ivFirstPlan;

  @NonNull
  public final View ivSecondPlan;

  @NonNull
  public final TextView millisText;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final View payButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View secondPlanLayout;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final View tagOneView;

  @NonNull
  public final View tagOtherView;

  /**
   * Parameters come in alphabetical order of the field names. The subclass must pass slots in that
   * order, not in the id table's order.
   */
  public VipRetentionPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstPlanLayout, View giveUpButton, ViewFlipper imageFlipper, View ivFirstPlan,
      View ivSecondPlan, TextView millisText, TextView minutesText, TextView originalPriceText,
      View payButton, TextView priceText, View secondPlanLayout, TextView secondsText,
      View tagOneView, View tagOtherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPlanLayout = firstPlanLayout;
    this.giveUpButton = giveUpButton;
    this.imageFlipper = imageFlipper;
    this.ivFirstPlan = ivFirstPlan;
    this.ivSecondPlan = ivSecondPlan;
    this.millisText = millisText;
    this.minutesText = minutesText;
    this.originalPriceText = originalPriceText;
    this.payButton = payButton;
    this.priceText = priceText;
    this.secondPlanLayout = secondPlanLayout;
    this.secondsText = secondsText;
    this.tagOneView = tagOneView;
    this.tagOtherView = tagOtherView;
  }

  @NonNull
  public static VipRetentionPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipRetentionPopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a vip_retention_pop layout inflated for data binding, because
    // the result is cast to this type.
    return (VipRetentionPopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.vip_retention_pop);
  }
}
