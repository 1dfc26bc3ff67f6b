/*
 * Supplies rows for a dropdown list of strings and marks one row as selected. getView reuses
 * recycled rows through a holder stored in the view's tag, and bindItem sets the text and then the
 * selected or unselected colours. setSelectedIndex stores the index and asks the list to rebind
 * every row.
 */
package app.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.ykzyonline.R;

import java.util.List;

public class ProfessionDropdownAdapter extends BaseAdapter {
    public List<String> items;
    public Context context;
    /**
     * Starts at 0, so the first row is highlighted until changed; -1 makes bindItem skip all
     * colour changes.
     */
    public int selectedIndex = 0;

    public class DropdownViewHolder {
        public TextView cityText;
        public LinearLayout container;

        public DropdownViewHolder(View convertView) {
            cityText = convertView.findViewById(R.id.dd_cityschool);
            container = convertView.findViewById(R.id.dd_linear);
        }
    }

    public ProfessionDropdownAdapter(List<String> list, Context context) {
        this.items = list;
        this.context = context;
    }

    public final void bindItem(int position, DropdownViewHolder holder) {
        holder.cityText.setText(items.get(position));
        // With -1 the text is set but the colours stay as the inflated or recycled row already had
        // them.
        if (selectedIndex == -1) return;
        if (selectedIndex == position) {
            holder.cityText.setTextColor(context.getResources().getColor(R.color.c2a89ff));
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.cityText.setTextColor(context.getResources().getColor(R.color.c646464));
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.page_bg));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropdownViewHolder viewHolder;
        if (convertView != null) {
            // The tag is set whenever a row is inflated below, so a recycled view carries its
            // holder.
            viewHolder = (DropdownViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.professiondd, parent, false);
            viewHolder = this.new DropdownViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindItem(position, viewHolder);
        return convertView;
    }
}
