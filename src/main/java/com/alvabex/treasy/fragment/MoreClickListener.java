/*
 * Handles a tap on the more button of one card in SpecialTwoFragment's list. It keeps the adapter
 * and the card position given when the card was bound, and on a click opens
 * SpecialSchoolDetailTwoActivity for that card.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import com.alvabex.treasy.activity.SpecialSchoolDetailTwoActivity;

import app.util.ClickThrottle;

public class MoreClickListener implements View.OnClickListener {

    private final SpecialTwoFragmentAdapter adapter;
    private final int position;

    public MoreClickListener(SpecialTwoFragmentAdapter specialTwoFragmentAdapter, int position) {
        this.adapter = specialTwoFragmentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.allowClick()) return;

        // The card is looked up in the fragment's list when the click happens, so it reflects that
        // list as it is then. The detail screen gets the card's name, description and type.
        SpecialSchoolDetailTwoActivity.start(SpecialTwoFragmentAdapter.getViewContext(adapter),
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getName(),
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getDesc(),
                SpecialTwoFragment.getItems(adapter.fragment).get(this.position).getType());
    }
}
