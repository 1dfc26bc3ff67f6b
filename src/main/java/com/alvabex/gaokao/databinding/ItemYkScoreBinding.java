/*
 * Abstract binding type for the score item; its constructor receives the content, score and title
 * views and passes only the component, root and field count upward.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemYkScoreBinding extends ViewDataBinding {

    public ItemYkScoreBinding(Object bindingComponent, View root, int localFieldCount, TextView content, TextView score, TextView title) {
        super(bindingComponent, root, localFieldCount);
    }
}
