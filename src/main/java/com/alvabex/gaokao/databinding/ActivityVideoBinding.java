/*
 * Abstract binding for a layout with no named child views; it only passes construction through to
 * ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoBinding extends ViewDataBinding {

    public ActivityVideoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
