/*
 * Binding type for the vip_prot layout, exposing three TextViews as public fields. A caller that
 * already has the inflated view calls bind(view), which takes the default component from
 * DataBindingUtil and delegates to the two-argument bind. That overload asks ViewDataBinding.bind
 * for the binding of R.layout.vip_prot and casts the result to this type.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class VipProtBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public VipProtBinding(Object bindingComponent, View root, int localFieldCount, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(bindingComponent, root, localFieldCount);
        // The constructor only stores views it is given; it does not look them up, so the caller
        // must pass them already resolved.
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static VipProtBinding bind(@NonNull View view) {
        // Uses the component set through DataBindingUtil, which may be null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipProtBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding returned for this layout is not a
        // VipProtBinding.
        return (VipProtBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.vip_prot);
    }
}
