/*
 * Feeds a table of strings in which only column headers and cells are drawn: the corner and
 * row-header factories return null and row-header binding does nothing. Column headers and cells
 * both set their width from the column index, 144 dp for column 1 and 45 dp for every other
 * column, so each header lines up with its cells. Cells also alternate their background colour by
 * row index. Every view-type method returns 0, so each create method builds a single holder kind.
 */
package app.table;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.lb.ykzyonline.R;

public class ScheduleTableAdapter extends com.evrencoskun.tableview.adapter.AbstractTableAdapter<String, String, String> {
    /**
     * Casts to ScheduleCellViewHolder, the only type onCreateCellViewHolder returns, and passes
     * both positions because the width and the stripe colour depend on them.
     */
    @Override
    public void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable String cellItemModel, int columnPosition, int rowPosition) {
        ((ScheduleCellViewHolder) holder).bindCell(cellItemModel,columnPosition,rowPosition);
    }

    /**
     * Sets data on the column header cell view.
     */
    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable String columnHeaderItemModel, int columnPosition) {
        ((ScheduleHeaderViewHolder)holder).bindHeader(columnHeaderItemModel,columnPosition);
    }

    /**
     * Row headers are not bound in this table.
     */
    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable String rowHeaderItemModel, int rowPosition) {

    }

    /**
     * Cell item view type; all cells share one type.
     */
    @Override
    public int getCellItemViewType(int column) {
        return 0;
    }

    /**
     * This table has no corner view.
     */
    @Override
    public View onCreateCornerView(@NonNull ViewGroup ViewGroup) {
        return null;
    }

    /**
     * Column header view type; all column headers share one type.
     */
    @Override
    public int getColumnHeaderItemViewType(int column) {
        return 0;
    }

    /**
     * Row header view type; all row headers share one type.
     */
    @Override
    public int getRowHeaderItemViewType(int row) {
        return 0;
    }

    /**
     * Creates the cell ViewHolder.
     */
    @NonNull
    @Override
    public AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View layout = inflater.inflate(R.layout.table_view_zsplan_cell_layout, parent, false);

        return new ScheduleCellViewHolder(layout);
    }

    /**
     * Creates the column header ViewHolder.
     */
    @NonNull
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View layout = inflater.inflate(R.layout.table_view_zsplan_column_header_layout, parent, false);

        return new ScheduleHeaderViewHolder(layout);
    }

    /**
     * No row header ViewHolder is created for this table.
     */
    @NonNull
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * The width is reset on every bind, since a recycled header may have been sized for a
     * different column.
     */
    public class ScheduleHeaderViewHolder extends AbstractSorterViewHolder {
        public final TextView headerText;

        public ScheduleHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.column_header_textView);
        }

        public void bindHeader(@Nullable String text,int columnPosition) {
            headerText.setText(text);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // dp2px converts density-independent pixels to pixels for the current screen; column 1
            // gets 144 dp and, e.g., column 0 or 2 gets 45 dp, the same rule bindCell uses so
            // headers and cells line up.
            layoutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(columnPosition == 1 ? 144f : 45f);
            // Reassigning the params makes the view lay out again with the new width.
            itemView.setLayoutParams(layoutParams);
        }
    }

    public class ScheduleCellViewHolder extends AbstractViewHolder {
        public final TextView cellText;
        public final RelativeLayout container;

        public ScheduleCellViewHolder(@NonNull View itemView) {
            super(itemView);
            cellText = itemView.findViewById(R.id.tv_cell_data);
            container = itemView.findViewById(R.id.rl_content);
        }

        public void bindCell(@Nullable String text,int columnPosition, int rowPosition) {
            cellText.setText(text);

            // The cast works only while the container's params are RecyclerView.LayoutParams, as
            // they are for the root view of the cell layout.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
            layoutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(columnPosition == 1 ? 144f : 45f);
            container.setLayoutParams(layoutParams);
            // Even rows are white and odd rows use the parsed colour, e.g. rows 0, 1 and 2 give
            // white, coloured, white; only the text view is coloured, not the container.
            cellText.setBackgroundColor(rowPosition % 2 == 0 ? Color.WHITE : Color.parseColor("#F3F7FA"));
        }
    }
}
