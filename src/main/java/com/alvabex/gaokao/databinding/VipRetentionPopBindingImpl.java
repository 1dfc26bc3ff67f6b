/*
 * Builds the retention popup's binding from its inflated root. A static table gives fourteen
 * id-bearing views the slots 1 to 14, and mapBindings collects them into a 15-slot array with the
 * root at 0. The constructor casts each slot and passes it to VipRetentionPopBinding, which keeps
 * the views in its fields. The rebind cycle is a single flag word under the instance lock; the
 * layout binds no expressions, so executeBindings only clears it.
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

public class VipRetentionPopBindingImpl extends VipRetentionPopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts: slot 14, imageFlipper, is cast to
        // ViewFlipper, and the five text ids are cast to TextView.
        sViewsWithIds.put(R.id.ivFirstPlan, 1);
        sViewsWithIds.put(R.id.ivSecondPlan, 2);
        sViewsWithIds.put(R.id.priceText, 3);
        sViewsWithIds.put(R.id.originalPriceText, 4);
        sViewsWithIds.put(R.id.tagOneView, 5);
        sViewsWithIds.put(R.id.tagOtherView, 6);
        sViewsWithIds.put(R.id.payButton, 7);
        sViewsWithIds.put(R.id.giveUpButton, 8);
        sViewsWithIds.put(R.id.firstPlanLayout, 9);
        sViewsWithIds.put(R.id.secondPlanLayout, 10);
        sViewsWithIds.put(R.id.minutesText, 11);
        sViewsWithIds.put(R.id.secondsText, 12);
        sViewsWithIds.put(R.id.millisText, 13);
        sViewsWithIds.put(R.id.imageFlipper, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public VipRetentionPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 15: fourteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public VipRetentionPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is alphabetical by field: firstPlanLayout takes bindings[9], and tagOtherView,
        // which comes last, takes bindings[6].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ViewFlipper) bindings[14]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Nulling the root's tag removes the tag that inflation placed on it; setRootTag then
        // stores this binding there for later lookups.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 replaces the all-ones start value during construction.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
