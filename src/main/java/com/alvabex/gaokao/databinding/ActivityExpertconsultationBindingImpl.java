/*
 * Maps the activity_expertconsultation views into a three-slot array and hands them to
 * ActivityExpertconsultationBinding. It then keeps one dirty flag, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads under the instance lock.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lb.ykzyonline.R;

public class ActivityExpertconsultationBindingImpl extends ActivityExpertconsultationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // flContainer takes slot 1 and id_toolbar slot 2. With slot 0 for the root, the array has
        // 3 entries, matching the count given to mapBindings.
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.id_toolbar, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityExpertconsultationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
    public ActivityExpertconsultationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order and parameter order agree: slot 1 is the FrameLayout argument and slot 2 the
    // Toolbar.
    super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root at slot 0 must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so a rebind is pending straight after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag finishes the batch; no view is changed.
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
