/*
 * Binds a dialog's title TextView from a source view on construction and clears that reference
 * again on unbind.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectHomeScoreLineTypeDialog_ViewBinding implements Unbinder {
    public SelectHomeScoreLineTypeDialog target;

    @UiThread
    public SelectHomeScoreLineTypeDialog_ViewBinding(SelectHomeScoreLineTypeDialog target, View source) {
        this.target = target;

        // Throws if source holds no TextView with this id; the quoted string names the field in
        // that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHomeScoreLineTypeDialog target = this.target;
        // Only the first unbind proceeds; target is nulled next, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
