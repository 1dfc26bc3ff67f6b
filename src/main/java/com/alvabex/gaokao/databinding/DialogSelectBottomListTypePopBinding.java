/*
 * Abstract binding holding five view references of one layout, two of them RecyclerViews, attached
 * to an already inflated view through bind. The constructor stores the views it is given. bind
 * hands the view and R.layout.dialog_select_bottom_list_type_pop to ViewDataBinding, which builds
 * the concrete binding that supplies them.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class DialogSelectBottomListTypePopBinding extends ViewDataBinding {

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final View dialogClose;

  @NonNull
  public final RecyclerView tsRecyclerView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  public DialogSelectBottomListTypePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancelButton, View confirmButton, View dialogClose, RecyclerView tsRecyclerView,
      RecyclerView typeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogClose = dialogClose;
    this.tsRecyclerView = tsRecyclerView;
    this.typeRecyclerView = typeRecyclerView;
  }

  @NonNull
  public static DialogSelectBottomListTypePopBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectBottomListTypePopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an inflation of that layout, because the returned ViewDataBinding
    // is cast to this type.
    return (DialogSelectBottomListTypePopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_select_bottom_list_type_pop);
  }
}
