package app.table;

import android.view.View;

import com.alvabex.treasy.adapter.VolunteerDetailAdapter$convert$7;
import com.alvabex.treasy.bean.VolunteerFormItemBean;

public final class VolunteerActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Forwards the stored item, the holder field and the clicked view to
        // VolunteerDetailAdapter$convert$7.onAddMajorClickDelegate.
        VolunteerDetailAdapter$convert$7.onAddMajorClickDelegate(this.item, this.holder, it);
    }

    public VolunteerActionClickListener(VolunteerFormItemBean.DataBean item, VolunteerDetailHolder holder) {
        this.item = item;
    }

    public final VolunteerFormItemBean.DataBean item;
    public VolunteerDetailHolder holder;
}
