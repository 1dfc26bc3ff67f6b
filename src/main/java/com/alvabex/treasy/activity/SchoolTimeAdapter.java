/*
 * Binds the admission-history rows inside a school card, one per SchoolsLastBean. The row at index
 * 0 hides view_top, uses bold text in the FFF9565C color, and shows the estimate label when its
 * type is "1". Later rows show view_top and hide the label. Every row gets year, count, subject,
 * minimum score and minimum rank as given.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.graphics.Typeface;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SchoolTimeAdapter extends CommonAdapter<SchoolCCBean.SchoolsLastBean> {
    public final SchoolListAdapter adapter;
    public SchoolTimeAdapter(SchoolListAdapter adapter,Context context, int layoutId, List<SchoolCCBean.SchoolsLastBean> datas) {
        super(context, layoutId, datas);
        this.adapter =adapter;
    }

    @Override
    public void convert(ViewHolder holder, SchoolCCBean.SchoolsLastBean o, int positio) {
        // Styling follows the row index, not the data: only index 0 can show the estimate label,
        // whatever type later rows have.
        if (positio==0){
            holder.setVisible(R.id.view_top,false);
            // getType must be non-null for the first row, since equals is called on it; for
            // example, type "1" shows the label and "2" hides it.
            if (o.getType().equals("1")){
                holder.setVisible(R.id.id_time_tv_estimate,true);
            }else {
                holder.setVisible(R.id.id_time_tv_estimate,false);
            }
            holder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.id_tv_year,R.id.id_tv_family,R.id.id_tv_admission,R.id.id_tv_minimum,R.id.id_tv_lowest_order);
            holder
                    .setTextColor(R.id.id_tv_year,adapter.tabActivity.getResources().getColor(R.color.FFF9565C))
                    .setTextColor(R.id.id_tv_family,adapter.tabActivity.getResources().getColor(R.color.FFF9565C))
                    .setTextColor(R.id.id_tv_admission,adapter.tabActivity.getResources().getColor(R.color.FFF9565C))
                    .setTextColor(R.id.id_tv_minimum,adapter.tabActivity.getResources().getColor(R.color.FFF9565C))
                    .setTextColor(R.id.id_tv_lowest_order,adapter.tabActivity.getResources().getColor(R.color.FFF9565C));
        }else {
            holder.setVisible(R.id.view_top,true);
            holder.setVisible(R.id.id_time_tv_estimate,false);
        }
        // The getters' values go straight to setText, so each must already be text.
        holder.setText(R.id.id_tv_year, o.getYear())
                .setText(R.id.id_tv_family, o.getNum())
                .setText(R.id.id_tv_admission,o.getKemu())
                .setText(R.id.id_tv_minimum, o.getMin())
                .setText(R.id.id_tv_lowest_order,o.getMin_section());
    }
}
