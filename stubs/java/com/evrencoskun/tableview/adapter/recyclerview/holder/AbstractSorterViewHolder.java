// Stand-in for TableView (com.evrencoskun.library:tableview:0.8.9.4), which is not served: the holder of a header view that can show a sort state.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

public abstract class AbstractSorterViewHolder extends AbstractViewHolder {

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }
}
