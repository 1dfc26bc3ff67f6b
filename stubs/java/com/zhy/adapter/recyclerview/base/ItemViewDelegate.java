// Stand-in for base-rvadapter (com.zhy:base-rvadapter:3.0.3), which is not served: one kind of item view: its layout, which items it takes, and how it binds them.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
