/*
 * Abstract base for the bottom-list type item binding with no fields of its own. Its constructor
 * forwards only the component, root and field count to ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDialogBottomListTypePopBinding extends ViewDataBinding {

    public ItemDialogBottomListTypePopBinding(Object bindingComponent, View root, int localFieldCount, TextView itemType, View itemTypeCl) {
        super(bindingComponent, root, localFieldCount);
    }
}
