/*
 * Click listener that keeps an item and an adapter from construction and, on each click, hands
 * them with the clicked view to a static delegate.
 */
package app.table;

import android.view.View;

import com.alvabex.treasy.adapter.VolunteerDetailAdapterConvert7;
import com.alvabex.treasy.bean.VolunteerFormItemBean;

import table.VolunteerDetailAdapter;

public final class VolunteerActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Forwards the stored item, the holder field and the clicked view to
        // VolunteerDetailAdapterConvert7.onAddMajorClickDelegate.
        VolunteerDetailAdapterConvert7.onAddMajorClickDelegate(this.item, this.holder, it);
    }

    public VolunteerActionClickListener(VolunteerFormItemBean.DataBean item, VolunteerDetailAdapter holder) {
        this.item = item;
        this.holder = holder;
    }

    public final VolunteerFormItemBean.DataBean item;
    /**
     * Not final, so it can be replaced after construction; onClick uses whatever value it holds at
     * click time.
     */
    public VolunteerDetailAdapter holder;
}
