/*
 * ButterKnife binder for SelectSevenSubDialog. The constructor finds the subject RecyclerView and
 * the confirm view, assigns the RecyclerView to the dialog and forwards confirm clicks to OnClick.
 * unbind clears both.
 */
package com.alvabex.treasy.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectSevenSubDialog_ViewBinding implements Unbinder {
    public SelectSevenSubDialog target;

    public View confirmView;

    @UiThread
    public SelectSevenSubDialog_ViewBinding(final SelectSevenSubDialog target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if either id is missing from the inflated layout.
        target.mRvSubs = Utils.findRequiredViewAsType(source, R.id.id_rv_subs, "field 'mRvSubs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'OnClick'");
        confirmView = view;
        // Debouncing keeps a rapid double tap from calling OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSevenSubDialog target = this.target;
        // Guards against a repeated unbind, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSubs = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
