/*
 * Shows major search results for the keyword held by SearchActivity in a paged list that can load
 * more. refreshData loads the first page into majors, replacing the old items, and switches
 * stateHelper between loading, empty and content. loadNextPage adds the next page when the refresh
 * layout asks for more. The adapter renders from majors, and page and keyword are shared by both
 * loaders and the row binding. An EventBus event with id 1, received only while the fragment is
 * started, triggers a refresh. A tap first asks the server whether the major has detail data and
 * opens the detail screen only when it does.
 */
package com.alvabex.treasy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.MajorDetailNewActivity;
import com.alvabex.treasy.activity.SearchActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.HasMajorDetailBean;
import com.alvabex.treasy.bean.SearchResultAllBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import app.util.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import loading.PageLoader;
import loading.ItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMajorFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Created in initData; refreshData calls showLoading on it, so a refresh before initData would
     * throw NullPointerException.
     */
    public PageLoader stateHelper;
    @BindView(R.id.id_rv_data)
    public RecyclerView mRvMajor;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout mSmartRefreshLayout;
    public CommonAdapter adapter;
    /**
     * Next page to request. It is 1 while a refresh runs, becomes 2 after a non-empty first page,
     * and goes up by one for each successful load-more.
     */
    public int page = 1;
    /**
     * Empty means row names are shown without highlighting.
     */
    public String keyword = "";

    /**
     * The adapter holds this same list, so it is only changed in place and every change is
     * followed by notifyDataSetChanged.
     */
    public List < SearchResultAllBean.MajorBean > majors = new ArrayList < > ();

    public static SearchMajorFragment newInstance() {
        return new SearchMajorFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_search_item;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        refreshData();
    }

    @Override
    public void initData() {
        stateHelper = PageLoader.wrap(mSmartRefreshLayout, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adapter = new CommonAdapter < SearchResultAllBean.MajorBean > (attachedContext, R.layout.rv_item_search_major, majors) {
            @Override
            public void convert(ViewHolder holder, final SearchResultAllBean.MajorBean bean, int position) {
                TextView textView = holder.getView(R.id.id_tv_name);
                // With no keyword the plain name is shown; otherwise the name, the keyword and
                // colour c3A8DF7 go to AppUtils.highlightMatches.
                if (TextUtils.isEmpty(keyword)) {
                    textView.setText(bean.getName());
                } else {
                    textView.setText(AppUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.c3A8DF7), bean.getName(), keyword));
                }

                // Joins the second- and third-level names with a dash, so levels "A" and "B"
                // display as "A-B".
                holder.setText(R.id.id_tv_level, bean.getLevel2_name() + "-" + bean.getLevel3_name());
                TagContainerLayout tagContainerLayout = holder.getView(R.id.id_tag);

                // The tag area is given only the first-level name.
                tagContainerLayout.setTags(bean.getLevel1_name());
            }
        };
        mRvMajor.setAdapter(adapter);

        mSmartRefreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The availability check runs before navigation; majors.get(position) is read
                // again in the callback, so it relies on the list not changing while the request
                // is in flight.
                ApiRequests.hasMajorDetail(attachedContext, majors.get(position).getId() + "", new ResultCallback < BaseBean < HasMajorDetailBean >> () {
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort("无该专业详细数据");
                    }

                    @Override
                    public void onSuccess(BaseBean < HasMajorDetailBean > bean) {
                        // Only isset equal to 1 reports the click and opens the detail screen; any
                        // other value, or a request error, shows the same toast instead.
                        if (bean.getData().getIsset() == 1) {
                            LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment", "1",
                                    "搜索_专业",  String.valueOf(majors.get(position).getId()));
                            MajorDetailNewActivity.start(attachedContext, majors.get(position).getId() + "");
                        } else {
                            ToastUtils.showShort("无该专业详细数据");
                        }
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean eventPostBean) {
        // All events are logged, but only id 1 stands for a keyword change.
        LogUtils.e("postId---" + eventPostBean.getId());

        //关键字变化
        if (eventPostBean.getId() == 1) {
            keyword = eventPostBean.getMessage();
            // The refresh takes its keyword from SearchActivity, so it replaces the message stored
            // just above.
            refreshData();
        }
    }

    @Override
    public void onStart() {
        //注册事件接收器
        super.onStart();
        // Paired with the unregister in onStop, so events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载下一页批次数据
     */
    public final void loadNextPage() {

        // Fetches the current page and appends it. For example, with page 2 after a refresh, a
        // success adds those items after the first page and sets page to 3.
        ApiRequests.searchMajors(attachedContext, keyword, 3, page, new ResultCallback < BaseBean < List < SearchResultAllBean.MajorBean >>> () {
            @Override
            public void onError(ApiException exception) {
                // This field becomes null after unbind, so it is checked before ending the
                // load-more animation.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onSuccess(BaseBean < List < SearchResultAllBean.MajorBean > > bean) {
                majors.addAll(bean.getData());
                adapter.notifyDataSetChanged();

                // Advances only on success, so an error leaves page as it was and the next
                // load-more requests the same page.
                page++;

                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 从头刷新获取某个关键字下第一页数据
     */
    public final void refreshData() {
        // Casts the host to SearchActivity; hosting this fragment anywhere else throws
        // ClassCastException.
        keyword = ((SearchActivity) getActivity()).getKeyword();
        // Restarts paging from the first page for the current keyword.
        page = 1;
        stateHelper.showLoading();

        ApiRequests.searchMajors(attachedContext, keyword, 3, page, new ResultCallback < BaseBean < List < SearchResultAllBean.MajorBean >>> () {
            @Override
            public void onError(ApiException exception) {
                // On error the empty state is shown, while majors and page keep their previous
                // values.
                stateHelper.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean < List < SearchResultAllBean.MajorBean > > bean) {
                majors.clear();
                majors.addAll(bean.getData());
                adapter.notifyDataSetChanged();

                // An empty first page leaves page at 1, so a later load-more requests page 1
                // again.
                if (majors.size() == 0) {
                    stateHelper.showEmpty();
                } else {
                    stateHelper.showContent();
                    page += 1;
                }
            }
        });
    }
}
