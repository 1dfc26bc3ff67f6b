/*
 * Click handler for a top-level category row: it keeps the binder and tree node it was built with,
 * and on each tap passes that node to the binder's adapter toggle.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import md.TreeNode;

public class FindMajorAllFragment$FirstLevelBinder$FirstLevelClickListener implements View.OnClickListener {
    public final FindMajorAllFragment$FirstLevelBinder binder;
    public final TreeNode node;

    public FindMajorAllFragment$FirstLevelBinder$FirstLevelClickListener(FindMajorAllFragment$FirstLevelBinder binder, TreeNode node) {
        this.binder = binder;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        this.binder.adapter.toggle(this.node);
    }
}
