/*
 * Assigns SelectDefaultDialog's RecyclerView and title TextView from the source view, and clears
 * both fields again when unbind is called. A missing id or a wrong view type makes the constructor
 * throw.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectDefaultDialog_ViewBinding implements Unbinder {
    public SelectDefaultDialog target;

    @UiThread
    public SelectDefaultDialog_ViewBinding(SelectDefaultDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType checks both that the id exists and that the view is of the given
        // class before the field is assigned.
        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.id_rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.dialogTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_title, "field 'dialogTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDefaultDialog target = this.target;
        // The first unbind sets target to null, so a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvProvince = null;
        target.dialogTvTitle = null;
    }
}
