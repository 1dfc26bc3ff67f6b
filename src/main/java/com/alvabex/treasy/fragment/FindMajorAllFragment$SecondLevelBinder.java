/*
 * Binds the middle rows of the majors tree, which are the nodes that are neither roots nor leaves.
 * It uses the same indented name row as the first level, with its own layout and a listener that
 * toggles the tapped node.
 */
package com.alvabex.treasy.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.TreeNodeBean;

import md.TreeNode;
import md.TreeViewBinder;

import treenode.ViewHolder;

public class FindMajorAllFragment$SecondLevelBinder extends TreeViewBinder<TreeNodeBean> {
    public FindMajorAllFragment$SecondLevelBinder(FindMajorAllFragment fragment) {
    }

    // Middle rows: neither a top-level category nor a leaf major.
    @Override
    public boolean accepts(TreeNode<TreeNodeBean> node) {
        // Excluding both roots and leaves keeps this predicate from overlapping the root-only and
        // leaf-only binders.
        return !node.isRoot() && !node.isLeaf();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_major_2;
    }

    @Override
    public void bindView(ViewHolder holder, TreeNode<TreeNodeBean> node) {
        ((LinearLayout) holder.getView(R.id.testLayout)).setPadding(50 * node.getLevel(), 0, 0, 0);
        ((TextView) holder.getView(R.id.textTv)).setText(node.getContent().getName());
        holder.getItemView().setOnClickListener(new FindMajorAllFragment$SecondLevelBinder$SecondLevelClickListener(this, node));
    }
}
