// Stand-in for TableView (com.evrencoskun.library:tableview:0.8.9.4), which is not served: holds a table's column headers, row headers and cells and makes and binds their views.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    protected List<CH> mColumnHeaderItems;
    protected List<RH> mRowHeaderItems;
    protected List<List<C>> mCellItems;
    private TableView mTableView;
    private final List<AdapterDataSetChangedListener<CH, RH, C>> dataSetChangedListeners = new ArrayList<>();

    /**
     * This only stores the table; the real adapter also sets up its header and cell RecyclerView
     * adapters here.
     */
    public void setTableView(TableView tableView) {
        mTableView = tableView;
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems;
        mRowHeaderItems = rowHeaderItems;
        mCellItems = cellItems;
        for (AdapterDataSetChangedListener<CH, RH, C> listener : dataSetChangedListeners) {
            listener.onDataSetChanged(columnHeaderItems, rowHeaderItems, cellItems);
        }
    }

    public void setCellItems(List<List<C>> cellItems) {
        mCellItems = cellItems;
        for (AdapterDataSetChangedListener<CH, RH, C> listener : dataSetChangedListeners) {
            listener.onDataSetChanged(mColumnHeaderItems, mRowHeaderItems, cellItems);
        }
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return mCellItems;
    }

    public void addAdapterDataSetChangedListener(AdapterDataSetChangedListener<CH, RH, C> listener) {
        dataSetChangedListeners.add(listener);
    }

    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    public int getCellItemViewType(int position) {
        return 0;
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);
}
