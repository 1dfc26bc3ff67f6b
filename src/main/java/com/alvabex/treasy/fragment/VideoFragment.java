/*
 * Shows a pull-to-refresh, load-more list of ExamVideoBean covers, fetched in pages of 20 from
 * ApiRequests.getExamVideos. refreshData replaces the items with page 1 and runs on pull-down, on
 * resume and when the fragment becomes visible again. loadMore appends the page held in the page
 * field. A tap hands the shared items list, the tapped position and the current page to
 * TikTok3Activity.launch.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.TikTok3Activity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ExamVideoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.AppUtils;
import app.util.RoundedCornersTransform;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
public class VideoFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * This list is shared with the adapter and with TikTok3Activity.launch, so it is cleared and
     * refilled in place.
     */
    public List<ExamVideoBean> items = new ArrayList<>();
    public CommonAdapter adapter;

    @BindView(R.id.id_toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.fs_smart)
    public SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.fs_recycler)
    public RecyclerView mRvVideo;

    @Override
    public int getLayoutId() {
        return R.layout.frag_video;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The number of the last page requested. refreshData sets it to 1, and onLoadMore advances it
     * before loadMore reads it.
     */
    public int page = 1;

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();

        // Passes this fragment, which implements OnRefreshLoadMoreListener, so d and l can be called back.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new CommonAdapter<ExamVideoBean>(attachedContext, R.layout.rv_item_exam_video, items) {
            @Override
            public void convert(ViewHolder holder, ExamVideoBean item, int position) {
                ImageView imageView = holder.getView(R.id.id_iv_cover);
                // The corner radius is 5 × 2 = 10 dp, converted to pixels for the current screen.
                RoundedCornersTransform transformation = new RoundedCornersTransform(mContext, com.blankj.utilcode.util.SizeUtils.dp2px(5f * 2));
                transformation.setCorners(false, false, true, true);
                LogUtils.e(item.getDspfm_src());
                Glide.with(mContext).load(item.getDspfm_src()).apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
                holder.setText(R.id.id_tv_title, item.getTitle());
                holder.setText(R.id.id_tv_star_num, AppUtils.formatCount(item.getZan_count()));
            }
        };

        mRvVideo.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // page is passed as it stands at tap time, which is the last page requested.
                TikTok3Activity.launch(attachedContext, position, items, page);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // page is advanced before the request is sent; if the request fails, loadMore rolls it
        // back.
        page++;
        loadMore();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible reloads, and it reloads page 1, which drops any pages appended by
        // load-more.
        if(!hidden){
            refreshData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume");
        refreshData();
    }

    public final void loadMore() {
        // Records which page this call asked for, so the callback can tell whether page changed
        // while the request was running.
        final int requestedPage = page;
        ApiRequests.getExamVideos(attachedContext, 0, page,20, new ResultCallback<BaseBean<List<ExamVideoBean>>>() {

            @Override
            public void onError(ApiException error) {
                // Rolls back only if nothing changed page in the meantime. With page at 2, a
                // load-more makes it 3; if that request fails, page returns to 2 and the next
                // load-more asks for 3 again. If a refresh had reset page to 1 first, page stays
                // 1.
                if (page == requestedPage) {
                    page = requestedPage - 1;
                }
                // The view field can be null by the time the response arrives if the bindings were
                // cleared, hence the null checks.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseBean<List<ExamVideoBean>> data) {
                if (data != null) {
                    // New results go after the existing items, so earlier pages are kept.
                    items.addAll(data.getData());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    public final void refreshData() {
        page = 1;
        ApiRequests.getExamVideos(attachedContext, 0, page,20, new ResultCallback<BaseBean<List<ExamVideoBean>>>() {

            @Override
            public void onError(ApiException error) {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(BaseBean<List<ExamVideoBean>> data) {
                if (data != null) {
                    // Clearing and refilling keeps the same list object that the adapter and the
                    // click handler use.
                    items.clear();
                    items.addAll(data.getData());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                }
            }
        });
    }
}
