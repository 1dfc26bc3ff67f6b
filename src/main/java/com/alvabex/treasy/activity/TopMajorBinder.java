/*
 * Draws the top rows of the majors tree, indented 50 pixels per level, and a click hands the row's
 * node to the adapter's toggle.
 */
package com.alvabex.treasy.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;

import md.TreeNode;
import md.TreeViewBinder;

import treenode.ViewHolder;

public class TopMajorBinder extends TreeViewBinder<String> {

    @Override
    public void bindView(ViewHolder holder, TreeNode<String> content) {
        ((LinearLayout) holder.getView(R.id.testLayout)).setPadding(50 * (content.getLevel()), 0, 0, 0);
        ((TextView) holder.getView(R.id.textTv)).setText(content.getContent());
        holder.getItemView().setOnClickListener(new TopMajorClickListener(this, content));
    }

    /**
     * Takes only nodes for which isRoot() holds, the first level of the majors tree built by
     * loadMajors.
     */
    @Override
    public boolean accepts(TreeNode<String> content) {
        return content.isRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_test_1;
    }
}
