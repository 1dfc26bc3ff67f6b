/*
 * Abstract binding type for a layout with a ConstraintLayout and a TextView. The constructor
 * passes the component, root and field count to ViewDataBinding and keeps only the
 * ConstraintLayout, exposed as rootLayout.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemRecruieBrochureV1Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RvItemRecruieBrochureV1Binding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView tvJianzhang) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
