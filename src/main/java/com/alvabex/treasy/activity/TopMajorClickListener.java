/*
 * Click handler for rows drawn by TopMajorBinder; it passes the stored node to the toggle of that
 * binder's adapter.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import md.TreeNode;

public class TopMajorClickListener implements View.OnClickListener {
    private final TopMajorBinder binder;
    private final TreeNode node;

    public TopMajorClickListener(TopMajorBinder binder, TreeNode node) {
        this.binder = binder;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        binder.adapter.toggle(node);
    }
}
