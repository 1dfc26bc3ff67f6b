/*
 * Handles a tap on a school row inside one card of SpecialTwoFragment. It reports an event through
 * LoginManager and then opens the same detail screen as MoreClickListener, both keyed on the
 * card's name, description and type.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.activity.SpecialSchoolDetailTwoActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.config.LoginManager;
import app.util.ClickThrottle;

public class SchoolItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    private final SpecialTwoFragmentAdapter adapter;
    private final int position;

    public SchoolItemClickListener(SpecialTwoFragmentAdapter specialTwoFragmentAdapter, int position) {
        this.adapter = specialTwoFragmentAdapter;
        this.position = position;
    }

    /**
     * The position argument here is the row inside the card's inner list, and it is not used. The
     * lookup uses the card position stored at construction, so every school row of one card leads
     * to the same detail screen.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (!ClickThrottle.allowClick()) return;

        // The event value joins name, desc and type with underscores; for example, name "A", desc
        // "B" and type "3" give "A_B_3".
        LoginManager.getInstance().reportLoginEvent(SpecialTwoFragmentAdapter.getItemContext(adapter), "SpecialTwoFragment", "1", "中央院校-子项", SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getName() + "_" +
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getDesc() + "_" +
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getType());

        SpecialSchoolDetailTwoActivity.start(SpecialTwoFragmentAdapter.getDetailContext(adapter),
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getName(),
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getDesc(),
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getType());

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
