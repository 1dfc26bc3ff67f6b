/*
 * Shows one type's majors as a paged list inside a SmartRefreshLayout, fetched with
 * ApiRequests.getSelectMajorSet for the stored typeId. initData builds the state wrapper and the
 * adapter, initListener loads page 1 and replaces majors, and each pull-up calls loadMoreData to
 * append the next page. The page field holds the next page to request, and both paths increment it
 * only on success, so a failed request is retried with the same page. Both callbacks use
 * stateLayout and adapter, so initData must have run before they fire.
 */
package com.alvabex.treasy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SelectMajorBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import loading.ItemClickListener;
import loading.PageLoader;

public class FindMajorTypeItemFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.id_rv_majors)
    public RecyclerView mRvMajors;
    @BindView(R.id.id_sf_refresh)
    public SmartRefreshLayout mSfRefresh;
    public CommonAdapter adapter;
    public List<SelectMajorBean.DataBean> majors = new ArrayList<>();
    public PageLoader stateLayout;
    public int page = 1;

    public String typeId;

    public FindMajorTypeItemFragment() {
    }

    /**
     * Stores the id in the arguments rather than only in a field, because the framework re-creates
     * fragments through the no-arg constructor and restores their arguments.
     */
    public FindMajorTypeItemFragment(String id) {
        Bundle args = new Bundle();
        args.putString("typeId", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so a fragment built with the no-arg
        // constructor alone fails here.
        typeId = requireArguments().getString("typeId");
    }

    public static FindMajorTypeItemFragment newInstance(String id) {
        FindMajorTypeItemFragment findMajorTypeItemFragment = new FindMajorTypeItemFragment(id);

        return findMajorTypeItemFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_find_major_type_item;
    }

    @Override
    public void initView() {

    }

    // Loads the first page again and replaces the current list
    @Override
    public void initListener() {
        // Reset before the request so that load-more continues from page 2 once this succeeds; for
        // example, page 1 loads, page becomes 2, and the next pull-up asks for page 2.
        page = 1;
        ApiRequests.getSelectMajorSet(attachedContext, typeId, 1, new ResultCallback<BaseBean<SelectMajorBean>>() {
            @Override
            public void onError(ApiException e) {

                LogUtils.e("length--" + e.getMessage());
                stateLayout.showError();

            }

            @Override
            public void onSuccess(BaseBean<SelectMajorBean> bean) {

                LogUtils.e(bean.toString() + "");

                // Clearing first keeps a reload from duplicating rows that are already shown.
                majors.clear();
                majors.addAll(bean.getData().getData());
                adapter.notifyDataSetChanged();
                stateLayout.showContent();

                page++;

            }
        });
    }

    @Override
    public void initData() {
        mSfRefresh.setOnLoadMoreListener(this);

        stateLayout = PageLoader.wrap(mSfRefresh, new ItemClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Loading stays visible until initListener's callback shows either the content or the
        // error state.
        stateLayout.showLoading();
        // After this, majors is only changed in place and never reassigned, and each change is
        // followed by notifyDataSetChanged.
        adapter = new MajorAdapter(this,attachedContext, R.layout.rv_item_choose_major, majors);
        mRvMajors.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMoreData();
    }

    // Appends the next page and ends the load-more state
    public final void loadMoreData() {
        ApiRequests.getSelectMajorSet(attachedContext, typeId, page, new ResultCallback<BaseBean<SelectMajorBean>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e("length--" + e.getMessage());


                // The binding's unbind sets the view fields to null, so a response that arrives
                // after the view is gone must not touch them.
                if (mSfRefresh != null) {
                    mSfRefresh.finishLoadMore();
                }


            }

            @Override
            public void onSuccess(BaseBean<SelectMajorBean> bean) {

                if (bean != null) {
                    majors.addAll(bean.getData().getData());
                    adapter.notifyDataSetChanged();
                    page++;
                }
                // finishLoadMore runs on both success and failure, so a failed page does not leave
                // the footer in its loading state.
                if (mSfRefresh != null) {
                    mSfRefresh.finishLoadMore();
                }

            }
        });
    }
}
