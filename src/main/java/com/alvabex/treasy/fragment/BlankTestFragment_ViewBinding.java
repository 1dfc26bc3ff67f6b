/*
 * Finds the fragment's schools RecyclerView by id in the given view and assigns it to the
 * fragment. unbind clears the field again. Unbinding is allowed only once, because a second call
 * finds the target already null and throws.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class BlankTestFragment_ViewBinding implements Unbinder {
    public BlankTestFragment target;

    @UiThread
    public BlankTestFragment_ViewBinding(BlankTestFragment target, View source) {
        this.target = target;

        // Throws if the view has no child with this id or it is not a RecyclerView.
        target.idRvSchools = Utils.findRequiredViewAsType(source, R.id.id_rv_schools, "field 'idRvSchools'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlankTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idRvSchools = null;
    }
}
