/*
 * Abstract data-binding base for the RvItemExamVideoV1 layout; its constructor takes no views
 * beyond the root.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RvItemExamVideoV1Binding extends ViewDataBinding {

    public RvItemExamVideoV1Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
