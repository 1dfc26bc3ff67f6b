/*
 * Binds each central-college group to a card whose background gradient depends on the card's
 * position. The card shows the group's title and description, plus a nested list of its schools
 * that is built anew on each bind. A tap on any nested school goes to CenterItemClickListener,
 * which reaches this adapter's context through the static getContext helper.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.IndexCenterBean;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CenterAdapter extends CommonAdapter<IndexCenterBean>{

    /**
     * The HomeFragment argument is accepted but not stored; only the context, layout and list
     * reach the base adapter.
     */
    public CenterAdapter(HomeFragment homeFragment, Context context, int layoutId, List<IndexCenterBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, IndexCenterBean bean, int pos) {
        RecyclerView rv = holder.getView(R.id.id_rv_school_info);
        ShadowLayout sl_bg = holder.getView(R.id.id_sl_bg);
        // Even positions 0 and 2 get one gradient pair and odd positions 1 and 3 get the other,
        // both at angle 270. From position 4 on, no gradient call is made, so the card keeps
        // whatever gradient it already had.
        if(pos == 0){
            sl_bg.
                    setGradient(270, ContextCompat.getColor(mContext,R.color.cE4F1FF), ContextCompat.getColor(mContext,R.color.cF5F9FC));
        }else if(pos == 1){
            sl_bg.
                    setGradient(270, ContextCompat.getColor(mContext,R.color.cFFF8ED), ContextCompat.getColor(mContext,R.color.cFFFAF8));
        }else if(pos ==2 ){
            sl_bg.
                    setGradient(270, ContextCompat.getColor(mContext,R.color.cE4F1FF), ContextCompat.getColor(mContext,R.color.cF5F9FC));
        }else if(pos ==3){
            sl_bg.
                    setGradient(270, ContextCompat.getColor(mContext,R.color.cFFF8ED), ContextCompat.getColor(mContext,R.color.cFFFAF8));

        }
        // Height is reset to wrap content on every bind, so the card sizes itself to the nested
        // list's length.
        holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
        holder.setText(R.id.id_tv_title, bean.getName());
        holder.setText(R.id.id_tv_desc, bean.getDesc());
        // A new inner adapter is created for each bind over the group's own school list. The info
        // line joins province, nature name and type name with a middle dot, for example A·B·C.
        CommonAdapter schoolAdapter = new CommonAdapter<IndexCenterBean.ArrBean>(mContext, R.layout.rv_item_home_school_info, bean.getArr()) {
            @Override
            public void convert(ViewHolder holder, IndexCenterBean.ArrBean item, int position) {
                holder.setText(R.id.id_tv_name, item.getName());
                holder.setText(R.id.id_tv_info, item.getProvince() + "·" + item.getNature_name() + "·" + item.getType_name());
                holder.setText(R.id.id_tv_city, item.getCity());
                CircleImageView ciImg = holder.getView(R.id.id_ci_img);
                Glide.with(mContext).load(item.getLogo()).into(ciImg);
            }
        };
        rv.setAdapter(schoolAdapter);
        // Nested scrolling is turned off so this inner list does not join nested scrolling with
        // its parent views.
        rv.setNestedScrollingEnabled(false);
        // Every inner item click goes to the same listener. That listener ignores the position and
        // opens the type-1 special list.
        schoolAdapter.setOnItemClickListener(new CenterItemClickListener(this));
    }

    /**
     * This static helper hands the adapter's inherited context to CenterItemClickListener, which
     * cannot read that field itself.
     */
    public static Context getContext(CenterAdapter centerAdapter) {
        return centerAdapter.mContext;
    }
}
