/*
 * Binds each authority-college entry to a card: name and description text, one of three color
 * themes chosen by row position, and a nested list of schools shown through a fresh inner adapter.
 * The nested list's item clicks and the card's look button are handled by separate listener
 * classes. Each receives this adapter and the row position, and reads the entry back from the
 * fragment's schools list, so that list and this adapter's data must stay in the same order.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.IndexAuthorityBean;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class AuthorityAdapter extends CommonAdapter<IndexAuthorityBean> {
    /**
     * Kept package-visible so the click listeners can reach the fragment's schools list by row
     * index.
     */
    final SpecialOneFragment fragment;

    public AuthorityAdapter(SpecialOneFragment fragment, Context context, int layoutId, List<IndexAuthorityBean> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    // Gives the click listeners access to the adapter's context
    Context getContext() {
        return mContext;
    }

    @Override
    public void convert(ViewHolder holder, IndexAuthorityBean o, int position) {
        TextView id_tv_name = holder.getView(R.id.id_tv_name);
        TextView id_tv_desc = holder.getView(R.id.id_tv_desc);
        id_tv_name.setText(o.getName());
        id_tv_desc.setText(o.getDesc());

        RecyclerView id_rv_schools = holder.getView(R.id.id_rv_schools);
        ShadowLayout id_sl_bg = holder.getView(R.id.id_sl_bg);
        ShadowLayout id_sl_look = holder.getView(R.id.id_sl_look);
        TextView id_tv_look = holder.getView(R.id.id_tv_look);
        ImageView id_iv_look = holder.getView(R.id.id_iv_look);
        // Themes rotate every three rows: positions 0, 3 and 6 take the first palette, 1, 4 and 7
        // the second, and 2, 5 and 8 the third; for example, position 7 gives 7 % 3 = 1. Each case
        // sets the same themed views, so a recycled card never keeps the previous row's colors.
        switch (position % 3) {
            case 0:
                id_sl_bg.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cFFF9EC));
                id_tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.cb58767));
                id_tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.cb58767));
                id_sl_look.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cF4DCA8));
                id_sl_look.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cF1D392));
                id_tv_look.setTextColor(ContextCompat.getColor(mContext, R.color.cB68767));
                id_iv_look.setBackgroundResource(R.drawable.icon_special_more1);
                break;
            case 1:
                id_sl_bg.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cF2F6FE));
                id_tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
                id_tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
                id_sl_look.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cD6E4FE));
                id_sl_look.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cBBD1FA));
                id_tv_look.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
                id_iv_look.setBackgroundResource(R.drawable.icon_special_more2);
                break;
            case 2:
                id_sl_bg.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cEFE9F8));
                id_tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
                id_tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
                id_sl_look.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cE6D8FB));
                id_sl_look.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cD4BAFC));
                id_tv_look.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
                id_iv_look.setBackgroundResource(R.drawable.icon_special_more3);
                break;
        }
        // A new inner adapter is built on every bind over this entry's own school list, so a
        // recycled row shows only the current entry's schools.
        CommonAdapter<IndexAuthorityBean.ArrBean> schoolAdataper = new CommonAdapter<IndexAuthorityBean.ArrBean>(mContext, R.layout.rv_item_home_school_info, o.getArr()) {
            @Override
            public void convert(ViewHolder holder, IndexAuthorityBean.ArrBean itemData, int position) {
                holder.setText(R.id.id_tv_name, itemData.getName());
                // The info line joins province, nature name and type name with a middle dot; for
                // example, province A, nature B and type C give "A·B·C".
                holder.setText(R.id.id_tv_info,itemData.getProvince() + "·" + itemData.getNature_name() + "·" + itemData.getType_name());
                holder.setText(R.id.id_tv_city, itemData.getCity());
                CircleImageView id_ci_img = holder.getView(R.id.id_ci_img);
                Glide.with(mContext).load(itemData.getLogo()).into(id_ci_img);
            }
        };
        id_rv_schools.setAdapter(schoolAdataper);
        // Turning off nested scrolling makes the inner list move with the outer one instead of
        // scrolling on its own.
        id_rv_schools.setNestedScrollingEnabled(false);
        // Both listeners capture the outer row position at bind time, and because they are
        // recreated on each bind, a reused holder gets its new position.
        schoolAdataper.setOnItemClickListener(new ItemClickListener(this,position));
        id_sl_look.setOnClickListener(new SchoolClickListener(this, position));
    }
}
