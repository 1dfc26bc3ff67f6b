/*
 * Opens SchoolallMajorActivity for the bound school's sid when the card's more-reference area is
 * tapped, using the list adapter's context.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import com.alvabex.treasy.bean.SchoolCCBean;

public class MoreMajorClickListener implements View.OnClickListener {
    public final SchoolListAdapter adapter;
    public final SchoolCCBean bean;

    public MoreMajorClickListener(SchoolListAdapter adapter, SchoolCCBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        SchoolallMajorActivity.start(adapter.getContext(),bean.getSid());
    }
}
