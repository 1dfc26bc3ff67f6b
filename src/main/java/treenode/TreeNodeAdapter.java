/*
 * The visible list is a snapshot of roots flattened depth first. It is rebuilt at construction, by
 * refresh and by toggle, and every position RecyclerView asks about indexes into it. Binders are
 * looked up per row on each call, so a binder accepting every visible node must be added before
 * the list shows.
 */
package treenode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import md.TreeNode;
import md.TreeViewBinder;

/**
 * Shows a tree as a flat list: every root, and the children of each expanded node under it. Each
 * row is drawn by the first binder that accepts its node; the binder's layout id is the view type.
 */
public class TreeNodeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final List<TreeNode<T>> roots;
    /**
     * A node, then its expanded subtree, then its next sibling. Example: root A expanded, with
     * children B (collapsed, with child C) and D, gives rows A, B, D.
     */
    private final List<TreeNode<T>> visible = new ArrayList<>();
    private final List<TreeViewBinder<T>> binders = new ArrayList<>();

    public TreeNodeAdapter(Context context, List<TreeNode<T>> roots) {
        this.context = context;
        // Kept by reference, so edits to the caller's list show after refresh.
        this.roots = roots;
        flatten();
    }

    public void addBinder(TreeViewBinder<T> binder) {
        binder.adapter = this;
        binders.add(binder);
    }

    /** Rebuilds the rows after the roots list changed. */
    public void refresh() {
        flatten();
        notifyDataSetChanged();
    }

    /** Expands a collapsed node or collapses an expanded one; leaves have nothing to show. */
    public void toggle(TreeNode<T> node) {
        // Toggling a leaf would change nothing visible, so neither the flag nor the rows are
        // touched.
        if (node.isLeaf()) {
            return;
        }
        node.toggle();
        refresh();
    }

    private void flatten() {
        visible.clear();
        for (TreeNode<T> root : roots) {
            addVisible(root);
        }
    }

    private void addVisible(TreeNode<T> node) {
        visible.add(node);
        if (node.isExpanded()) {
            for (TreeNode<T> child : node.getChildren()) {
                addVisible(child);
            }
        }
    }

    private TreeViewBinder<T> binderFor(TreeNode<T> node) {
        for (TreeViewBinder<T> binder : binders) {
            if (binder.accepts(node)) {
                return binder;
            }
        }
        // Thrown from getItemViewType or onBindViewHolder; the level in the message points to the
        // unmatched node.
        throw new IllegalStateException("No binder accepts the node at level " + node.getLevel());
    }

    @Override
    public int getItemViewType(int position) {
        // The first accepting binder wins, so addBinder order matters when several binders accept
        // a node.
        return binderFor(visible.get(position)).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params from the XML; RecyclerView attaches the view
        // itself, hence false.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TreeNode<T> node = visible.get(position);
        binderFor(node).bindView(holder, node);
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }
}
