// Stand-in for TableView (com.evrencoskun.library:tableview:0.8.9.4), which is not served: a scrollable table drawn from an AbstractTableAdapter: the corner and the column headers as the first row, then each row header with its cells.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.AdapterDataSetChangedListener;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class TableView extends FrameLayout {
    private final TableLayout table;
    /** Parent for inflating header and cell views: the real table holds them in RecyclerViews. */
    private final RecyclerView itemParent;
    private AbstractTableAdapter mTableAdapter;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The headers scroll away with the cells here, while the real table keeps the column header
     * row and the row header column in place as the cells scroll.
     */
    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        table = new TableLayout(context);
        itemParent = new RecyclerView(context);
        itemParent.setLayoutManager(new LinearLayoutManager(context));
        horizontal.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vertical.addView(horizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <CH, RH, C> void setAdapter(AbstractTableAdapter<CH, RH, C> tableAdapter) {
        mTableAdapter = tableAdapter;
        if (tableAdapter == null) {
            table.removeAllViews();
            return;
        }
        tableAdapter.setTableView(this);
        tableAdapter.addAdapterDataSetChangedListener(new AdapterDataSetChangedListener<CH, RH, C>() {
            @Override
            public void onDataSetChanged(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
                if (mTableAdapter == tableAdapter) {
                    render(tableAdapter, columnHeaderItems, rowHeaderItems, cellItems);
                }
            }
        });
        render(tableAdapter, tableAdapter.getColumnHeaderItems(), tableAdapter.getRowHeaderItems(), tableAdapter.getCellItems());
    }

    /**
     * Each render makes a new holder for every header and cell with no recycling, so a large table
     * builds all its views at once; the real table recycles them as it scrolls.
     */
    private <CH, RH, C> void render(AbstractTableAdapter<CH, RH, C> adapter, List<CH> columnHeaders,
                                    List<RH> rowHeaders, List<List<C>> cells) {
        table.removeAllViews();
        boolean hasRowHeaders = rowHeaders != null && !rowHeaders.isEmpty();

        if (columnHeaders != null && !columnHeaders.isEmpty()) {
            TableRow headerRow = new TableRow(getContext());
            if (hasRowHeaders) {
                View corner = adapter.onCreateCornerView(headerRow);
                headerRow.addView(corner != null ? corner : new View(getContext()));
            }
            for (int column = 0; column < columnHeaders.size(); column++) {
                AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(itemParent,
                        adapter.getColumnHeaderItemViewType(column));
                adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(column), column);
                headerRow.addView(holder.itemView);
            }
            table.addView(headerRow);
        }

        int rowCount = cells != null ? cells.size() : 0;
        for (int row = 0; row < rowCount; row++) {
            TableRow tableRow = new TableRow(getContext());
            if (hasRowHeaders) {
                AbstractViewHolder holder = row < rowHeaders.size()
                        ? adapter.onCreateRowHeaderViewHolder(itemParent, adapter.getRowHeaderItemViewType(row)) : null;
                if (holder != null) {
                    adapter.onBindRowHeaderViewHolder(holder, rowHeaders.get(row), row);
                    tableRow.addView(holder.itemView);
                } else {
                    tableRow.addView(new View(getContext()));
                }
            }
            List<C> rowCells = cells.get(row);
            for (int column = 0; rowCells != null && column < rowCells.size(); column++) {
                AbstractViewHolder holder = adapter.onCreateCellViewHolder(itemParent, adapter.getCellItemViewType(column));
                adapter.onBindCellViewHolder(holder, rowCells.get(column), column, row);
                tableRow.addView(holder.itemView);
            }
            table.addView(tableRow);
        }
    }
}
