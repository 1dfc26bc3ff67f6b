package app.table;

import android.view.View;

import com.alvabex.treasy.adapter.VolunteerDetailAdapter$convert$6;
import com.alvabex.treasy.bean.VolunteerFormItemBean;

public final class VolunteerItemClickListener implements View.OnClickListener {
    public final VolunteerFormItemBean.DataBean item;
    public VolunteerDetailHolder holder;

    @Override
    public final void onClick(View it) {
        // Forwards the stored item, the holder field and the clicked view to
        // VolunteerDetailAdapter$convert$6.onAddMajorClickDelegate.
        VolunteerDetailAdapter$convert$6.onAddMajorClickDelegate(this.item, this.holder, it);
    }

    public VolunteerItemClickListener(VolunteerFormItemBean.DataBean item, VolunteerDetailHolder holder) {
        this.item = item;
    }
}
