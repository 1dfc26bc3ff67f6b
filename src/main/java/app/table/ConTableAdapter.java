/*
 * Feeds a TableView-style table whose column and row headers are strings and whose cells may be
 * any object. Each region has its own holder class inflated from a fixed layout. Every view-type
 * method returns 0, so the framework keeps one pool per region and the create methods ignore
 * viewType. Each bind override casts the holder to the class its matching create method returns,
 * so changing one side means changing the other. Cells show Boolean values as a check or uncheck
 * icon and everything else as text, switching visibility between the two views.
 */
package app.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.lb.ykzyonline.R;

public class ConTableAdapter extends com.evrencoskun.tableview.adapter.AbstractTableAdapter<String, String, Object> {


    /**
     * Holds both a text view and an icon view from the cell layout; each bind shows one of them
     * and hides the other.
     */
    public class CellViewHolder extends AbstractViewHolder {
        public final TextView dataText;
        public final ImageView boolIcon;

        public CellViewHolder(@NonNull View itemView) {
            super(itemView);
            dataText = itemView.findViewById(R.id.tv_cell_data);
            boolIcon = itemView.findViewById(R.id.img_bool);
        }

        /**
         * Holders are recycled, so every branch sets the visibility of both views; otherwise an
         * icon left from an earlier Boolean cell could stay visible beside new text.
         */
        public void bindData(@Nullable Object cell) {
            if (cell instanceof String) {
                dataText.setText((String) cell);
                dataText.setVisibility(View.VISIBLE);
                boolIcon.setVisibility(View.GONE);
            } else if (cell instanceof Boolean) {
                // true shows the check drawable and false the uncheck drawable, while the text
                // view is hidden.
                if ((Boolean) cell) boolIcon.setImageResource(R.drawable.icon_compare_check);
                else boolIcon.setImageResource(R.drawable.icon_compare_uncheck);
                dataText.setVisibility(View.GONE);
                boolIcon.setVisibility(View.VISIBLE);
            } else {
                // String concatenation turns a null cell into the text "null" and any other object
                // into its toString() result, e.g. an Integer 5 shows as "5".
                dataText.setText(cell + "");
                dataText.setVisibility(View.VISIBLE);
                boolIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the library's sorter holder base class, but binding here only sets the label text.
     */
    public class RowHeaderViewHolder extends AbstractSorterViewHolder {
        public final TextView labelText;

        public RowHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_text);
        }

        public void setLabelText(@Nullable String text) {
            labelText.setText(text);
        }
    }

    public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {
        public final TextView headerText;

        public ColumnHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.column_header_textView);
        }

        public void setHeaderText(@Nullable String text) {
            headerText.setText(text);
        }
    }

    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable String value, int column) {
        ((ColumnHeaderViewHolder) holder).setHeaderText(value);
    }

    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable String value, int row) {
        ((RowHeaderViewHolder) holder).setLabelText(value);
    }

    @NonNull
    @Override
    public View onCreateCornerView(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the inflater returns the view without adding it and
        // the table places the corner itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_con_corner_layout, parent, false);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_con_cell_layout, parent, false);
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable Object value, int col, int row) {
        ((CellViewHolder) holder).bindData(value);
    }

    @Override
    public int getCellItemViewType(int position) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_con_column_header_layout, parent, false);
        return new ColumnHeaderViewHolder(layout);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_con_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }

}
