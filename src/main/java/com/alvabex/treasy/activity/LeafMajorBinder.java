/*
 * Draws the nodes of the majors tree whose isLeaf() check holds, indenting each row by its level
 * and making a click hand that node to the adapter's toggle.
 */
package com.alvabex.treasy.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;

import md.TreeNode;
import md.TreeViewBinder;

import treenode.ViewHolder;

public class LeafMajorBinder extends TreeViewBinder<String> {

    /**
     * Left padding is 50 pixels per level, so a level-2 node starts 100 pixels in; each bind
     * attaches a new listener for the node.
     */
    @Override
    public void bindView(ViewHolder holder, TreeNode<String> content) {
        ((LinearLayout) holder.getView(R.id.testLayout)).setPadding(50 * (content.getLevel()), 0, 0, 0);
        ((TextView) holder.getView(R.id.textTv)).setText(content.getContent());
        holder.getItemView().setOnClickListener(new LeafMajorClickListener(this, content));
    }

    @Override
    public boolean accepts(TreeNode<String> content) {
        return content.isLeaf();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_test_3;
    }
}
