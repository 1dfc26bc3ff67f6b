/*
 * Binds a layout whose root ConstraintLayout contains one TextView found by id. The two-argument
 * constructor asks mapBindings for a two-slot array, with the root in slot 0 and the TextView in
 * slot 1. The three-argument constructor passes both slots to the base class, then tags the root
 * and invalidates. mDirtyFlags links the other methods: invalidateAll sets 1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports non-zero.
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

public class RvItemRecruieBrochureV1BindingImpl extends RvItemRecruieBrochureV1Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The only child id; it takes slot 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_jianzhang, 1);
    }

    public long mDirtyFlags = -1L;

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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RvItemRecruieBrochureV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus tv_jianzhang.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RvItemRecruieBrochureV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout and stored by the base class as rootLayout, which the
        // lines below use, so super must run first.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1]);

        mDirtyFlags = -1L;
        // Here rootLayout is the root view itself, so this clears the root's tag before setRootTag
        // attaches this binding.
        rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flags to 1, so a rebind is pending from the start.
        invalidateAll();
    }

}
