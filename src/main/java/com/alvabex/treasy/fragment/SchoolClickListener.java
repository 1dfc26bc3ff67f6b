/*
 * Opens the detail screen for a card's entry when its look button is tapped, reading name,
 * description and type from the fragment's schools list at the row position captured at bind time.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import com.alvabex.treasy.activity.SpecialSchoolDetailOneActivity;

import app.util.ClickThrottle;

class SchoolClickListener implements View.OnClickListener {
    private final AuthorityAdapter adapter;
    private final int position;

    SchoolClickListener(AuthorityAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.allowClick()) {
            return;
        }
        SpecialSchoolDetailOneActivity.start(adapter.getContext(), adapter.fragment.schools.get(this.position).getName(), adapter.fragment.schools.get(this.position).getDesc(), adapter.fragment.schools.get(this.position).getType());
    }
}
