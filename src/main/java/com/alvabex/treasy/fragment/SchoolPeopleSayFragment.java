/*
 * Shows a school's alumni comments in a list inside a pager page, with more pages loaded on
 * pull-up. initData wraps the refresh layout in a PageLoader in its loading state, builds the
 * comment adapter over the shared comments list and installs the load-more listener. initListener
 * then fetches the first page through loadComments, and later pages come from loadMoreComments.
 * Both loaders request page pageIndex for the school's sid, append the results, advance pageIndex,
 * and set hasMore to false once a page has fewer than 10 items. schoolDetail and pagerPosition
 * travel through the arguments bundle to onCreate, and onViewCreated caches the root view in the
 * pager.
 */
package com.alvabex.treasy.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SchoolCommentBean;
import com.alvabex.treasy.bean.SchoolDetailBean;
import com.alvabex.treasy.weight.TagTextView;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import loading.ItemClickListener;
import loading.PageLoader;

/**
 * 学校详情-评价列表
 */
public class SchoolPeopleSayFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.frag_shcool_people_say;
    }

    /**
     * Read from arguments in onCreate; gives the sid for requests and the fallback avatar. When it
     * is null, loadComments shows the empty state and loadMoreComments sends nothing.
     */
    public SchoolDetailBean schoolDetail;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_comments)
    public RecyclerView rvComments;
    public CommonAdapter<SchoolCommentBean> adapter;
    public List<SchoolCommentBean> comments = new ArrayList<>();
    /**
     * Next page to ask for, starting at 1 and raised after each appended page; errors leave it
     * unchanged, so the same page is asked for again.
     */
    public int pageIndex = 1;
    /**
     * Turns false once a page brings fewer than 10 items; after that, a pull-up only ends its
     * indicator.
     */
    public boolean hasMore = true;
    public PageLoader loadHelper;
    /**
     * Set by the three-argument constructor; null after the no-argument one until onViewCreated
     * fills it.
     */
    public WrapContentHeightViewPager pager;
    public int pagerPosition;

    public SchoolPeopleSayFragment() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Fetches the first page here; loadComments uses loadHelper, so initData must already have
        // run.
        loadComments();
    }

    @Override
    public void initData() {
        loadHelper = PageLoader.wrap(refreshLayout, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        loadHelper.showLoading();
        DividerItemDecoration divider = new DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(attachedContext, R.drawable.cell_line_divider);
        divider.setDrawable(dividerDrawable);
        rvComments.addItemDecoration(divider);
        // Rows draw from the comments list itself, so appending to it and notifying the adapter
        // shows each new page.
        adapter = new CommonAdapter<SchoolCommentBean>(attachedContext, R.layout.rv_item_info_comment, comments) {
            @Override
            public void convert(ViewHolder holder, SchoolCommentBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getNick_name());
                holder.setText(R.id.tv_detail, bean.getIdentity_name());
                holder.setText(R.id.tv_comment_score,""+bean.getComprehensive_score()+"分");
                // Without an avatar the school logo is shown. schoolDetail is set whenever rows
                // exist, since comments are only fetched when it is non-null.
                if (TextUtils.isEmpty(bean.getTouxiang())) {
                    Glide.with(mContext).load(schoolDetail.getLogo()).into((ImageView) holder.getView(R.id.img_head));
                } else {
                    Glide.with(mContext).load(bean.getTouxiang()).into((ImageView) holder.getView(R.id.img_head));
                }
                TagTextView tagtv_yinx = holder.getView(R.id.tagtv_yinx);
                tagtv_yinx.setSingleTag(bean.getContent(),"学校印象");
                TagTextView tagtv_zxpj = holder.getView(R.id.tagtv_zxpj);
                // An empty score falls back to a rating of 5. Otherwise the score is parsed, e.g.
                // "4.5" gives 4.5, and text that is not a number makes parseFloat throw.
                if (!TextUtils.isEmpty(bean.getComprehensive_score())){
                    holder.setRating(R.id.ratb_pf,Float.parseFloat(""+bean.getComprehensive_score()));
                }else {
                    holder.setRating(R.id.ratb_pf,Float.parseFloat("5"));
                }
            }
        };
        rvComments.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without more pages, no request is sent and the indicator ends at once.
                if (hasMore) {
                    loadMoreComments();
                } else {
                    if (refreshLayout!=null){
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A recreated page gets no pager from a constructor; the pager it was added to is its parent.
        if (pager == null) pager = (WrapContentHeightViewPager) view.getParent();
        if (pager!=null){
            pager.cacheView(view, pagerPosition);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public final void loadComments() {
        if (schoolDetail != null) {
            ApiRequests.getSchoolAlumniComments(attachedContext, schoolDetail.getSid(), pageIndex, new ResultCallback<BaseBean<List<SchoolCommentBean>>>() {
                @Override
                public void onError(ApiException error) {
                    loadHelper.showEmpty();
                }

                @Override
                public void onSuccess(BaseBean<List<SchoolCommentBean>> listBaseBean) {
                    // Only a non-empty answer counts as content; an empty or missing list shows
                    // the empty state and keeps pageIndex.
                    if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                        // 不足一页，没有更多数据
                        if (listBaseBean.getData().size() < 10) {
                            hasMore = false;
                        }
                        // Appends rather than replaces. A first page of 10 items leaves hasMore
                        // true and pageIndex at 2, so the next pull-up asks for page 2, while 7
                        // items set hasMore to false.
                        comments.addAll(listBaseBean.getData());
                        pageIndex++;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        loadHelper.showContent();
                    } else {
                        loadHelper.showEmpty();
                    }
                }
            });
        } else {
            // With no school there is nothing to ask for, so the empty state shows at once.
            loadHelper.showEmpty();
        }
    }

    /**
     * Asks for page pageIndex on pull-up and appends it. Each callback ends the pull-up indicator,
     * and none of them switches the loader to the empty state.
     */
    public final void loadMoreComments() {
        if (schoolDetail != null) {
            ApiRequests.getSchoolAlumniComments(attachedContext, schoolDetail.getSid(), pageIndex, new ResultCallback<BaseBean<List<SchoolCommentBean>>>() {
                @Override
                public void onError(ApiException error) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onSuccess(BaseBean<List<SchoolCommentBean>> listBaseBean) {
                    // Here an empty list still counts as a success: hasMore turns false and
                    // pageIndex still advances. Without a list only the loading ends.
                    if (listBaseBean.getData() != null) {
                        // 不足一页，没有更多数据
                        if (listBaseBean.getData().size() < 10) {
                            hasMore = false;
                        }
                        comments.addAll(listBaseBean.getData());
                        pageIndex++;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }
            });
        }
    }

    public static SchoolPeopleSayFragment newInstance(WrapContentHeightViewPager pager, int position, SchoolDetailBean detail) {
        return new SchoolPeopleSayFragment(pager, position, detail);
    }

    /**
     * schoolDetail and position go into arguments so they survive recreation; the pager is kept
     * only in the field.
     */
    public SchoolPeopleSayFragment(WrapContentHeightViewPager pager, int position, SchoolDetailBean schoolDetail) {
        this.pager = pager;
        Bundle args = new Bundle();
        args.putSerializable("schoolDetail", schoolDetail);
        args.putInt("pagerPosition", position);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key leaves schoolDetail null; a value of another type makes the cast throw.
        schoolDetail = (SchoolDetailBean) requireArguments().getSerializable("schoolDetail");
        pagerPosition = requireArguments().getInt("pagerPosition");
    }
}
