/*
 * Binds the short list of majors shown inside a school card. Each row shows a major's name,
 * minimum score and minimum rank. The owning SchoolTabActivity sets up its wish button, and a tap
 * opens the major's detail page.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.widget.TextView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MajorListAdapter extends CommonAdapter<SchoolCCBean.ZyGroupsBean.ZyListBean> {
    public final SchoolListAdapter adapter;
    public final SchoolCCBean school;

    public MajorListAdapter(SchoolListAdapter adapter, Context context, int layoutId, List<SchoolCCBean.ZyGroupsBean.ZyListBean> datas, SchoolCCBean bean) {
        super(context, layoutId, datas);
        this.adapter = adapter;
        this.school = bean;
    }

    // Exposes the adapter's context to the item click handlers
    public Context getContext() {
        return mContext;
    }

    @Override
    public void convert(ViewHolder holder, SchoolCCBean.ZyGroupsBean.ZyListBean o, int positio) {
        TextView majorName = holder.getView(R.id.id_tv_name);
        majorName.setText(o.getSpname());

        // Concatenating with an empty string turns whatever getMin and getMin_section return into
        // text for setText.
        holder.setText(R.id.id_tv_grade, o.getMin() + "");
        holder.setText(R.id.id_tv_pos, o.getMin_section() + "");
        TextView vJoin = (TextView) holder.getView(R.id.id_tv_v_join);
        adapter.tabActivity.bindWishButton(vJoin, school, o);

        // A new listener is made at every bind, so a recycled row always carries the major now
        // bound to it.
        holder.itemView.setOnClickListener(new MajorItemClickListener(this, o));
    }

}
