/*
 * Shows a ranked list of RankingBean entries, each row with a two-digit rank number coloured by
 * tier, a title and a description.
 */
package com.alvabex.treasy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.RankingBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RankingItemPageAdaper extends CommonAdapter<RankingBean> {



    public RankingItemPageAdaper(Context context, @Nullable List<RankingBean> rankingBeans) {
        super(context, R.layout.item_ranking, rankingBeans);

    }

    @Override
    public void convert(ViewHolder holder, RankingBean t, int position) {
        // Ranks are 1-based and zero-padded below 10: position 0 shows 01, position 8 shows 09,
        // and position 9 shows 10.
        int rk = position + 1;
        if(rk<10){
            holder.setText(R.id.rank_index, "0"+rk);
        }else{
            holder.setText(R.id.rank_index,""+rk);
        }
        // Ranks 1 to 3 get one colour resource, and every later rank gets the other.
        if(rk<4){
            holder.setTextColor(R.id.rank_index, ColorUtils.getColor(R.color.FFF9565C));
        }else{
            holder.setTextColor(R.id.rank_index, ColorUtils.getColor(R.color.FFFFB066));
        }
        holder.setText(R.id.rank_title,t.getName());
        // An empty description shows the 暂无介绍 text and hides ll_nandu_layout. Otherwise the
        // description is shown and the layout made visible again, which matters because recycled
        // rows keep their earlier visibility.
        if(t.getDescription().isEmpty()){
            holder.setText(R.id.rank_content,"暂无介绍");
            holder.setVisible(R.id.ll_nandu_layout,false);
        }else{
            holder.setText(R.id.rank_content,t.getDescription());
            holder.setVisible(R.id.ll_nandu_layout,true);
        }

        if(!t.getSp_code().isEmpty()){

            holder.setVisible(R.id.rank_recommend,false);
        }else{
            holder.setVisible(R.id.rank_recommend,false);
        }

    }
}
