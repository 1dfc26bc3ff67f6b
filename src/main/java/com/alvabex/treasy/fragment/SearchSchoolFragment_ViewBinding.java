/*
 * Connects SearchSchoolFragment's two view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each view by id and checks its type. unbind nulls both fields
 * and the target, which is why the fragment's network callbacks check the refresh layout for null.
 * A second call to unbind throws IllegalStateException.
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

public class SearchSchoolFragment_ViewBinding implements Unbinder {
    public SearchSchoolFragment target;

    @UiThread
    public SearchSchoolFragment_ViewBinding(SearchSchoolFragment target, View source) {
        this.target = target;

        target.mRvSchool = Utils.findRequiredViewAsType(source, R.id.id_rv_data, "field 'mRvSchool'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSchool = null;
        target.mSmartRefreshLayout = null;
    }
}
