/*
 * Binds a layout whose root ConstraintLayout holds a LinearLayout and eight TextViews, each found
 * by id. The two-argument constructor fills ten slots with mapBindings. The three-argument
 * constructor casts them into RvItemSchoolScoresV1Binding, clears the root's tag, attaches the
 * binding and calls invalidateAll. The other methods share only mDirtyFlags: it is 1 after
 * invalidateAll, 0 after executeBindings, and hasPendingBindings tests for non-zero.
 */
package com.alvabex.gaokao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public class RvItemSchoolScoresV1BindingImpl extends RvItemSchoolScoresV1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, so cl2 takes slot 1 and the eight TextView ids take slots 2 to 9.
        sViewsWithIds.put(R.id.cl2, 1);
        sViewsWithIds.put(R.id.tv_yugu, 2);
        sViewsWithIds.put(R.id.year, 3);
        sViewsWithIds.put(R.id.school_name, 4);
        sViewsWithIds.put(R.id.local_batch_name, 5);
        sViewsWithIds.put(R.id.kemu, 6);
        sViewsWithIds.put(R.id.tv_plan_num, 7);
        sViewsWithIds.put(R.id.min, 8);
        sViewsWithIds.put(R.id.min_section, 9);
    }

    public RvItemSchoolScoresV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public RvItemSchoolScoresV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot order. The list runs root (slot 0), cl2
        // (1), kemu (6), localBatchName (5), min (8), minSection (9), schoolName (4), tvPlanNum
        // (7), tvYugu (2) and year (3).
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (LinearLayout)bindings[1], (TextView)bindings[6], (TextView)bindings[5],
                (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[2], (TextView)bindings[3]);

        mDirtyFlags = -1L;
        // rootLayout is the root view, so this clears its tag before setRootTag attaches the
        // binding.
        rootLayout.setTag(null);
        setRootTag(root);

        // Leaves the flags at 1, so a rebind is pending once construction ends.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Sets no view values; it only clears the flags under this instance's lock.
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
