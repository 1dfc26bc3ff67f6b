/*
 * Click handler for a middle-level row: it holds the binder and node it was created with, and on
 * each tap hands that node to the binder's adapter toggle.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import md.TreeNode;

public class FindMajorAllFragment$SecondLevelBinder$SecondLevelClickListener implements View.OnClickListener {
    public final FindMajorAllFragment$SecondLevelBinder binder;
    public final TreeNode node;

    public FindMajorAllFragment$SecondLevelBinder$SecondLevelClickListener(FindMajorAllFragment$SecondLevelBinder binder, TreeNode node) {
        this.binder = binder;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        this.binder.adapter.toggle(this.node);
    }
}
