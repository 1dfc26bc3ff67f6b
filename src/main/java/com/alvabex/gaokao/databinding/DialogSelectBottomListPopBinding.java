/*
 * Abstract binding holding three view references of one layout, obtained by binding a view that is
 * already inflated rather than by inflating. The constructor stores a View, a RecyclerView and a
 * TextView. bind asks ViewDataBinding to create the concrete binding for
 * R.layout.dialog_select_bottom_list_pop over the given view.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class DialogSelectBottomListPopBinding extends ViewDataBinding {

  @NonNull
  public final View dialogClose;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final TextView dialogTitle;

  public DialogSelectBottomListPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dialogClose, RecyclerView dialogRecyclerView, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogSelectBottomListPopBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectBottomListPopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be a root inflated from that layout, because the result is cast to this type.
    return (DialogSelectBottomListPopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_select_bottom_list_pop);
  }
}
