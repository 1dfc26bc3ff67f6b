/*
 * Abstract binding holding seven view references of one layout, two of them RecyclerViews and one
 * a TextView, with factory methods that inflate it. The constructor only stores its arguments.
 * inflate passes R.layout.frag_enrollment_plan to ViewDataBinding.inflateInternal, which creates
 * the concrete binding and supplies the views.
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

public abstract class FragEnrollmentPlanBinding extends ViewDataBinding {

  @NonNull
  public final View brochureCl;

  @NonNull
  public final RecyclerView brochureList;

  @NonNull
  public final View brochureLookMore;

  @NonNull
  public final View planCl;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final View yearSelectLayout;

  @NonNull
  public final TextView yearText;

  /**
   * Parameters run in alphabetical field order, and the concrete subclass must follow that order
   * when it forwards its array slots.
   */
  public FragEnrollmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View brochureCl, RecyclerView brochureList, View brochureLookMore, View planCl,
      RecyclerView planList, View yearSelectLayout, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochureCl = brochureCl;
    this.brochureList = brochureList;
    this.brochureLookMore = brochureLookMore;
    this.planCl = planCl;
    this.planList = planList;
    this.yearSelectLayout = yearSelectLayout;
    this.yearText = yearText;
  }

  @NonNull
  public static FragEnrollmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragEnrollmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller attaches the root.
    return ViewDataBinding.<FragEnrollmentPlanBinding>inflateInternal(inflater, R.layout.frag_enrollment_plan, null, false, bindingComponent);
  }
}
