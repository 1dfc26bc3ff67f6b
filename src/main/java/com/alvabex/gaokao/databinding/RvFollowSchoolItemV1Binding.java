/*
 * Abstract data-binding base for a followed-school list item. RvFollowSchoolItemV1BindingImpl
 * calls its constructor with the item's text, badge image and labels views, picked from the mapped
 * slot array.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvabex.treasy.weight.LabelsView;

public abstract class RvFollowSchoolItemV1Binding extends ViewDataBinding {

    public RvFollowSchoolItemV1Binding(Object bindingComponent, View root, int localFieldCount, TextView followTv, TextView idTvInfo, ImageView lineitemBadge, LabelsView lineitemLable, TextView lineitemName) {
        super(bindingComponent, root, localFieldCount);
    }
}
