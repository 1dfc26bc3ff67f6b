/*
 * Abstract binding type for a layout with five TextViews and a ConstraintLayout. Its constructor
 * forwards the component, root and field count to ViewDataBinding and stores only the
 * ConstraintLayout, as rootLayout.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemSchoolYkDetailMajorBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RvItemSchoolYkDetailMajorBinding(Object bindingComponent, View root, int localFieldCount, TextView idMajorName, TextView idTvGrade, TextView idTvKemu, TextView idTvPos, ConstraintLayout rootLayout, TextView tv1) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
