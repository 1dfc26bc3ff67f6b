/*
 * Binds the activity_exam_situation layout in three steps. A static table gives each of 56 view
 * IDs a slot, mapBindings gathers the inflated views into a 57-slot array, and the array
 * constructor casts the slots and passes them to ActivityExamSituationBinding in its parameter
 * order. Slot 0 is the ConstraintLayout root, kept in rootLayout. No variable or observable field
 * takes part, so binding reduces to one dirty flag under the instance lock. The constructor and
 * invalidateAll set it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lb.ykzyonline.R;

public class ActivityExamSituationBindingImpl extends ActivityExamSituationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included-layout bindings are described, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // top_iv gets slot 1 and later becomes the topIv argument. Slots run up to 56 for
        // wechat_img, which fixes the array size at 57.
        sViewsWithIds.put(R.id.top_iv, 1);
        sViewsWithIds.put(R.id.id_toolbar, 2);
        sViewsWithIds.put(R.id.id_tv_title, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.app_bar_collaps, 5);
        sViewsWithIds.put(R.id.school_rl, 6);
        sViewsWithIds.put(R.id.school_img, 7);
        sViewsWithIds.put(R.id.school_name_tv, 8);
        sViewsWithIds.put(R.id.location_tv, 9);
        sViewsWithIds.put(R.id.img1, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.progress_bg_img, 12);
        // The ID cicl_bar fills slot 13, which is cast to CircularGradientProgressBar and passed
        // as circularProgressBar.
        sViewsWithIds.put(R.id.cicl_bar, 13);
        sViewsWithIds.put(R.id.probability_line, 14);
        sViewsWithIds.put(R.id.probability_tv, 15);
        sViewsWithIds.put(R.id.probability_img, 16);
        sViewsWithIds.put(R.id.risk_level_tv, 17);
        sViewsWithIds.put(R.id.risk_level_img, 18);
        sViewsWithIds.put(R.id.avg_tv, 19);
        sViewsWithIds.put(R.id.avg_img, 20);
        sViewsWithIds.put(R.id.fenshu_tv, 21);
        // scroe_tv in slot 22 is passed as the scoreTv argument.
        sViewsWithIds.put(R.id.scroe_tv, 22);
        sViewsWithIds.put(R.id.low_tv, 23);
        sViewsWithIds.put(R.id.min_tv, 24);
        sViewsWithIds.put(R.id.tv12, 25);
        sViewsWithIds.put(R.id.rank_tv, 26);
        sViewsWithIds.put(R.id.rank_low_tv, 27);
        sViewsWithIds.put(R.id.min_rank_tv, 28);
        sViewsWithIds.put(R.id.master_line, 29);
        sViewsWithIds.put(R.id.master_rl, 30);
        sViewsWithIds.put(R.id.tv_master_1, 31);
        sViewsWithIds.put(R.id.tv_content, 32);
        sViewsWithIds.put(R.id.topSelCl, 33);
        sViewsWithIds.put(R.id.exam_tv, 34);
        sViewsWithIds.put(R.id.major_tv, 35);
        sViewsWithIds.put(R.id.scroll_view, 36);
        sViewsWithIds.put(R.id.ll_jiexi, 37);
        sViewsWithIds.put(R.id.tv3, 38);
        sViewsWithIds.put(R.id.user_head_img, 39);
        sViewsWithIds.put(R.id.user_score_tv, 40);
        sViewsWithIds.put(R.id.user_school_tv, 41);
        sViewsWithIds.put(R.id.kaoqing_tv, 42);
        sViewsWithIds.put(R.id.kaoqing_no_img, 43);
        sViewsWithIds.put(R.id.ll_zhuanye, 44);
        sViewsWithIds.put(R.id.id_zy_title, 45);
        sViewsWithIds.put(R.id.id_tv_zyb_num, 46);
        sViewsWithIds.put(R.id.id_tv_major_dia_d, 47);
        sViewsWithIds.put(R.id.zhuanye_no_img, 48);
        sViewsWithIds.put(R.id.rv_sel_zydm, 49);
        sViewsWithIds.put(R.id.major_rl, 50);
        sViewsWithIds.put(R.id.rv_sel_major, 51);
        sViewsWithIds.put(R.id.rv_open_vip, 52);
        sViewsWithIds.put(R.id.rl_bottom, 53);
        sViewsWithIds.put(R.id.bottom_tv, 54);
        sViewsWithIds.put(R.id.rl_bottom_master, 55);
        sViewsWithIds.put(R.id.wechat_img, 56);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityExamSituationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// 57 is the highest slot, 56, plus one. Keep this count one above the highest slot in the table
// when IDs are added.
this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
}
    public ActivityExamSituationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in superclass parameter order. Slot 5 (app_bar_collaps) comes first and slot 4
    // (appBarLayout) second, while top_iv from slot 1 appears near the end as topIv. A view of the
    // wrong type at any slot fails its cast with ClassCastException.
    super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[54]
            , (com.alvabex.treasy.weight.CircularGradientProgressBar) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[44]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[48]
            );
        // Slot 0 is the layout root. Its tag is cleared after mapping, and setRootTag then records
        // this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every field exists, so the first scheduled rebind sees a fully built
        // object. It replaces the all-ones initial flag with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under the instance lock; requestRebind is left outside the lock so
        // scheduling does not hold it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. The only values the flag takes are all-ones before
            // construction ends, 0x1 after invalidateAll, and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, because 0 was passed as the local field count, so this reports no
        // change every time.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag completes the batch; no view property is written here.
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
