/*
 * Concrete binding for the pop_subject_select layout. mapBindings fills a fourteen-slot array with
 * the root and thirteen views with ids, and the array constructor picks each view by slot for the
 * base constructor's alphabetical parameter list. After construction the root carries this binding
 * and one dirty bit is set. invalidateAll, hasPendingBindings and executeBindings coordinate that
 * bit under the instance lock, and no data is bound.
 */
package com.alvabex.gaokao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public class PopSubjectSelectBindingImpl extends PopSubjectSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order, not field order: science is 1, arts 2, physics 3, history 4,
        // and the three flows are 5 to 7.
        sViewsWithIds.put(R.id.science, 1);
        sViewsWithIds.put(R.id.arts, 2);
        sViewsWithIds.put(R.id.physics, 3);
        sViewsWithIds.put(R.id.history, 4);
        sViewsWithIds.put(R.id.sixSubjectFlow, 5);
        sViewsWithIds.put(R.id.fourSubjectFlow, 6);
        sViewsWithIds.put(R.id.sevenSubjectFlow, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.cancel, 9);
        // The four ll views take the last slots, 10 to 13.
        sViewsWithIds.put(R.id.ll0, 10);
        sViewsWithIds.put(R.id.ll1, 11);
        sViewsWithIds.put(R.id.ll2, 12);
        sViewsWithIds.put(R.id.ll3, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public PopSubjectSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus thirteen ids at 1 to 13; the largest index used, 13,
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PopSubjectSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the slot of its parameter: arts is 2, cancel 9, confirm 8 and
        // fourSubjectFlow 6, then history 4 and ll0 to ll3 at 10 to 13, then physics 3, science 1,
        // sevenSubjectFlow 7 and sixSubjectFlow 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            );
        // The root layout always sits at slot 0 in the array from mapBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The last constructor step, which runs after the views are assigned and the root is
        // registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses, overwriting the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock so that scheduling a rebind does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means the scheduled rebind has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing the bindings just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
