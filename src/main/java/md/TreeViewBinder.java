/*
 * Subclasses decide which nodes they draw. TreeNodeAdapter asks binders in the order they were
 * added and takes the first one that accepts the node. It uses that binder's getLayoutId as both
 * the view type and the layout to inflate, then calls its bindView for the row.
 */
package md;

import treenode.TreeNodeAdapter;
import treenode.ViewHolder;

/**
 * Draws the rows of one kind of tree node. TreeNodeAdapter.addBinder sets adapter, so click
 * handlers can toggle nodes through it.
 */
public abstract class TreeViewBinder<T> {
    public TreeNodeAdapter<T> adapter;

    public abstract int getLayoutId();

    public abstract boolean accepts(TreeNode<T> node);

    public abstract void bindView(ViewHolder holder, TreeNode<T> node);
}
