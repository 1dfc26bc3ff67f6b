/*
 * Connects SearchWikirFragment's list and refresh layout fields to views in the inflated layout,
 * and clears them again. The constructor looks up each view by id and checks its type. unbind
 * nulls both fields and the target, which is why the fragment's callbacks check the refresh layout
 * for null. A second call to unbind throws IllegalStateException.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchWikirFragment_ViewBinding implements Unbinder {
    public SearchWikirFragment target;

    @UiThread
    public SearchWikirFragment_ViewBinding(SearchWikirFragment target, View source) {
        this.target = target;

        target.mRvCareer = Utils.findRequiredViewAsType(source, R.id.id_rv_data, "field 'mRvCareer'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchWikirFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCareer = null;
        target.mSmartRefreshLayout = null;
    }
}
