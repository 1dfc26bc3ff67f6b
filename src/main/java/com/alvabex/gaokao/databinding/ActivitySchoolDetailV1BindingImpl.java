/*
 * Concrete binding for the school detail layout. Its static table assigns 39 view ids to slots 1
 * to 39, and mapBindings walks the inflated tree into a 40-slot array with the root in slot 0. The
 * constructor casts every mapped slot into ActivitySchoolDetailV1Binding's 39-parameter
 * constructor, which keeps 27 of them. After tagging the root it marks the binding dirty. There
 * are no variables or observed fields, so the scheduled bind only clears mDirtyFlags.
 */
package com.alvabex.gaokao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public class ActivitySchoolDetailV1BindingImpl extends ActivitySchoolDetailV1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the table's order, for example banner 1, top_iv 2, id_toolbar 4 and
        // appBarLayout 7. Each number is also the index cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.top_iv, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.id_toolbar, 4);
        sViewsWithIds.put(R.id.id_tv_title, 5);
        sViewsWithIds.put(R.id.schoolShare, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.schoolLogo, 9);
        sViewsWithIds.put(R.id.schoolName, 10);
        sViewsWithIds.put(R.id.schoolLable, 11);
        sViewsWithIds.put(R.id.iv1, 12);
        sViewsWithIds.put(R.id.id_tv_info, 13);
        sViewsWithIds.put(R.id.cl1, 14);
        sViewsWithIds.put(R.id.tv1, 15);
        sViewsWithIds.put(R.id.schoolInfo, 16);
        sViewsWithIds.put(R.id.cl3, 17);
        sViewsWithIds.put(R.id.constraintLayout4, 18);
        sViewsWithIds.put(R.id.tv2, 19);
        // Unlike the other entries, this id is read from butterknife.R. mapBindings treats it like
        // any other id and puts the view carrying it in slot 20, which becomes time.
        sViewsWithIds.put(butterknife.R.id.time, 20);
        sViewsWithIds.put(R.id.constraintLayout3, 21);
        sViewsWithIds.put(R.id.tv3, 22);
        sViewsWithIds.put(R.id.lishuyu, 23);
        sViewsWithIds.put(R.id.constraintLayout5, 24);
        sViewsWithIds.put(R.id.tv4, 25);
        sViewsWithIds.put(R.id.shuoshi, 26);
        sViewsWithIds.put(R.id.constraintLayout6, 27);
        sViewsWithIds.put(R.id.tv5, 28);
        sViewsWithIds.put(R.id.boshi, 29);
        sViewsWithIds.put(R.id.followTv, 30);
        sViewsWithIds.put(R.id.schoolPk, 31);
        sViewsWithIds.put(R.id.tabs, 32);
        sViewsWithIds.put(R.id.viewPage, 33);
        sViewsWithIds.put(R.id.bottomCl, 34);
        sViewsWithIds.put(R.id.testAdmissionRate, 35);
        sViewsWithIds.put(R.id.tvContent, 36);
        sViewsWithIds.put(R.id.llExpert, 37);
        sViewsWithIds.put(R.id.ivZj1, 38);
        sViewsWithIds.put(R.id.ivZj2, 39);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySchoolDetailV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the 39 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public ActivitySchoolDetailV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter list, not slot order: appBarLayout comes first
        // but is taken from slot 7. Trace for tabs: R.id.tabs is slot 32, which is cast to
        // SlidingTabLayout, passed as tabs and stored in the tabs field. Slots 8, 12, 15, 17 to
        // 19, 21, 22, 24, 25, 27 and 28 are cast and passed but not kept by the superclass.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (com.alvabex.treasy.weight.LabelsView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[33]
            );
        // Slot 0 is kept only in rootLayout and is not passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit represents the whole layout.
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
        // No observable objects are tracked, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state. Nothing else is set because the layout has no
            // binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
