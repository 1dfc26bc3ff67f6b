/*
 * Binds the root rows of the majors tree. It accepts only root nodes, inflates the first-level row
 * layout, indents the row by depth, shows the node name, and attaches a listener that toggles that
 * node.
 */
package com.alvabex.treasy.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.TreeNodeBean;

import md.TreeNode;
import md.TreeViewBinder;

import treenode.ViewHolder;

public class FindMajorAllFragment$FirstLevelBinder extends TreeViewBinder<TreeNodeBean> {
    public FindMajorAllFragment$FirstLevelBinder(FindMajorAllFragment fragment) {
    }

    // Top-level category rows.
    @Override
    public boolean accepts(TreeNode<TreeNodeBean> node) {
        return node.isRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_major_1;
    }

    /**
     * The indent is 50 pixels per getLevel() step, so a node at level 2 gets 100 pixels of left
     * padding.
     */
    @Override
    public void bindView(ViewHolder holder, TreeNode<TreeNodeBean> node) {
        ((LinearLayout) holder.getView(R.id.testLayout)).setPadding(50 * node.getLevel(), 0, 0, 0);
        ((TextView) holder.getView(R.id.textTv)).setText(node.getContent().getName());
        // A new listener is made on each bind, so a recycled row toggles the node it currently
        // shows.
        holder.getItemView().setOnClickListener(new FindMajorAllFragment$FirstLevelBinder$FirstLevelClickListener(this, node));
    }
}
