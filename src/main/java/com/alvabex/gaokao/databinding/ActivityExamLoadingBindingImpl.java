/*
 * Wires the views of the ActivityExamLoadingBinding layout into typed fields under a
 * ConstraintLayout root and tracks one pending-rebind flag. These views are a toolbar, label rows
 * and an image. The view-only constructor asks mapBindings to gather the tree into a 14-slot array
 * keyed by the ID table, and the array constructor casts each slot in superclass parameter order.
 * Rebinding does no view work: invalidateAll raises the flag and schedules a rebind,
 * executeBindings lowers it, and hasPendingBindings reads it under the same lock.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lb.ykzyonline.R;

public class ActivityExamLoadingBindingImpl extends ActivityExamLoadingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.school_tv, 2);
        sViewsWithIds.put(R.id.test_tv, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.province_line, 5);
        sViewsWithIds.put(R.id.province_tv, 6);
        sViewsWithIds.put(R.id.subject_line, 7);
        sViewsWithIds.put(R.id.subject_tv, 8);
        sViewsWithIds.put(R.id.score_line, 9);
        sViewsWithIds.put(R.id.score_tv, 10);
        sViewsWithIds.put(R.id.rank_line, 11);
        sViewsWithIds.put(R.id.rank_tv, 12);
        // loading_img takes the highest slot, 13, so the array needs 14 entries once slot 0 for
        // the root is counted.
        sViewsWithIds.put(R.id.loading_img, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityExamLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
}
    public ActivityExamLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass constructor, not slot numbers. loading_img from slot 13 comes
    // second, right after the toolbar from slot 1, and view1 from slot 4 is last, typed as a plain
    // View.
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The ConstraintLayout root comes from slot 0. Its tag is cleared before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag is 0x1 and a rebind is already requested when construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is watched and there is
        // never a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the entire batch; no view property is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
