/*
 * Connects SearchMajorFragment's list and refresh-layout fields to the views with matching ids
 * inside the given root view, and clears them on unbind. Construction fails if a view is missing
 * or has the wrong type. Because unbind nulls target before clearing the fields, any second call
 * throws IllegalStateException.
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

public class SearchMajorFragment_ViewBinding implements Unbinder {
    public SearchMajorFragment target;

    @UiThread
    public SearchMajorFragment_ViewBinding(SearchMajorFragment target, View source) {
        this.target = target;

        target.mRvMajor = Utils.findRequiredViewAsType(source, R.id.id_rv_data, "field 'mRvMajor'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMajorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMajor = null;
        target.mSmartRefreshLayout = null;
    }
}
