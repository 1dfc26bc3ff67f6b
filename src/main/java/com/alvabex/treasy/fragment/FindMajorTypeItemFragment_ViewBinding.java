/*
 * Connects FindMajorTypeItemFragment's view fields to the inflated layout and clears them again on
 * unbind.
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

public class FindMajorTypeItemFragment_ViewBinding implements Unbinder {
    public FindMajorTypeItemFragment fragment;

    @UiThread
    public FindMajorTypeItemFragment_ViewBinding(FindMajorTypeItemFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails with the quoted field name if the id is absent or has
        // another view type, so a missing view shows up at binding time.
        fragment.mRvMajors = Utils.findRequiredViewAsType(source, R.id.id_rv_majors, "field 'mRvMajors'", RecyclerView.class);
        fragment.mSfRefresh = Utils.findRequiredViewAsType(source, R.id.id_sf_refresh, "field 'mSfRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindMajorTypeItemFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the fragment reference first makes a second unbind throw instead of clearing
        // the fields twice.
        this.fragment = null;
        fragment.mRvMajors = null;
        fragment.mSfRefresh = null;
    }
}
