/*
 * Abstract binding type for a layout with two TextViews, two ImageViews and a LabelsView; its
 * constructor hands the component, root and field count to ViewDataBinding.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvabex.treasy.weight.LabelsView;

public abstract class RvSearchSchoolItemV1Binding extends ViewDataBinding {

    public RvSearchSchoolItemV1Binding(Object bindingComponent, View root, int localFieldCount, TextView idTvInfo, ImageView iv1, ImageView lineitemBadge, LabelsView lineitemLable, TextView lineitemName) {
        super(bindingComponent, root, localFieldCount);
    }
}
