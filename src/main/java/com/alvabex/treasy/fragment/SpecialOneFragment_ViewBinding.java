/*
 * Links the fragment's RecyclerView field to the id_rv_data view in the layout when constructed,
 * and clears that field on unbind.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SpecialOneFragment_ViewBinding implements Unbinder {
    public SpecialOneFragment target;

    @UiThread
    public SpecialOneFragment_ViewBinding(SpecialOneFragment target, View source) {
        this.target = target;

        // The lookup throws when the layout lacks this view, so the field is never left null after
        // binding.
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.id_rv_data, "field 'mRvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialOneFragment target = this.target;
        // A second unbind finds target already null, because the first call cleared it, and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvData = null;
    }
}
