/*
 * Binds each IndexCenterBean card of SpecialTwoFragment. It sets the card's name and description,
 * picks one of three colour schemes from the position, and fills a nested RecyclerView with the
 * card's schools from getArr. It attaches SchoolItemClickListener to the school rows and
 * MoreClickListener to the more button, and both carry the outer card position. It keeps the
 * owning fragment so those listeners can read the fragment's item list.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SpecialTwoFragmentAdapter extends CommonAdapter<IndexCenterBean> {
    /**
     * The click listeners read this to find their card through SpecialTwoFragment.getItems.
     */
    public final SpecialTwoFragment fragment;

    public SpecialTwoFragmentAdapter(SpecialTwoFragment fragment, Context context, int layoutId, List<IndexCenterBean> items) {
        super(context, layoutId, items);
        this.fragment = fragment;
    }

    /**
     * All three static getters return the same adapter context; each listener calls a different
     * one of them.
     */
    public static Context getItemContext(SpecialTwoFragmentAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getDetailContext(SpecialTwoFragmentAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getViewContext(SpecialTwoFragmentAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(ViewHolder holder, IndexCenterBean item, int position) {
        TextView textView1 = holder.getView(R.id.id_tv_name);
        TextView textView2 = holder.getView(R.id.id_tv_desc);

        textView1.setText(item.getName());
        textView2.setText(item.getDesc());

        RecyclerView recyclerView= holder.getView(R.id.id_rv_schools);

        // shadowLayout1 is the card background and shadowLayout2 is the button that
        // MoreClickListener is attached to. textView23 and imageView2 are that button's label and
        // icon, and all four are recoloured per scheme below.
        ShadowLayout shadowLayout1 = holder.getView(R.id.id_sl_bg);
        ShadowLayout shadowLayout2 = holder.getView(R.id.id_sl_look);
        TextView textView23 = holder.getView(R.id.id_tv_look);
        ImageView imageView2 = holder.getView(R.id.id_iv_look);

        // the cards cycle through three colour schemes
        if(position % 3 == 0){
            // Adapter positions are zero or more, so one of the three branches always runs.
            // Position 4 gives 4 % 3 == 1 and takes the second scheme; position 6 gives 0 and
            // takes the first.
            shadowLayout1.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cFFF9EC));
            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.cb58767));
            textView2.setTextColor(ContextCompat.getColor(mContext, R.color.cb58767));

            shadowLayout2.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cF4DCA8));
            shadowLayout2.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cF1D392));
            textView23.setTextColor(ContextCompat.getColor(mContext, R.color.cB68767));
            imageView2.setBackgroundResource(R.drawable.icon_special_more1);
        }else if(position % 3 == 1){
            shadowLayout1.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cF2F6FE));
            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
            textView2.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));

            shadowLayout2.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cD6E4FE));
            shadowLayout2.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cBBD1FA));
            textView23.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
            imageView2.setBackgroundResource(R.drawable.icon_special_more2);
        }else if(position % 3 == 2){
            shadowLayout1.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cEFE9F8));
            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
            textView2.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));

            shadowLayout2.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cE6D8FB));
            shadowLayout2.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cD4BAFC));
            textView23.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
            imageView2.setBackgroundResource(R.drawable.icon_special_more3);
        }

        // A new inner adapter is built on every bind, so a recycled card view shows the schools of
        // its new item rather than those of the previous one.
        CommonAdapter<IndexCenterBean.ArrBean> adapter = new CommonAdapter<IndexCenterBean.ArrBean>(mContext, R.layout.rv_item_home_school_info, item.getArr()) {
            @Override
            public void convert(ViewHolder holder, IndexCenterBean.ArrBean item, int position) {
                holder.setText(R.id.id_tv_name, item.getName());
                // Joins three fields with a middle dot; for example, province P, nature N and type
                // T show as P·N·T.
                holder.setText(R.id.id_tv_info, item.getProvince() + "·" + item.getNature_name() + "·" + item.getType_name());
                holder.setText(R.id.id_tv_city, item.getCity());

                CircleImageView view = holder.getView(R.id.id_ci_img);
                // Glide loads the logo asynchronously into the round image view.
                Glide.with(mContext).load(item.getLogo()).into(view);
            }
        };
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Both listeners get the outer card position, not the position of a row in the inner list.
        adapter.setOnItemClickListener(new SchoolItemClickListener(SpecialTwoFragmentAdapter.this, position));

        shadowLayout2.setOnClickListener(new MoreClickListener(SpecialTwoFragmentAdapter.this, position));
    }
}
