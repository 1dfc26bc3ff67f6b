/*
 * Abstract binding for the pop_score_save layout, exposing its cancel and confirm TextViews as
 * final fields. The bind overloads attach a binding to an inflated view, using the default
 * component unless one is passed in.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class PopScoreSaveBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;

    /**
     * Confirm and cancel are separate fields, so each can take its own click handling.
     */
    @NonNull
    public final TextView tvConfirm;

    public PopScoreSaveBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static PopScoreSaveBinding bind(@NonNull View view) {
        // Uses the default component so callers only need to pass the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopScoreSaveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The pop_score_save layout id tells the library which binding to produce, and the cast
        // narrows the result to this type.
        return (PopScoreSaveBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.pop_score_save);
    }
}
