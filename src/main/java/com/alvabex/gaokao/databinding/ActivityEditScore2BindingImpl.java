/*
 * Concrete binding behind ActivityEditScore2Binding. The constructor walks the inflated tree once
 * and collects the root and 28 id-tagged views into a 29-slot array. It hands all 28 views to the
 * parent, including two EditText fields, three TagFlowLayout views, a MarqueeTextView, two
 * ImageView views, and many LinearLayout and TextView views. No expressions are bound, so the
 * dirty-flag methods only note and clear a pending rebind.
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

public class ActivityEditScore2BindingImpl extends ActivityEditScore2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here run from 1 to 28, and slot 0 is the root, which gives the 29 passed to
        // mapBindings. A new id needs its own slot here and a count one larger.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.id_tv_update_count, 3);
        sViewsWithIds.put(R.id.llScore, 4);
        sViewsWithIds.put(R.id.id_rl_select_province, 5);
        sViewsWithIds.put(R.id.tvProvince, 6);
        sViewsWithIds.put(R.id.ll0, 7);
        sViewsWithIds.put(R.id.tvLiberal, 8);
        sViewsWithIds.put(R.id.tvScience, 9);
        sViewsWithIds.put(R.id.ll1, 10);
        sViewsWithIds.put(R.id.tvPhysics, 11);
        sViewsWithIds.put(R.id.tvHistory, 12);
        sViewsWithIds.put(R.id.id_flowlayout_42, 13);
        sViewsWithIds.put(R.id.ll2, 14);
        sViewsWithIds.put(R.id.id_flowlayout_73, 15);
        sViewsWithIds.put(R.id.ll3, 16);
        sViewsWithIds.put(R.id.id_flowlayout_63, 17);
        sViewsWithIds.put(R.id.id_et_grade, 18);
        sViewsWithIds.put(R.id.line_mank, 19);
        sViewsWithIds.put(R.id.id_et_mank, 20);
        sViewsWithIds.put(R.id.tv_content, 21);
        sViewsWithIds.put(R.id.id_tv_mank, 22);
        sViewsWithIds.put(R.id.maque_line, 23);
        sViewsWithIds.put(R.id.infoImg, 24);
        sViewsWithIds.put(R.id.maqueImg, 25);
        sViewsWithIds.put(R.id.marqueeTv, 26);
        sViewsWithIds.put(R.id.contentLine, 27);
        sViewsWithIds.put(R.id.id_sl_confirm, 28);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityEditScore2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityEditScore2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first is
        // bindings[27] (contentLine), then bindings[18] and bindings[20], the EditTexts for
        // id_et_grade and id_et_mank. The last is bindings[9] (tvScience). Swapping two entries of
        // the same type would still compile but give the parent the wrong view. A differently
        // typed view at any id throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[13]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[17]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.alvabex.treasy.weight.textview.MarqueeTextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so it can later
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Reports every variable id as set without storing anything, so setting a variable through
        // the generic API never changes the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never triggers a rebind.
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
