/*
 * Click handler for rows drawn by LeafTestBinder; it passes the stored node to the toggle of that
 * binder's adapter.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import md.TreeNode;

public class LeafNodeClickListener implements View.OnClickListener {
    private final LeafTestBinder binder;
    private final TreeNode node;

    public LeafNodeClickListener(LeafTestBinder binder, TreeNode node) {
        this.binder = binder;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        binder.adapter.toggle(node);
    }
}
