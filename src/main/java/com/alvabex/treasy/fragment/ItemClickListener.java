/*
 * Handles a tap on a school inside a card's nested list. It logs a login event and opens the
 * detail screen for the card's entry, which it reads from the fragment's schools list at the
 * stored row position.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.activity.SpecialSchoolDetailOneActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.config.LoginManager;
import app.util.ClickThrottle;

class ItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    private final AuthorityAdapter adapter;
    private final int position;

    ItemClickListener(AuthorityAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // When the throttle refuses the click, nothing is logged and no screen is opened.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        // The inner position parameter is not used: both the report and the detail screen use the
        // outer row, and the report joins that row's name, description and type with underscores.
        LoginManager.getInstance().reportLoginEvent(adapter.getContext(), SpecialOneFragment.class.getSimpleName(), "1", "中央院校-子项", adapter.fragment.schools.get(this.position).getName() + "_" + adapter.fragment.schools.get(this.position).getDesc() + "_" + adapter.fragment.schools.get(this.position).getType());
        SpecialSchoolDetailOneActivity.start(adapter.getContext(), adapter.fragment.schools.get(this.position).getName(), adapter.fragment.schools.get(this.position).getDesc(), adapter.fragment.schools.get(this.position).getType());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
