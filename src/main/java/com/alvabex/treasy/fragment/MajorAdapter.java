/*
 * Binds each major in the fragment's list to a card showing the name, the HTML-formatted target
 * text and a row of stars counted from the rank, with four tap targets. A tap on the content card
 * goes through MajorClickListener and taps on the three option cards go through private handlers.
 * All four report the same login event and open MajorDetailNewActivity with the item's job id as
 * text.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.MajorDetailNewActivity;
import com.alvabex.treasy.bean.SelectMajorBean;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.config.LoginManager;

public class MajorAdapter extends CommonAdapter<SelectMajorBean.DataBean> {
    /**
     * Only the context, the layout id and the list reach the superclass; the fragment parameter is
     * not kept.
     */
    public MajorAdapter(FindMajorTypeItemFragment findMajorTypeItemFragment, Context attachedContext, int rv_item_choose_major, List<SelectMajorBean.DataBean> majors) {
        super(attachedContext, rv_item_choose_major, majors);
    }

    // Context used for event reporting by item click listeners
    public Context getTrackContext() {
        return mContext;
    }

    // Context used to open the major detail page
    public Context getDetailContext() {
        return mContext;
    }

    private void onClickSecondOption(SelectMajorBean.DataBean bean, View v) {
        LoginManager.getInstance().reportLoginEvent(mContext, "FindMajorTypeItemFragment", "1", "查专业-全部专业", bean.getJob_id() + "");
        MajorDetailNewActivity.start(mContext, bean.getJob_id() + "");
    }

    private void onClickFirstOption(SelectMajorBean.DataBean bean, View v) {
        LoginManager.getInstance().reportLoginEvent(mContext, "FindMajorTypeItemFragment", "1", "查专业-全部专业", bean.getJob_id() + "");
        // Appending two empty strings gives the same id text as the other two handlers.
        MajorDetailNewActivity.start(mContext, bean.getJob_id() + "" + "");
    }

    private void onClickThirdOption(SelectMajorBean.DataBean bean, View v) {
        LoginManager.getInstance().reportLoginEvent(mContext, "FindMajorTypeItemFragment", "1", "查专业-全部专业", bean.getJob_id() + "");
        MajorDetailNewActivity.start(mContext, bean.getJob_id() + "");
    }

    @Override
    public void convert(ViewHolder holder, SelectMajorBean.DataBean bean, int position) {
        holder.setText(R.id.id_tv_name, bean.getName());
        TextView tvTarget = holder.getView(R.id.id_tv_target);
        // Html.fromHtml parses the target as markup, so tags in it are rendered as styling rather
        // than shown as text.
        tvTarget.setText(Html.fromHtml(bean.getTarget()));
        RecyclerView rvStar = holder.getView(R.id.id_rv_star);
        // One star item per rank point
        List<String> star = new ArrayList<>();
        for (int i = 0; i < bean.getRank(); i++) {
            star.add("");
        }
        rvStar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The star items need no data, so convert is empty and only the item layout is inflated
        // for each entry.
        rvStar.setAdapter(new CommonAdapter<String>(mContext, R.layout.rv_item_select_major_star, star) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {

            }
        });
        // Suppressing layout and scroll calls keeps the star row fixed in place inside the card.
        rvStar.suppressLayout(true);
        ShadowLayout rlContent = holder.getView(R.id.id_rl_content);
        // A new listener on each bind ties the click to this row's current bean, so a recycled
        // view opens the item it now shows.
        rlContent.setOnClickListener(new MajorClickListener(this, bean));

        ShadowLayout slOp1 = holder.getView(R.id.id_sl_o1);
        ShadowLayout slOp2 = holder.getView(R.id.id_sl_o2);
        ShadowLayout slOp3 = holder.getView(R.id.id_sl_o3);

        slOp1.setOnClickListener(v -> onClickFirstOption(bean, v));
        slOp2.setOnClickListener(v -> onClickSecondOption(bean, v));
        slOp3.setOnClickListener(v -> onClickThirdOption(bean, v));
    }
}
