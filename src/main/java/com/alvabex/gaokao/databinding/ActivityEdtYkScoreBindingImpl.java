/*
 * Connects the views of the layout behind ActivityEdtYkScoreBinding to typed fields and tracks
 * whether a rebind is pending. The view-only constructor has mapBindings collect the inflated tree
 * into an 11-slot array using the ID table below, and the array constructor casts the slots and
 * hands them to the superclass. No variable is stored, so one dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lb.ykzyonline.R;

public class ActivityEdtYkScoreBindingImpl extends ActivityEdtYkScoreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the bindings array. Slot 0 is held for the root, so the
        // ten IDs fill slots 1 to 10 and the array size passed to mapBindings is 11.
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.llYears, 2);
        sViewsWithIds.put(R.id.tvYears, 3);
        sViewsWithIds.put(R.id.llProvince, 4);
        sViewsWithIds.put(R.id.tvProvince, 5);
        sViewsWithIds.put(R.id.llSubject, 6);
        sViewsWithIds.put(R.id.tvSubject, 7);
        sViewsWithIds.put(R.id.zhuanEDT, 8);
        sViewsWithIds.put(R.id.wenEDT, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityEdtYkScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
}
    public ActivityEdtYkScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: zhuanEDT sits in slot 8 but
    // is the last argument, after wenEDT from slot 9. A cast throws ClassCastException if the
    // layout view at that slot has another type.
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag that mapping relied on is cleared, and setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set and replaces the all-ones initial value of mDirtyFlags
        // with 0x1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags; requestRebind is called outside it.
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
        // Nothing is kept, and every call reports true whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is updated, since flag 0 maps to no expression.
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
