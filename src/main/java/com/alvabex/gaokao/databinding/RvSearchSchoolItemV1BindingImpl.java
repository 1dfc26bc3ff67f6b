/*
 * Binds a layout whose root ConstraintLayout holds two ImageViews, two TextViews and a LabelsView,
 * each found by id. mapBindings fills six slots, and the three-argument constructor casts them
 * into the base class. It then keeps the root as mboundView0, clears its tag, attaches the binding
 * and calls invalidateAll. mDirtyFlags ties the other methods together: 1 means a rebind is
 * pending, and executeBindings resets it to 0.
 */
package com.alvabex.gaokao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.LabelsView;

public class RvSearchSchoolItemV1BindingImpl extends RvSearchSchoolItemV1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the badge ImageView is slot 1 and the other ids follow up to slot
        // 5.
        sViewsWithIds.put(R.id.lineitem_badge, 1);
        sViewsWithIds.put(R.id.lineitem_name, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.id_tv_info, 4);
        sViewsWithIds.put(R.id.lineitem_lable, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public RvSearchSchoolItemV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RvSearchSchoolItemV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor's order: idTvInfo (slot 4), iv1 (3), lineitemBadge
        // (1), lineitemLable (5) and lineitemName (2).
        super(bindingComponent, root, 0, (TextView)bindings[4], (ImageView)bindings[3], (ImageView)bindings[1], (LabelsView)bindings[5], (TextView)bindings[2]);

        mDirtyFlags = -1L;
        // Slot 0 holds the root; the cast needs it to be a ConstraintLayout.
        mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);

        // Sets the flags to 1, so hasPendingBindings is true until executeBindings runs.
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
