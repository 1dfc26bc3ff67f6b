/*
 * Abstract binding type for the bottom-list dialog item, whose only constructor forwards the
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDialogSelectBottomListPopBinding extends ViewDataBinding {

    public ItemDialogSelectBottomListPopBinding(Object bindingComponent, View root, int localFieldCount, View itemCl, TextView itemName, View itemSel) {
        super(bindingComponent, root, localFieldCount);
    }
}
