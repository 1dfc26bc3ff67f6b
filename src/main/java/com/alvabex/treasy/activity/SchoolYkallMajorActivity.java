/*
 * Shows the majors a school offers as a list, fetched once from ApiRequests.getSchoolOpenMajors
 * using the string passed to start. initParams reads that string from the intent extra "arg_data",
 * and initPresenter then builds the list, its adapter and the request, so argData must already be
 * set when initPresenter runs. The adapter and the response callback share dataList: the callback
 * refills the same list in place and tells the adapter to redraw.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SchoolYkDetailMajorBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SchoolYkallMajorActivity extends BaseActivity {


    @BindView(R.id.rv_all)
    public RecyclerView rvAll;

    /**
     * The string given to start, read back in initParams and passed unchanged to the request; it
     * is null if the activity was started without the "arg_data" extra.
     */
    public String argData;
    /**
     * The adapter is built on this same list instance, so it must be cleared and refilled in
     * place, never replaced, or the adapter would keep showing the old list.
     */
    public List<SchoolYkDetailMajorBean> dataList = new ArrayList<>();
    public CommonAdapter adapter;

    /**
     * Puts argData into the intent under "arg_data", the key initParams reads it back with.
     */
    public static void start(Context context, String argData) {
        Intent intent = new Intent(context, SchoolYkallMajorActivity.class);
        intent.putExtra("arg_data", argData);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_yk_allmajor;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        setTitle("开设专业");
        argData = getIntent().getStringExtra("arg_data");
    }

    /**
     * Left empty: this screen has no click handling, and all setup happens in initPresenter.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_list_divider3));
        rvAll.addItemDecoration(dividerItemDecoration);
        // Each row shows four strings from the bean, name, discipline level, yx and school system,
        // in four text views of rv_item_school_detail_major_yk.
        adapter = new CommonAdapter<SchoolYkDetailMajorBean>(this, R.layout.rv_item_school_detail_major_yk, dataList) {
            @Override
            public void convert(ViewHolder holder, SchoolYkDetailMajorBean o, int position) {
                holder.setText(R.id.id_tv_name, o.getName());
                holder.setText(R.id.id_tv_kemu, o.getDisciplineLevel());
                holder.setText(R.id.id_tv_grade, o.getYx());
                holder.setText(R.id.id_tv_pos, o.getSchoolSystem());
            }
        };
        rvAll.setAdapter(adapter);

        // Only one request is made per initPresenter call; nothing here retries it or reloads the
        // list.
        ApiRequests.getSchoolOpenMajors(SchoolYkallMajorActivity.this, argData, new ResultCallback<BaseBean<List<SchoolYkDetailMajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<SchoolYkDetailMajorBean>> bean) {
                // A null or empty data list leaves dataList as it was, which on first load means
                // an empty screen. Only a non-empty response replaces the rows, and
                // notifyDataSetChanged then redraws every row.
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
