/*
 * Abstract binding type for a layout with a ConstraintLayout, a LinearLayout and eight TextViews.
 * The constructor forwards the component, root and field count to ViewDataBinding and keeps only
 * the ConstraintLayout, as rootLayout.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemSchoolScoresV1Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RvItemSchoolScoresV1Binding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                                          LinearLayout cl2, TextView kemu, TextView localBatchName, TextView min,
                                          TextView minSection, TextView schoolName, TextView tvPlanNum,
                                          TextView tvYugu, TextView year) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
