/*
 * Lists ProfessionLevelBean names in a RecyclerView and highlights one row: convert gives the row
 * at selectedPosition a #FFFFFF background and every other row #FBFBFB.
 */
package com.alvabex.treasy.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.ProfessionLevelBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProfessionItemAdapter extends CommonAdapter<ProfessionLevelBean> {
    public int selectedPosition = 0; // 默认选中第一项
    public ProfessionItemAdapter(Context context, List<ProfessionLevelBean> items) {
        super(context, R.layout.item_profession_rv_pro, items);
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected row repaint; an
     * out-of-range pos simply leaves no row highlighted.
     */
    public void setSelectedPosition(int pos){
            selectedPosition=pos;
            notifyDataSetChanged();

    }

    @Override
    public void convert(ViewHolder holder, ProfessionLevelBean pro, int position) {
        if (selectedPosition == position) {
            holder.setBackgroundColor(R.id.tv_pro_item_rl, Color.parseColor("#FFFFFF"));
        }else{
            holder.setBackgroundColor(R.id.tv_pro_item_rl, Color.parseColor("#FBFBFB"));
        }
        holder.setText(R.id.tv_pro_item_name, pro.getName());
    }
}
