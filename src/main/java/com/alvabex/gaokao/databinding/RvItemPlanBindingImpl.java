/*
 * Binds a layout of a ConstraintLayout root, an inner ConstraintLayout and six TextViews located
 * by id. Construction fills an eight-slot array with mapBindings, casts the slots into
 * RvItemPlanBinding, clears the root tag, registers the binding on the root and calls
 * invalidateAll. mDirtyFlags is shared by the methods: it is 1 after invalidateAll and 0 after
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

public class RvItemPlanBindingImpl extends RvItemPlanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so child ids start at 1; the inner ConstraintLayout cl1 takes slot
        // 1.
        sViewsWithIds.put(R.id.cl1, 1);
        sViewsWithIds.put(R.id.spname, 2);
        sViewsWithIds.put(R.id.spcode, 3);
        sViewsWithIds.put(R.id.kemu, 4);
        sViewsWithIds.put(R.id.num, 5);
        sViewsWithIds.put(R.id.length, 6);
        sViewsWithIds.put(R.id.tuition, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public RvItemPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RvItemPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Slot 1 becomes the ConstraintLayout, then
        // come kemu (slot 4), length (slot 6) and num (slot 5), and the list ends with tuition at
        // slot 7.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[7]);

        mDirtyFlags = -1L;
        // Slot 0 has no id entry because mapBindings puts the root there; the cast needs the
        // layout root to be a ConstraintLayout.
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);

        // Leaves the flags at 1, so hasPendingBindings stays true until the first executeBindings.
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
        boolean variableSet = true;
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
