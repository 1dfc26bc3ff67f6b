/*
 * Abstract binding type for a layout with two TextViews and a VerticalProgressBar; its constructor
 * hands the component, root and field count to ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvabex.treasy.weight.VerticalProgressBar;

public abstract class RvItemSourceBinding extends ViewDataBinding {

    public RvItemSourceBinding(Object bindingComponent, View root, int localFieldCount, TextView province, VerticalProgressBar sourceProgress, TextView totalNum) {
        super(bindingComponent, root, localFieldCount);
    }
}
