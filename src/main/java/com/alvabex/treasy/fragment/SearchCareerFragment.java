/*
 * Shows career search results for the keyword held by SearchActivity in a paged list that can load
 * more. refreshData fetches the first page, replaces the careers list and switches stateHelper
 * between loading, empty and content. loadNextPage adds later pages when the refresh layout asks
 * for more. Both methods share page, keyword and careers with the adapter, which renders straight
 * from careers, so every change is followed by notifyDataSetChanged. An EventBus event with id 1,
 * delivered only between onStart and onStop, triggers a refresh. Tapping a row reports the click
 * and opens that career's detail screen.
 */
package com.alvabex.treasy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.ProfessionDetailActivityV2;
import com.alvabex.treasy.activity.SearchActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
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

public class SearchCareerFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Set in initData and used by refreshData, so initData must have run before any refresh, or
     * showLoading throws NullPointerException.
     */
    public PageLoader stateHelper;
    @BindView(R.id.id_rv_data)
    public RecyclerView mRvCareer;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Shared by reference with the adapter and only changed in place with clear and addAll, never
     * reassigned, so the adapter always sees the current contents.
     */
    public List < SearchResultAllBean.CareerBean > careers = new ArrayList < > ();
    /**
     * Next page to request. After a non-empty refresh it is 2, and each successful loadNextPage
     * moves it on by one. A failed load leaves it unchanged, so the same page is asked for again.
     */
    public int page = 1;

    /**
     * Read by convert on every bind, so a keyword change affects highlighting only once the rows
     * are rebound.
     */
    public String keyword = "";

    public CommonAdapter adapter;

    public static SearchCareerFragment newInstance() {
        return new SearchCareerFragment();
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
        adapter = new CommonAdapter < SearchResultAllBean.CareerBean > (attachedContext, R.layout.rv_item_search_career, careers) {
            @Override
            public void convert(ViewHolder holder, final SearchResultAllBean.CareerBean bean, int position) {
                TextView textView = holder.getView(R.id.textTv);
                // An empty keyword shows the plain name; otherwise the name, the keyword and
                // colour c3A8DF7 are passed to AppUtils.highlightMatches.
                if (TextUtils.isEmpty(keyword)) {
                    textView.setText(bean.getName());
                } else {
                    textView.setText(AppUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.c3A8DF7), bean.getName(), keyword));
                }
            }
        };
        mRvCareer.setAdapter(adapter);

        // Each load-more gesture reaches onLoadMore below, which fetches the next page.
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes careers directly, so it relies on the list matching what the
                // adapter last drew. The click is reported before the detail screen opens with the
                // id converted to a string.
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment", "1",
                        "搜索_职业",  String.valueOf(careers.get(position).getId()));
                ProfessionDetailActivityV2.launch(attachedContext, careers.get(position).getId() + "", 0);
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
        // Every event is logged; only id 1 marks a keyword change and leads to a refresh, and
        // other ids are ignored.
        LogUtils.e("postId---" + eventPostBean.getId());

        //关键字变化
        if (eventPostBean.getId() == 1) {
            keyword = eventPostBean.getMessage();
            // refreshData reads the keyword again from SearchActivity, so the value assigned on
            // the line above is replaced by the activity's current keyword.
            refreshData();
        }
    }

    @Override
    public void onStart() {
        //注册事件接收器
        super.onStart();
        // Registration lasts from onStart to onStop, so keyword changes posted while the fragment
        // is stopped are not delivered.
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

        // Requests the current page and appends it. For example, after a refresh page is 2; a
        // success here adds page 2's items to the end of careers and sets page to 3.
        ApiRequests.searchCareers(attachedContext, keyword, 4, page, new ResultCallback < BaseBean < List < SearchResultAllBean.CareerBean > >> () {
            @Override
            public void onError(ApiException exception) {

                // unbind sets this field to null, so a response that arrives after the view is
                // gone must not touch it.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onSuccess(BaseBean < List < SearchResultAllBean.CareerBean > > bean) {
                careers.addAll(bean.getData());
                adapter.notifyDataSetChanged();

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
        // The host activity must be a SearchActivity; any other host throws ClassCastException
        // here.
        keyword = ((SearchActivity) getActivity()).getKeyword();
        // Starting again at 1 drops any load-more progress, and the old items stay on screen until
        // the response replaces them.
        page = 1;
        stateHelper.showLoading();

        ApiRequests.searchCareers(attachedContext, keyword, 4, page, new ResultCallback < BaseBean < List < SearchResultAllBean.CareerBean > >> () {
            @Override
            public void onError(ApiException exception) {
                // An error only shows the empty state; careers and page keep their old values.
                stateHelper.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean < List < SearchResultAllBean.CareerBean > > bean) {
                // Clearing before addAll makes a refresh replace the list instead of appending to
                // it.
                careers.clear();
                careers.addAll(bean.getData());
                adapter.notifyDataSetChanged();

                // page moves past 1 only when results came back, so after an empty search the next
                // load-more asks for page 1 again.
                if (careers.size() == 0) {
                    stateHelper.showEmpty();
                } else {
                    stateHelper.showContent();
                    page += 1;
                }
            }
        });
    }
}
