package com.alvabex.treasy.activity;

import android.view.View;

import md.TreeNode;

/**
 * Tapping a root row toggles that node through the binder's adapter.
 */
public class LeafClickListener implements View.OnClickListener {

  private final LeafNodeBinder outer;
  private final TreeNode node;

  public LeafClickListener(LeafNodeBinder outer, TreeNode _node) {
    this.outer = outer;
    this.node = _node;
  }

  /**
   * Passes the node this listener was created with.
   */
  @Override public void onClick(View view) {
    outer.adapter.toggle(node);
  }
}
