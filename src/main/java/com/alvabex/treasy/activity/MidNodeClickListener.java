/*
 * Click handler for rows drawn by MidNodeBinder; it passes the stored node to the toggle of that
 * binder's adapter.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import md.TreeNode;

public class MidNodeClickListener implements View.OnClickListener {
    private final MidNodeBinder binder;
    private final TreeNode node;

    public MidNodeClickListener(MidNodeBinder binder, TreeNode node) {
        this.binder = binder;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        binder.adapter.toggle(node);
    }
}
