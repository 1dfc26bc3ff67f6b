/*
 * Shows the entries of one ranking category as a vertical list and starts a screen chosen by the
 * tapped entry. The category travels through the fragment's arguments and is read back in
 * onCreate. initData builds the adapter over rankingList, and initListener requests the entries
 * and refills that same list. A tap picks its destination from the entry's fields: a school, a
 * major (after a second request) or a job.
 */
package com.alvabex.treasy.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.JobToIntrouceActivity;
import com.alvabex.treasy.activity.MajorToCollegesActivityV2;
import com.alvabex.treasy.activity.SchoolDetailActivityV1;
import com.alvabex.treasy.adapter.RankingItemPageAdaper;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.MajorToCollegesBean;
import com.alvabex.treasy.bean.RankingBean;
import com.tencent.mmkv.MMKV;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment {

    @BindView(R.id.ranking_rv)
    public RecyclerView recyclerView;
    /**
     * Shared with the adapter, so it must be changed in place rather than replaced; a new list
     * object would leave the adapter showing the old one.
     */
    public List<RankingBean> rankingList = new ArrayList<>();
    public RankingItemPageAdaper adapter;
    public int category;

    @Override
    public void initView() {

    }

    public RankingFragment() {
    }

    /**
     * The category is stored in a Bundle rather than a field so the value survives when the
     * fragment is recreated through the no-argument constructor.
     */
    public RankingFragment(int category) {
        Bundle args = new Bundle();
        args.putInt("category", category);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so a fragment made with the
        // no-argument constructor needs setArguments before onCreate runs.
        category = requireArguments().getInt("category");
    }

    @Override
    public void initListener() {
        ApiRequests.getRankingItems(getContext(), category, new ResultCallback<BaseBean<List<RankingBean>>>() {
            @Override
            public void onError(ApiException e) {
                Log.d("cwd", "onFail: " + e.getErrorMessage());
                // A failed request only shows a toast; the list keeps whatever it already held.
                ToastUtils.showShort("网络数据加载失败");
            }

            @Override
            public void onSuccess(BaseBean<List<RankingBean>> response) {
                Log.d("cwd", "onSuccess: " + response.getData().size());
                // Clear followed by addAll keeps the adapter's list reference valid, and
                // notifyDataSetChanged redraws every row because no finer change is tracked.
                // adapter must already have been set by initData when this callback runs.
                rankingList.clear();
                rankingList.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankingItemPageAdaper(getContext(), rankingList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // The checks run in order, so an entry with a school_id opens the school even if
                // it also has sp_code or id. The school screen gets zgjyzx_id, not school_id, and
                // Integer.parseInt throws on a non-numeric value.
                if (!rankingList.get(pos).getSchool_id().isEmpty()) {  //学校跳转到学校详情
                    String id = rankingList.get(pos).getZgjyzx_id();
                    SchoolDetailActivityV1.launch(getContext(), Integer.parseInt(id), 0);
                } else if (!rankingList.get(pos).getSp_code().isEmpty()) {  // 专业跳转
                    MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false);
                    String sp_code = rankingList.get(pos).getSp_code();
                    ApiRequests.getMajorRecommendColleges(getContext(), 1, sp_code, new ResultCallback<BaseBean<MajorToCollegesBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort("暂无介绍");
                        }

                        @Override
                        public void onSuccess(BaseBean<MajorToCollegesBean> response) {
                            // If is_what is either of the two placeholder texts or is empty, the
                            // major has no description, so only a toast is shown.
                            if (response.getData().getSpecial().getIs_what().equals("暂无介绍") || response.getData().getSpecial().getIs_what().equals("暂无数据") || response.getData().getSpecial().getIs_what().equals("")) {
                                ToastUtils.showShort("暂无介绍");
                            } else {
                                // A null recommend list counts as 0. For example, three
                                // recommendations start the screen with a count of 3.
                                int recommendCount = 0;
                                List<MajorToCollegesBean.RecommendBean> recommendBeans = response.getData().getRecommend();
                                if (recommendBeans != null) {
                                    recommendCount = recommendBeans.size();
                                }
                                MajorToCollegesActivityV2.start(getContext(), sp_code, recommendCount);
                            }
                        }
                    });
                } else if (rankingList.get(pos).getId() != 0) {  // 职业跳转
                    // Reached only when both school_id and sp_code are empty; if id is also 0, the
                    // tap has no effect.
                    JobToIntrouceActivity.start(getContext(), rankingList.get(pos).getId());
                }
            }

            // Returning false leaves long presses unconsumed.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking;
    }
}
