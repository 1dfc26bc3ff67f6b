/*
 * Lists the majors a school offers for the logged-in user's province, and opens a major's detail
 * web page when its row is tapped. initParams reads argData from the "arg_data" extra.
 * initPresenter builds the adapter over dataList and requests the list by argData and province.
 * initData attaches the row click listener to that adapter, so it needs initPresenter to have run
 * first. A tap first fetches a code from getH5Code, then builds a URL from the code, argData, the
 * user's province and the tapped row's name, id and year, and shows it in NormalWebActivity.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SchoolDetailMajorBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class SchoolallMajorActivity extends BaseActivity {

    @BindView(R.id.rv_all)
    public RecyclerView rvAll;


    public String argData;

    /**
     * Shared by the adapter and both callbacks: the load callback refills it in place, and the
     * click callback reads the tapped row from it by position.
     */
    public List<SchoolDetailMajorBean> dataList = new ArrayList<>();
    public CommonAdapter adapter;

    public static void start(Context context, String argData) {
        Intent intent = new Intent(context, SchoolallMajorActivity.class);
        intent.putExtra("arg_data", argData);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_allmajor;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initData() {
        // adapter is created in initPresenter; if initData ran first, this call would throw
        // NullPointerException.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // ClickThrottle.allowClick decides whether this tap counts; when it does not, no
                // code request is made and no page opens.
                if (!ClickThrottle.allowClick()) {
                    return;
                }
                // A fresh code is requested on every accepted tap, and the page opens only after
                // that request succeeds with non-null data. A failure or null data does nothing
                // visible.
                ApiRequests.getH5Code(SchoolallMajorActivity.this, new ResultCallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        if (bean.getData() != null) {
                            String code = bean.getData();
                            String sheng = LoginManager.getInstance().getUserInfo().getProvince();
                            String forward = AppConfig.zyPageUrl + "?sid=" + argData + "&spname=" + dataList.get(position).getSpname() + "&code=" + code + "&province=" + sheng + "&spid=" + dataList.get(position).getId()+"&year="+dataList.get(position).getYear();
                            NormalWebActivity.start(SchoolallMajorActivity.this, forward, "专业详情");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @Override
    public void initParams() {
        setTitle("开设专业");
        argData = getIntent().getStringExtra("arg_data");
    }

    @Override
    public void initPresenter() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_list_divider3));
        rvAll.addItemDecoration(dividerItemDecoration);
        adapter = new CommonAdapter<SchoolDetailMajorBean>(this, R.layout.rv_item_school_detail_major, dataList) {
            @Override
            public void convert(ViewHolder holder, SchoolDetailMajorBean o, int position) {
                TextView idTvName = holder.getView(R.id.id_tv_name);
                SpannableString ss;
                // The label is the major name directly followed by sg_name, plus a comma and
                // sp_info when sp_info is non-empty. With spname "Math", sg_name "(A)" and sp_info
                // "4y", str is "Math(A),4y"; characters 0–4 are bold and 4–10 are grey.
                String spname = o.getSpname();
                String sgName = o.getSg_name();
                String str;
                if (!TextUtils.isEmpty(o.getSp_info())) {
                    str = spname + sgName+","+o.getSp_info();
                } else {
                    str = spname + sgName;
                }
                ss = new SpannableString(str);
                // bold major name, grey details
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, spname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The grey span starts where the bold one ends, so everything after the major
                // name, including sg_name, is grey.
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c949494)), spname.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                idTvName.setText(ss);
                // Joining with an empty string turns min and min_section into text for setText,
                // whatever their types.
                holder.setText(R.id.id_tv_grade,""+o.getMin());
                holder.setText(R.id.id_tv_pos,""+o.getMin_section());
                holder.setText(R.id.id_tv_kemu,o.getKemu());
            }
        };
        rvAll.setAdapter(adapter);
        // The province comes from the logged-in user at the moment of the request, and the click
        // handler reads it again at tap time, so both use the current login.
        ApiRequests.getSchoolOpenMajorsByCode(this, argData, LoginManager.getInstance().getUserInfo().getProvince(), new ResultCallback<BaseBean<List<SchoolDetailMajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<SchoolDetailMajorBean>> bean) {
                // As in the load callback above, a null or empty response leaves the list
                // unchanged; a non-empty one replaces all rows and redraws them.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    dataList.clear();
                    dataList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

}
