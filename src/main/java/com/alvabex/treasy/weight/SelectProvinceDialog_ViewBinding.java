/*
 * ButterKnife binder for SelectProvinceDialog. The constructor finds the RecyclerView and the
 * confirm view in source, assigns the RecyclerView to the dialog and routes confirm clicks to
 * Onclick. unbind undoes both.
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

public class SelectProvinceDialog_ViewBinding implements Unbinder {
    public SelectProvinceDialog target;

    public View confirmView;

    @UiThread
    public SelectProvinceDialog_ViewBinding(final SelectProvinceDialog target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is absent, so the dialog layout must
        // contain both ids.
        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.id_rv_province, "field 'mRvProvince'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'Onclick'");
        confirmView = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap reaches Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProvinceDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvProvince = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
