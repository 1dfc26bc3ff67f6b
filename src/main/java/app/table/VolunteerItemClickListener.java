/*
 * Click listener that keeps an item and an adapter and forwards them, with the clicked view, to a
 * static delegate each time the view is clicked.
 */
package app.table;

import android.view.View;

import com.alvabex.treasy.adapter.VolunteerDetailAdapterConvert6;
import com.alvabex.treasy.bean.VolunteerFormItemBean;

import table.VolunteerDetailAdapter;

public final class VolunteerItemClickListener implements View.OnClickListener {
    public final VolunteerFormItemBean.DataBean item;
    /**
     * Unlike item, this field is not final and is read when the click happens.
     */
    public VolunteerDetailAdapter holder;

    @Override
    public final void onClick(View it) {
        // Forwards the stored item, the holder field and the clicked view to
        // VolunteerDetailAdapterConvert6.onAddMajorClickDelegate.
        VolunteerDetailAdapterConvert6.onAddMajorClickDelegate(this.item, this.holder, it);
    }

    public VolunteerItemClickListener(VolunteerFormItemBean.DataBean item, VolunteerDetailAdapter holder) {
        this.item = item;
        this.holder = holder;
    }
}
