/*
 * Tapping a middle tree row asks the adapter held by its MiddleNodeBinder to toggle that node.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import md.TreeNode;

public class MiddleClickListener implements View.OnClickListener {

  private final MiddleNodeBinder outer;
  private final TreeNode node;

  public MiddleClickListener(MiddleNodeBinder outer, TreeNode _node) {
    this.outer = outer;
    this.node = _node;
  }

  @Override public void onClick(View view) {
    outer.adapter.toggle(node);
  }
}
