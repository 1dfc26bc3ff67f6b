/*
 * Handles taps on the schools inside a central-college card. Any tap, whatever its position, opens
 * the type-1 special school list with the owning adapter's context. Long presses are left
 * unconsumed.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.activity.SpecialSchoolListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CenterItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    private final CenterAdapter centerAdapter;

    public CenterItemClickListener(CenterAdapter centerAdapter) {
        this.centerAdapter = centerAdapter;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The view, holder and position are not read, so every item leads to the same list.
        SpecialSchoolListActivity.start(CenterAdapter.getContext(centerAdapter), 1);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
