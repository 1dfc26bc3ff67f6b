/*
 * Builds the comparison detail item's binding from an inflated root whose sixteen id-bearing views
 * sit in slots 1 to 16. mapBindings walks the view tree into a 17-slot array. The constructor
 * casts each slot to its view type, hands the views to the base class, then tags the root with
 * this binding and marks it dirty. Rebinding is driven by one flag word that is read and written
 * under the instance lock; with no bound expressions, executeBindings only clears it.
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

public class RvItemContrastDetailBindingImpl extends RvItemContrastDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must be below 17, the array size passed to mapBindings, which keeps index
        // 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.province, 3);
        sViewsWithIds.put(R.id.nature_name, 4);
        sViewsWithIds.put(R.id.level_name, 5);
        sViewsWithIds.put(R.id.type_name, 6);
        sViewsWithIds.put(R.id.f211, 7);
        sViewsWithIds.put(R.id.f985, 8);
        sViewsWithIds.put(R.id.lishuyu, 9);
        sViewsWithIds.put(R.id.dual_class_name, 10);
        sViewsWithIds.put(R.id.shuoshi, 11);
        sViewsWithIds.put(R.id.boshi, 12);
        sViewsWithIds.put(R.id.enrollment_num, 13);
        sViewsWithIds.put(R.id.schoolProbability, 14);
        sViewsWithIds.put(R.id.schoolMin, 15);
        sViewsWithIds.put(R.id.schoolMinSection, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public RvItemContrastDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public RvItemContrastDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's alphabetical parameter order: boshi comes first
        // from bindings[12], and logo comes from bindings[1] as the only ImageView cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // The root must be a ConstraintLayout, or this cast throws ClassCastException. Its
        // inflation tag is then cleared, and setRootTag stores this binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks a full rebind; during construction this replaces the field's
                // all-ones initial value.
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
