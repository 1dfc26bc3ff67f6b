/*
 * Handles a tap on one major row: when ClickThrottle allows the click, it requests a code through
 * ApiRequests.getH5Code and passes the result to a MajorDetailCallback that carries this
 * listener's adapter and major.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import com.alvabex.treasy.bean.SchoolCCBean;

import api.ApiRequests;

import app.util.ClickThrottle;

public class MajorItemClickListener implements View.OnClickListener {
    public final MajorListAdapter listAdapter;
    public final SchoolCCBean.ZyGroupsBean.ZyListBean major;

    public MajorItemClickListener(MajorListAdapter listAdapter, SchoolCCBean.ZyGroupsBean.ZyListBean bean) {
        this.listAdapter = listAdapter;
        this.major = bean;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.allowClick()) {
            ApiRequests.getH5Code(listAdapter.adapter.tabActivity, new MajorDetailCallback(this));
        }
    }
}
