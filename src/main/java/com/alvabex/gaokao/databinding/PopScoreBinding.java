/*
 * Abstract binding for the pop_score layout, exposing its confirm TextView. The static bind
 * methods create this binding for an inflated view, with the default component unless one is
 * supplied.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class PopScoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvConfirm;

    public PopScoreBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        // The view is stored unchanged in a final field, so it cannot be replaced after
        // construction.
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static PopScoreBinding bind(@NonNull View view) {
        // Delegates to the two-argument overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopScoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the view against the pop_score layout id and casts the result to this abstract
        // type.
        return (PopScoreBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.pop_score);
    }
}
