/*
 * Binds a layout whose root ConstraintLayout holds a VerticalProgressBar and two TextViews, found
 * by id. The two-argument constructor has mapBindings fill four slots. The three-argument
 * constructor casts them into RvItemSourceBinding, keeps the root as mboundView0, clears its tag,
 * attaches the binding and invalidates. mDirtyFlags is 1 after invalidateAll and 0 after
 * executeBindings, and hasPendingBindings tests it for non-zero.
 */
package com.alvabex.gaokao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.VerticalProgressBar;

public class RvItemSourceBindingImpl extends RvItemSourceBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The progress bar takes slot 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.sourceProgress, 1);
        sViewsWithIds.put(R.id.province, 2);
        sViewsWithIds.put(R.id.total_num, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public RvItemSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RvItemSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants province first, so slot 2 leads, then the VerticalProgressBar
        // from slot 1 and totalNum from slot 3.
        super(bindingComponent, root, 0, (TextView)bindings[2], (VerticalProgressBar)bindings[1], (TextView)bindings[3]);

        mDirtyFlags = -1L;
        // Slot 0 is the root; the cast needs it to be a ConstraintLayout.
        mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);

        // Leaves the flags at 1 so a rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
