/*
 * Binds tree nodes that are neither root nor leaf using item_find_major_2. It indents each row by
 * depth, shows the node name and attaches a MiddleClickListener so that a tap toggles the node.
 * The activity argument is not stored.
 */
package com.alvabex.treasy.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.TreeNodeBean;

import md.TreeViewBinder;
import md.TreeNode;

import treenode.ViewHolder;

public class MiddleNodeBinder extends TreeViewBinder<TreeNodeBean> {


  public MiddleNodeBinder(FindMajorActivityV2 activity) {
  }

  @Override public int getLayoutId() {
    return R.layout.item_find_major_2;
  }


  @Override public boolean accepts(TreeNode<TreeNodeBean> node) {
    return !node.isLeaf() && !node.isRoot();
  }

  @Override
  public void bindView(ViewHolder holder, TreeNode<TreeNodeBean> node) {
    LinearLayout testLayout = (LinearLayout)holder.getView(R.id.testLayout);
    // Indents 50 pixels per level. A middle node at getLevel() 1 gets 50 pixels.
    testLayout.setPadding(node.getLevel()*50,0,0,0);
    TextView textTv = (TextView)holder.getView(R.id.textTv);
    textTv.setText(node.getContent().getName());
    holder.getItemView().setOnClickListener(new MiddleClickListener(this, node));
  }
}
