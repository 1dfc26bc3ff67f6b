/*
 * Binds the leaf rows of a tree view. accepts picks nodes that have no children, getLayoutId gives
 * their row layout, and bindView indents the row, sets the text and attaches a click listener. The
 * listener holds both this binder and the node.
 */
package com.alvabex.treasy.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;

import md.TreeNode;
import md.TreeViewBinder;

import treenode.ViewHolder;

/**
 * Draws every leaf node, including any root that has no children, which also passes
 * TopNodeBinder's test.
 */
public class LeafTestBinder extends TreeViewBinder<String> {

    /**
     * Left padding is 50 px per level, for example 100 px at level 2, so depth shows as
     * indentation.
     */
    @Override
    public void bindView(ViewHolder holder, TreeNode<String> content) {
        ((LinearLayout) holder.getView(R.id.testLayout)).setPadding(50 * (content.getLevel()), 0, 0, 0);
        ((TextView) holder.getView(R.id.textTv)).setText(content.getContent());
        // A new listener is set on every bind, so a recycled row always reacts to the node it
        // currently shows.
        holder.getItemView().setOnClickListener(new LeafNodeClickListener(this, content));
    }

    @Override
    public boolean accepts(TreeNode<String> content) {
        // Whether a node is a leaf is decided by TreeNode, so a node that gains children stops
        // matching here.
        return content.isLeaf();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_test_3;
    }
}
