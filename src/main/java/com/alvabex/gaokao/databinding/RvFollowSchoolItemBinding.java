/*
 * Abstract binding for the follow-school list item; with no views that have ids, it holds no view
 * fields.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RvFollowSchoolItemBinding extends ViewDataBinding {

    public RvFollowSchoolItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
