/*
 * Abstract data-binding base for the school comparison detail item.
 * RvItemContrastDetailBindingImpl calls its constructor with a logo image and fifteen text views
 * from the mapped slot array, passed in alphabetical order of their names.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RvItemContrastDetailBinding extends ViewDataBinding {

    public RvItemContrastDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView boshi, TextView dualClassName, TextView enrollmentNum, TextView f211, TextView f985, TextView levelName, TextView lishuyu, ImageView logo, TextView name, TextView natureName, TextView province, TextView schoolMin, TextView schoolMinSection, TextView schoolProbability, TextView shuoshi, TextView typeName) {
        super(bindingComponent, root, localFieldCount);
    }
}
