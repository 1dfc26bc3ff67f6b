/*
 * Click handler for rows drawn by LeafMajorBinder; it passes the stored node to the toggle of that
 * binder's adapter.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import md.TreeNode;

public class LeafMajorClickListener implements View.OnClickListener {
    private final LeafMajorBinder binder;
    private final TreeNode node;

    public LeafMajorClickListener(LeafMajorBinder binder, TreeNode node) {
        this.binder = binder;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        binder.adapter.toggle(node);
    }
}
