/*
 * Shows the first page of score lines for the signed-in user's province as a list. initPresenter
 * builds the adapter over the shared lines list. initData then fetches page 1 and refills that
 * same list. The response callback uses adapter, so initPresenter must have run before any answer
 * arrives. Errors are ignored and leave the list as it was.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.HomeScoreLineBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.LoginManager;

/**
 * 分数线: the schools' lowest scores and ranks for the user's province (v2024/score_line, first page).
 */
public class HomeScoreLineActivity extends BaseActivity {

    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place rather
     * than replaced.
     */
    private final List<HomeScoreLineBean.DataBean> lines = new ArrayList<>();
    private CommonAdapter<HomeScoreLineBean.DataBean> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeScoreLineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_score_line;
    }

    @Override
    public void initParams() {
        setTitle("分数线");
    }

    @Override
    public void initPresenter() {
        RecyclerView rvScoreLine = findViewById(R.id.id_rv_score_line);
        rvScoreLine.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<HomeScoreLineBean.DataBean>(this, R.layout.item_home_score_line, lines) {
            @Override
            public void convert(ViewHolder holder, HomeScoreLineBean.DataBean bean, int position) {
                holder.setText(R.id.id_tv_school_name, bean.getSchool_name());
                // Batch, group and subject are joined by single spaces; string concatenation
                // prints a null part as "null".
                holder.setText(R.id.id_tv_batch, bean.getLocal_batch_name() + " " + bean.getSg_name() + " " + bean.getKemu());
                // The label text is fixed, so a missing min or min_section shows as "null" after
                // it.
                holder.setText(R.id.id_tv_min, "最低分 " + bean.getMin() + "  最低位次 " + bean.getMin_section());
            }
        };
        rvScoreLine.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // getUserInfo is read twice; with no user the province sent is "", so the request runs
        // with no province.
        String province = LoginManager.getInstance().getUserInfo() == null ? "" : LoginManager.getInstance().getUserInfo().getProvince();
        // Both other filters are sent empty and the page is fixed at 1, so later pages are never
        // requested here.
        ApiRequests.getHomeScoreLine(this, province, "", "", 1, new ResultCallback<BaseBean<HomeScoreLineBean>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseBean<HomeScoreLineBean> result) {
                // The list is cleared before the null checks, so an answer without data empties
                // it.
                lines.clear();
                if (result != null && result.getData() != null && result.getData().getData() != null) {
                    lines.addAll(result.getData().getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
