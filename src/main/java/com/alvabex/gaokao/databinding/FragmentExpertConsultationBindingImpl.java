/*
 * Supplies FragmentExpertConsultationBinding's ten view fields from an 11-slot array produced by
 * mapBindings. It keeps slot 0, the root, as rootLayout. Nothing is data-bound: setVariable and
 * onFieldChange have no effect. The only state is a dirty flag that construction and invalidateAll
 * set to 1 and executeBindings resets to 0, always under the instance lock.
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

public class FragmentExpertConsultationBindingImpl extends FragmentExpertConsultationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 10 in this order; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.callImg, 1);
        sViewsWithIds.put(R.id.discountTv, 2);
        sViewsWithIds.put(R.id.rvExpert, 3);
        sViewsWithIds.put(R.id.payLl, 4);
        sViewsWithIds.put(R.id.ivWx, 5);
        sViewsWithIds.put(R.id.ivZfb, 6);
        sViewsWithIds.put(R.id.infoTv, 7);
        sViewsWithIds.put(R.id.llWx, 8);
        sViewsWithIds.put(R.id.llZfb, 9);
        sViewsWithIds.put(R.id.tvPay, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentExpertConsultationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the 10 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentExpertConsultationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not index order. For example,
        // bindings[7] (R.id.infoTv) goes third and bindings[3] (R.id.rvExpert) goes ninth, cast to
        // RecyclerView. Only slots 1, 2 and 3 get a type more specific than View, so only those
        // casts can fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and schedules the first rebind.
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
            // Any nonzero value counts as pending, so both the initial all-ones value and 1 report
            // true.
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
            // No view is written during binding, because the layout has no bound expressions; only
            // the flag changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
