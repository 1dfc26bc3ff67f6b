package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.JobToIntrouceBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业介绍: one career's name, description and content from getProfessionIntro, and the majors
 * that lead to it. A major opens its profile.
 */
public class JobToIntrouceActivity extends BaseActivity {

    // Bound by JobToIntrouceActivity_ViewBinding.
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public TextView tv4;
    public RecyclerView rv;

    public int jobId;
    public List<JobToIntrouceBean.MajorBean> majorList = new ArrayList<>();
    public CommonAdapter<JobToIntrouceBean.MajorBean> majorAdapter;

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, JobToIntrouceActivity.class);
        starter.putExtra("arg_id", id);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_to_introuce;
    }

    @Override
    public void initParams() {
        jobId = getIntent().getIntExtra("arg_id", 0);
    }

    @Override
    public void initPresenter() {
        setTitle("职业介绍");
        rv.setLayoutManager(new LinearLayoutManager(this));
        majorAdapter = new CommonAdapter<JobToIntrouceBean.MajorBean>(this, android.R.layout.simple_list_item_1, majorList) {
            @Override
            public void convert(ViewHolder holder, JobToIntrouceBean.MajorBean item, int position) {
                holder.setText(android.R.id.text1, item.getCate3());
            }
        };
        majorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ProfessionalProfileActivity.launch(JobToIntrouceActivity.this, majorList.get(position).getSpcode());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(majorAdapter);
    }

    @Override
    public void initData() {
        ApiRequests.getProfessionIntro(this, String.valueOf(jobId), new ResultCallback<BaseBean<JobToIntrouceBean>>() {
            @Override
            public void onSuccess(BaseBean<JobToIntrouceBean> response) {
                JobToIntrouceBean.OccupationDataBean occupation = response.getData().getOccupation_data();
                if (occupation != null) {
                    tv1.setText(occupation.getJob_name());
                    tv2.setText(occupation.getDescription());
                    tv3.setText(occupation.getContent());
                }
                if (response.getData().getMajor() != null) {
                    majorList.addAll(response.getData().getMajor());
                }
                tv4.setText("相关专业（" + majorList.size() + "）");
                majorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException error) {
                Log.d("cwd", "onFail: " + error);
            }
        });
    }
}
