/*
 * Abstract binding for the pop_subject_select layout. It holds thirteen views as final fields:
 * plain views for science, arts, physics, history, confirm, cancel and ll0 to ll3, and three
 * TagFlowLayout fields for the four-, six- and seven-subject flows. The bind overloads attach this
 * binding to an inflated view.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class PopSubjectSelectBinding extends ViewDataBinding {

  @NonNull
  public final View arts;

  @NonNull
  public final View cancel;

  @NonNull
  public final View confirm;

  /**
   * Typed as TagFlowLayout rather than View, so callers can use the flow layout's own API without
   * casting; the same applies to sevenSubjectFlow and sixSubjectFlow.
   */
  @NonNull
  public final TagFlowLayout fourSubjectFlow;

  @NonNull
  public final View history;

  @NonNull
  public final View ll0;

  @NonNull
  public final View ll1;

  @NonNull
  public final View ll2;

  @NonNull
  public final View ll3;

  @NonNull
  public final View physics;

  @NonNull
  public final View science;

  @NonNull
  public final TagFlowLayout sevenSubjectFlow;

  @NonNull
  public final TagFlowLayout sixSubjectFlow;

  /**
   * Parameters are in alphabetical order by field name, and the subclass reorders the bindings
   * slots to match.
   */
  public PopSubjectSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arts, View cancel, View confirm, TagFlowLayout fourSubjectFlow, View history, View ll0,
      View ll1, View ll2, View ll3, View physics, View science, TagFlowLayout sevenSubjectFlow,
      TagFlowLayout sixSubjectFlow) {
    // Only the component, root and field count go to ViewDataBinding; every view is kept in the
    // fields assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.arts = arts;
    this.cancel = cancel;
    this.confirm = confirm;
    this.fourSubjectFlow = fourSubjectFlow;
    this.history = history;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.physics = physics;
    this.science = science;
    this.sevenSubjectFlow = sevenSubjectFlow;
    this.sixSubjectFlow = sixSubjectFlow;
  }

  @NonNull
  public static PopSubjectSelectBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopSubjectSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds against the pop_subject_select layout id and casts the library's result to this type.
    return (PopSubjectSelectBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.pop_subject_select);
  }
}
