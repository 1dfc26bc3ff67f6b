/*
 * Shows a paged list of question-and-answer entries matching a keyword, and opens an entry in a
 * web page when it is tapped. initListener fetches the first page. An EventBus message with id 1
 * sets a new keyword, clears the list and resets page to 1, then fetches again. Reaching the end
 * of the list fetches the next page. Every fetch goes through loadPage, which appends to the items
 * list the adapter renders and moves page on.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import loading.ItemClickListener;
import loading.PageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//回答
public class SearchWikirFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.id_rv_data)
    public RecyclerView mRvCareer;

    public CommonAdapter<EncyclopediaBean> adapter;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter's backing list. Only onMessageEvent empties it; every load appends to it.
     */
    public List<EncyclopediaBean> items = new ArrayList<>();
    public PageLoader statusView;

    public static SearchWikirFragment newInstance() {
        SearchWikirFragment fragment = new SearchWikirFragment();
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
        loadPage();
    }

    @Override
    public void initData() {
        //设置与检测网络相关控件的类
        statusView = PageLoader.wrap(mSmartRefreshLayout, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adapter = new CommonAdapter<EncyclopediaBean>(attachedContext, R.layout.home_item_wiki, items) {
            @Override
            public void convert(ViewHolder holder, EncyclopediaBean bean, int position) {
                holder.setText(R.id.id_tv_title, bean.getContent_1());
                TextView id_tv_content = holder.getView(R.id.id_tv_content);
                // An empty answer hides the content line, so the row shows only the title and the
                // counts.
                if (bean.getAnswer().isEmpty()) {
                    id_tv_content.setVisibility(View.GONE);
                } else {
                    id_tv_content.setVisibility(View.VISIBLE);
                    id_tv_content.setText(bean.getAnswer() + "");
                }
                // For example, a like count of 3 and a browse count of 50 give "3人赞同 · 50人浏览过".
                holder.setText(R.id.id_tv_num, bean.getLike_num() + "人赞同 · " + bean.getBrowse_num() + "人浏览过");

            }

        };

        mRvCareer.setAdapter(adapter);

        mSmartRefreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                EncyclopediaBean bean = items.get(position);
                int id = bean.getId();
                String content_1 = bean.getContent_1();
                // Builds the page address from the entry id and the logged-in user id. For
                // example, id 42 and user 7 give appModuleUrl followed by "id=42&userid=7". The
                // page opens with a fixed title.
                String url= AppConfig.appModuleUrl+"id="+id +"&userid="+ LoginManager.getInstance().getUserId();
                NormalWebActivity.start(attachedContext, url,"独家内容,侵权必究");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * The next page to request. It starts at 1 and is reset to 1 for each new keyword.
     */
    public int page = 1;


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage();
    }


    //Eventbus 接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean postBean) {
        LogUtils.e("postId---" + postBean.getId());
        // Only id 1 carries a new keyword; messages with any other id are only logged.
        if (postBean.getId() == 1) {//可以自定义postid的值,用来表示什么动作或者消息
            keyword = postBean.getMessage();
            page = 1;
            // The list must be cleared before loadPage, because loadPage only appends; otherwise
            // the old results would stay above the new ones.
            items.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadPage();
        }

}


    @Override
    public void onStart() {
        // The fragment receives messages only while started, so a keyword posted while it is
        // stopped never reaches it. Registration pairs with the unregistration in onStop.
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
     * Stays empty until the first message, so the first page is requested with an empty keyword.
     */
    public String keyword = "";

    //根据关键字或者滑动刷新
    public final void loadPage() {
        // Requires the login manager to hold user info; its id is sent with each request.
        int userId = LoginManager.getInstance().getUserInfo().getId();
        ApiRequests.pollAnswers(attachedContext, page, userId, 1, "", keyword, 10, new ResultCallback<BaseBean<List<EncyclopediaBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<EncyclopediaBean>> listBaseBean) {
                if (listBaseBean != null) {
                    LogUtils.e("数据" + GsonUtils.toJson(listBaseBean));
                    // page advances on any non-null response, even one whose data is null.
                    page++;
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    if (listBaseBean.getData() != null) {
                        items.addAll(listBaseBean.getData());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        //设置网络View 状态
                        if (items.size() == 0) {
                            statusView.showEmpty();
                        } else {
                            statusView.showContent();
                        }

                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                // On error page is not advanced, so the next scroll asks for the same page again.
                // The status view is left as it was.
                LogUtils.e("" + e.getMessage());
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                }

            }
        });

        // Replaces the listener set in initData with one that calls loadPage directly, which is
        // what this fragment's onLoadMore does.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                loadPage();


            }
        });

    }
}
