/*
 * Shows one occupation in three text views and lists its majors below. start puts the id in the
 * intent, and initParams reads it back, with 0 when it is missing. initPresenter binds the majors
 * list to the adapter. initData fetches the detail by that id and fills both the text views and
 * the list. Failed requests are ignored, so the screen keeps whatever it showed before.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.JobToIntrouceBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

/**
 * 职业介绍: the job's name, description and content from v3/get_occupation_detail, and its majors.
 */
public class JobToIntrouceActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Set once from the "id" extra in initParams and read by initData; 0 when the caller passed
     * none.
     */
    private int id;
    private final List<JobToIntrouceBean.MajorBean> majors = new ArrayList<>();
    private CommonAdapter<JobToIntrouceBean.MajorBean> adapter;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, JobToIntrouceActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_to_introuce;
    }

    @Override
    public void initParams() {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initPresenter() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<JobToIntrouceBean.MajorBean>(this, R.layout.item_job_major, majors) {
            @Override
            public void convert(ViewHolder holder, JobToIntrouceBean.MajorBean bean, int position) {
                // A major row shows only cate3; the other fields of MajorBean are not drawn.
                holder.setText(R.id.id_tv_major_name, bean.getCate3());
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The id goes out as decimal text, for example 42 becomes "42".
        ApiRequests.getProfessionIntro(this, "" + id, new ResultCallback<BaseBean<JobToIntrouceBean>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseBean<JobToIntrouceBean> result) {
                // With no envelope or no data the method returns before touching anything, so even
                // the old majors stay.
                if (result == null || result.getData() == null) {
                    return;
                }
                JobToIntrouceBean.OccupationDataBean occupation = result.getData().getOccupation_data();
                // A missing occupation_data leaves the three text views as they were, but the
                // majors below are still refreshed.
                if (occupation != null) {
                    tv1.setText(occupation.getJob_name());
                    tv2.setText(occupation.getDescription());
                    tv3.setText(occupation.getContent());
                }
                // Cleared even when major is null, so a null major list empties the rows.
                majors.clear();
                if (result.getData().getMajor() != null) {
                    majors.addAll(result.getData().getMajor());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
