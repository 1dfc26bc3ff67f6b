/*
 * Abstract binding type for a layout with a ConstraintLayout and six TextViews; its constructor
 * hands the binding component, root view and local field count to ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemPlanBinding extends ViewDataBinding {

    public RvItemPlanBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cl1, TextView kemu, TextView length, TextView num, TextView spcode, TextView spname, TextView tuition) {
        super(bindingComponent, root, localFieldCount);
    }
}
