/*
 * Binds the school-detail layout by mapping view ids to slots in a 14-element array, which
 * mapBindings fills from the inflated tree. The constructor hands those slots to the superclass in
 * its own parameter order and keeps slot 0 as the root ConstraintLayout. Change tracking is one
 * long of dirty bits, always read and written under the instance lock. The constructor marks it
 * dirty and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without writing to any view. No variables or observable fields are bound, so setVariable and
 * onFieldChange have nothing to act on.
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

public class FragSchoolDetailV1BindingImpl extends FragSchoolDetailV1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each R.id maps to a slot in the bindings array; ids use slots 1 to 13, and slot 0 is
        // left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.encyclopediaList, 1);
        sViewsWithIds.put(R.id.majorList, 2);
        sViewsWithIds.put(R.id.evaluateList, 3);
        sViewsWithIds.put(R.id.sourceList, 4);
        sViewsWithIds.put(R.id.encyclopediacl, 5);
        sViewsWithIds.put(R.id.encyclopediaRefreshLayout, 6);
        sViewsWithIds.put(R.id.id_ll_major, 7);
        sViewsWithIds.put(R.id.majorLookMore, 8);
        sViewsWithIds.put(R.id.evaluateCl, 9);
        sViewsWithIds.put(R.id.evaluateLookMore, 10);
        sViewsWithIds.put(R.id.sourceCl, 11);
        sViewsWithIds.put(R.id.foodTv, 12);
        sViewsWithIds.put(R.id.foodTvTitle, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragSchoolDetailV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 14 is the 13 mapped ids plus the root in slot 0; anything smaller makes the
        // constructor's read of bindings[13] throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragSchoolDetailV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so
        // bindings[6] (R.id.encyclopediaRefreshLayout) is passed second, cast to
        // SmartRefreshLayout. Each cast must match the view's runtime class or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this replaces it with 1,
        // so a first rebind is still pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables to give their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire bind step; hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
