/*
 * Fills seven view fields of SelectMajorDialog from the source view and sets all seven back to
 * null in unbind. Each lookup throws if its id is missing or the view has the wrong class. No
 * click listeners are attached, so unbind only has to clear the fields.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectMajorDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public SelectMajorDialog target;

    @UiThread
    public SelectMajorDialog_ViewBinding(SelectMajorDialog target, View source) {
        this.target = target;

        // iv_back is bound as a RelativeLayout, not an ImageView, so the field must keep that
        // type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
        target.rvSelMajor = Utils.findRequiredViewAsType(source, R.id.rv_sel_major, "field 'rvSelMajor'", RecyclerView.class);
        // rv_open_vip is bound as a TextView, unlike the two RecyclerView fields around it.
        target.rvOpenVip = Utils.findRequiredViewAsType(source, R.id.rv_open_vip, "field 'rvOpenVip'", TextView.class);
        target.rvSelZydm = Utils.findRequiredViewAsType(source, R.id.rv_sel_zydm, "field 'rvSelZydm'", RecyclerView.class);
        target.idZyTitle = Utils.findRequiredViewAsType(source, R.id.id_zy_title, "field 'idZyTitle'", TextView.class);
        target.idTvMajorDiaD = Utils.findRequiredViewAsType(source, R.id.id_tv_major_dia_d, "field 'idTvMajorDiaD'", TextView.class);
        target.idTvZybNum = Utils.findRequiredViewAsType(source, R.id.id_tv_zyb_num, "field 'idTvZybNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMajorDialog target = this.target;
        // The first unbind clears target, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the dialog keeps none of
        // these views after unbinding.
        target.ivBack = null;
        target.rvSelMajor = null;
        target.rvOpenVip = null;
        target.rvSelZydm = null;
        target.idZyTitle = null;
        target.idTvMajorDiaD = null;
        target.idTvZybNum = null;
    }
}
