package com.alvabex.treasy.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.TreeNodeBean;

import tree.TreeNode;
import tree.TreeNodeBinder;

import treenode.ViewHolder;

/**
 * Draws top-level category rows. The fragment argument is not kept.
 */
public class FindMajorAllFragment$FirstLevelBinder extends TreeNodeBinder<TreeNodeBean> {
    public FindMajorAllFragment$FirstLevelBinder(FindMajorAllFragment fragment) {
    }

    // Top-level category rows.
    @Override
    public boolean matches(TreeNode<TreeNodeBean> node) {
        return node.isRoot();
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_find_major_1;
    }

    /**
     * Indent is 50 px times getLevel(), so a level of 2 gives 100. Tapping the row toggles its
     * children.
     */
    @Override
    public void bindNode(ViewHolder holder, TreeNode<TreeNodeBean> node) {
        ((LinearLayout) holder.getView(R.id.testLayout)).setPadding(50 * node.getLevel(), 0, 0, 0);
        ((TextView) holder.getView(R.id.textTv)).setText(node.getContent().getName());
        holder.getConvertView().setOnClickListener(new FindMajorAllFragment$FirstLevelBinder$FirstLevelClickListener(this, node));
    }
}
