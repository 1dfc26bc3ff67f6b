/*
 * Lists schools matching the search keyword taken from the host SearchActivity, and fetches more
 * pages as the user scrolls. initListener runs the first search, and an EventBus message with id 1
 * runs a fresh one. Both go through refreshSearch, which replaces the list, while onLoadMore goes
 * through loadMore, which appends to it. The two share the page counter and the schools list the
 * adapter renders, so page always names the next page to request. Messages arrive only between
 * onStart and onStop.
 */
package com.alvabex.treasy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.SchoolDetailActivityV1;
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
import loading.ItemClickListener;
import loading.PageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchSchoolFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.id_rv_data)
    public RecyclerView mRvSchool;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Built in initData over the schools list, so changes to that list appear once
     * notifyDataSetChanged is called.
     */
    public CommonAdapter adapter;
    /**
     * Wraps the refresh layout to switch between the loading, empty and content views. It is set
     * in initData, and refreshSearch relies on it being set.
     */
    public PageLoader statusView;
    /**
     * The next page to request. refreshSearch resets it to 1, and each successful nonempty load
     * moves it on by one.
     */
    public int page = 1;
    /**
     * An empty keyword means school names are shown without highlighting.
     */
    public String keyword = "";
    public List<SearchResultAllBean.SchoolsBean> schools = new ArrayList<>();


    public static SearchSchoolFragment newInstance() {
        SearchSchoolFragment fragment = new SearchSchoolFragment();
        return fragment;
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
        //从搜索页面获取关键字，通知本fragment
        refreshSearch();
    }

    @Override
    public void initData() {
        //设置与检测网络相关控件的类
        statusView = PageLoader.wrap(mSmartRefreshLayout, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adapter = new CommonAdapter<SearchResultAllBean.SchoolsBean>(attachedContext, R.layout.rv_item_search_school, schools) {
            @Override
            public void convert(ViewHolder holder, SearchResultAllBean.SchoolsBean bean, int position) {
                // With a keyword, the parts of the school name that match it are highlighted in
                // the given colour; with no keyword the plain name is set.
                TextView tvName = holder.getView(R.id.id_tv_name);
                if (TextUtils.isEmpty(keyword)) {
                    tvName.setText(bean.getName());
                } else {
                    tvName.setText(AppUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.c3A8DF7), bean.getName(), keyword));
                }
                ImageView ivImg = holder.getView(R.id.id_iv_img);
                // Glide.with(activity) ties the image request to the activity's lifecycle.
                Glide.with(getActivity()).load(bean.getLogo()).into(ivImg);
                holder.setText(R.id.id_tv_province, bean.getProvince());
                // Joins the province, nature and type names with a middle dot, in that order.
                holder.setText(R.id.id_tv_type, bean.getProvince() + "·" + bean.getNature_name() + "·" + bean.getType_name());

                // Only nonempty values are added, always in the order 985, 211, then dual class. A
                // school with none of them shows an empty tag row.
                TagContainerLayout tag = holder.getView(R.id.id_tag);
                List<String> tagList = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getF985())) {
                    tagList.add(bean.getF985());
                }
                if (!TextUtils.isEmpty(bean.getF211())) {
                    tagList.add(bean.getF211());
                }
                if (!TextUtils.isEmpty(bean.getDual_class_name())) {
                    tagList.add(bean.getDual_class_name());
                }
                tag.setTags(tagList);


            }

        };

        mRvSchool.setAdapter(adapter);
        // Scrolling to the end of the list calls this fragment's onLoadMore.
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reports the tap under the name "SearchAllFragment" with the school's sid, then
                // opens the detail page for that same sid.
                LoginManager.getInstance().reportLoginEvent(attachedContext,"SearchAllFragment","1","搜索_学校",String.valueOf(schools.get(position).getSid()));
                SchoolDetailActivityV1.launch(attachedContext, schools.get(position).getSid(), 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }


    //Eventbus 接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean postBean) {
        LogUtils.e("postId---" + postBean.getId());
        // Only id 1 starts a new search; messages with any other id are only logged.
        if (postBean.getId() == 1) {//可以自定义postid的值,用来表示什么动作或者消息
            keyword = postBean.getMessage();
            // refreshSearch reads the keyword from the host SearchActivity itself and restarts at
            // page 1.
            refreshSearch();
        }

}


    @Override
    public void onStart() {
        // This registration pairs with the unregistration in onStop. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay matched.
        super.onStart();
//1.在需要的界面注册和反注册,绑定和解绑都可以
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
//1.在需要的界面注册和反注册,绑定和解绑都可以
        EventBus.getDefault().unregister(this);
    }
    /**
     * Fetches the current page and appends it to the list. For example, after a first search page
     * is 2; a successful loadMore appends page 2 and sets page to 3. On error page stays the same,
     * so the next scroll retries that page. finishLoadMore runs either way, so the footer stops
     * spinning.
     */
    public final void loadMore() {

        ApiRequests.searchSchools(attachedContext, keyword, 2, page,
                new ResultCallback<BaseBean<List<SearchResultAllBean.SchoolsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SearchResultAllBean.SchoolsBean>> listBaseBean) {
                        schools.addAll(listBaseBean.getData());
                        adapter.notifyDataSetChanged();
                        page++;
                        // unbind nulls this field, so a response that arrives after the view is
                        // gone skips it.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    public final void refreshSearch() {
        // The host must be a SearchActivity; any other host fails this cast.
        keyword=  ((SearchActivity) getActivity()).getKeyword();
        page = 1;
        statusView.showLoading();

        //获取全量搜索
        ApiRequests.searchSchools(attachedContext, keyword, 2, page,
                new ResultCallback<BaseBean<List<SearchResultAllBean.SchoolsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SearchResultAllBean.SchoolsBean>> listBaseBean) {
                        // Clearing inside the callback, rather than before the request, keeps the
                        // old results visible until the new ones arrive.
                        schools.clear();
                        schools.addAll(listBaseBean.getData());
                        adapter.notifyDataSetChanged();

                        //设置网络View 状态
                        if (schools.size() == 0) {
                            statusView.showEmpty();
                        } else {
                            statusView.showContent();
                            page++;
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed search shows the empty view; the list keeps its previous
                        // contents.
                        statusView.showEmpty();
                    }
                });
    }

}
