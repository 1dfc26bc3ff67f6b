// Stand-in for TableView (com.evrencoskun.library:tableview:0.8.9.4), which is not served: told when a table adapter's items are replaced.
package com.evrencoskun.tableview.adapter;

import java.util.List;

public abstract class AdapterDataSetChangedListener<CH, RH, C> {

    public void onDataSetChanged(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
    }
}
