/*
 * addChild sets the child's parent link, appends it and returns the parent, so calls chain.
 * getLevel walks the parent links on every call, and getChildren returns the list itself rather
 * than a copy. toggle only flips a flag; the rows change only when TreeNodeAdapter rebuilds them.
 */
package md;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of an expandable tree. A node with no parent is a root; its level is 0 and each child is
 * one level deeper. Nodes start collapsed.
 */
public class TreeNode<T> {
    private final T content;
    private TreeNode<T> parent;
    private final List<TreeNode<T>> children = new ArrayList<>();
    private boolean expanded;

    public TreeNode(T content) {
        this.content = content;
    }

    public TreeNode<T> addChild(TreeNode<T> child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public int getLevel() {
        // Example: a root gives 0, its child 1, and that child's child 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
    }
}
