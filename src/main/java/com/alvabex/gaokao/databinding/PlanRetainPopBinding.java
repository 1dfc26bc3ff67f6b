/*
 * Abstract binding for the plan_retain_pop layout, exposing its name, phone and problem edit texts
 * along with the parent, studio and submit views as final fields. bind attaches the binding to an
 * inflated view, using the default component unless one is given.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class PlanRetainPopBinding extends ViewDataBinding {

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final View tvIdentityParent;

  @NonNull
  public final View tvIdentityStudio;

  @NonNull
  public final View tvSubmit;

  /**
   * Stores each view exactly as received; the concrete subclass chooses which bindings slot feeds
   * which parameter.
   */
  public PlanRetainPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etPhone, EditText etProblem, View tvIdentityParent,
      View tvIdentityStudio, View tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhone = etPhone;
    this.etProblem = etProblem;
    this.tvIdentityParent = tvIdentityParent;
    this.tvIdentityStudio = tvIdentityStudio;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static PlanRetainPopBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanRetainPopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The plan_retain_pop layout id selects the binding the library creates, and the result is
    // cast back to this type.
    return (PlanRetainPopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.plan_retain_pop);
  }
}
