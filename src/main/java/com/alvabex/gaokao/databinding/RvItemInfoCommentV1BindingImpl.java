/*
 * Binds a layout whose root ConstraintLayout holds a CircleImageView, an AppCompatRatingBar and
 * five TextViews, each found by id. The two-argument constructor fills an eight-slot array with
 * mapBindings, and the three-argument constructor casts each slot into the base class and then
 * calls invalidateAll. The only state is mDirtyFlags: invalidateAll sets it to 1, executeBindings
 * sets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.alvabex.gaokao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.CircleImageView;

public class RvItemInfoCommentV1BindingImpl extends RvItemInfoCommentV1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    static {
        sViewsWithIds.put(R.id.img_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_detail, 3);
        sViewsWithIds.put(R.id.ratb_pf, 4);
        sViewsWithIds.put(R.id.tv_comment_score, 5);
        sViewsWithIds.put(R.id.schoolImpression, 6);
        sViewsWithIds.put(R.id.commentTv, 7);
    }

    @Override
    public void executeBindings() {
        // Sets no view values; it only clears the flags, under the same lock as invalidateAll, to
        // mark the rebind as done.
        synchronized (this) {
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RvItemInfoCommentV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RvItemInfoCommentV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots go in the base constructor's order, not slot order: slot 7 goes first, and slot 1
        // is cast to CircleImageView as the second view.
        super(bindingComponent, root, 0, (TextView)bindings[7], (CircleImageView)bindings[1], (AppCompatRatingBar)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);

        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        mboundView0.setTag(null);
        setRootTag(root);

        // Leaves the flags at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }
}
