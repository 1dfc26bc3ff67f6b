/*
 * Binds a layout whose root ConstraintLayout holds five TextViews found by id. mapBindings fills
 * six slots, and the three-argument constructor casts them into the base class, clears the root
 * tag, attaches the binding and invalidates. The methods share mDirtyFlags: invalidateAll sets 1
 * and requests a rebind, executeBindings sets 0, and hasPendingBindings reports non-zero.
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

public class RvItemSchoolYkDetailMajorBindingImpl extends RvItemSchoolYkDetailMajorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Child ids start at slot 1 because the root is slot 0.
        sViewsWithIds.put(R.id.id_major_name, 1);
        sViewsWithIds.put(R.id.id_tv_kemu, 2);
        sViewsWithIds.put(R.id.id_tv_grade, 3);
        sViewsWithIds.put(R.id.id_tv_pos, 4);
        sViewsWithIds.put(R.id.tv1, 5);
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RvItemSchoolYkDetailMajorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RvItemSchoolYkDetailMajorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (grade) is passed before slot 2 (kemu) to match the base constructor. The root
        // from slot 0 goes fifth, as rootLayout.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[5]);

        mDirtyFlags = -1L;
        // rootLayout is the root, so its tag is cleared before setRootTag attaches this binding.
        rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flags to 1, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }
}
