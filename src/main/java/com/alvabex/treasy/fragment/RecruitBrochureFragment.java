/*
 * Shows the brochure list for one brochure type as a page of a pager. initData puts the list
 * behind a PageLoader in its loading state, builds a divided list whose adapter draws from the
 * brochures list, and calls loadBrochures, whose callback fills that list and switches the loader
 * to content or empty. A tapped item is reported, then opened in the web screen when it has a URL,
 * or in the article screen by its sid when it has none. The four-argument constructor stores
 * pagerPosition, brochureTypeId and sourceTitle in the arguments, onCreate reads them back, and
 * onViewCreated caches the root view in the pager under pagerPosition.
 */
package com.alvabex.treasy.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.ArticleDetailActivity;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.RecruitBrochureBean;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

/**
 * 大学详情-简章列表
 */
public class RecruitBrochureFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        // The layout must contain rv_recruit_brochure, which the binding looks up.
        return R.layout.fragment_recruit_brochure;
    }

    /**
     * The adapter is built over this same list object, so loadBrochures refills it in place
     * instead of replacing it.
     */
    public List<RecruitBrochureBean> brochures = new ArrayList<>();
    /**
     * Created in initData; shows loading, then content or empty once loadBrochures answers.
     */
    public PageLoader loadHelper;
    /**
     * Created in initData; initListener calls it directly, so it must exist by then.
     */
    public CommonAdapter<RecruitBrochureBean> adapter;
    @BindView(R.id.rv_recruit_brochure)
    public RecyclerView rvRecruitBrochure;
    /**
     * Set by the four-argument constructor; null after the no-argument one until onViewCreated
     * fills it.
     */
    public WrapContentHeightViewPager pager;
    public int pagerPosition;
    /**
     * Sent to the request as text, e.g. 12 becomes "12".
     */
    public int brochureTypeId;
    /**
     * When non-empty it titles every opened web page, overriding each item's own title.
     */
    public String sourceTitle;

    /**
     * The system recreates the fragment with this constructor. Its saved arguments give back
     * pagerPosition, brochureTypeId and sourceTitle in onCreate, and onViewCreated takes the pager
     * from the view's parent.
     */
    public RecruitBrochureFragment() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Skips a position outside the current list, e.g. position 3 when brochures holds
                // three items.
                if (position>=0 && position<brochures.size()){
                    LoginManager.getInstance().reportLoginEvent(attachedContext, "RecruitBrochureFragment","1","大学详情-简章","" + brochures.get(position).getSid());
                    // Only a null URL leads to the article screen; an empty URL string still takes
                    // the web branch.
                    if (brochures.get(position).getUrl()!=null){
                        if (sourceTitle != null && !sourceTitle.isEmpty()){
                            NormalWebActivity.start(attachedContext, brochures.get(position).getUrl(),""+ sourceTitle);
                        }else {
                            NormalWebActivity.start(attachedContext, brochures.get(position).getUrl(),""+ brochures.get(position).getTitle());
                        }
                    }else {
                        ArticleDetailActivity.start(attachedContext, "" + brochures.get(position).getSid());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // False leaves long clicks unhandled.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        loadHelper = PageLoader.wrap(rvRecruitBrochure, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Stays in loading until the request's callback shows content or empty.
        loadHelper.showLoading();
        DividerItemDecoration divider = new DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(attachedContext, R.drawable.reline);
        divider.setDrawable(dividerDrawable);
        rvRecruitBrochure.addItemDecoration(divider);
        // The list's own size does not change with its item count.
        rvRecruitBrochure.setHasFixedSize(true);
        // Each row shows only the brochure title.
        adapter = new CommonAdapter<RecruitBrochureBean>(attachedContext, R.layout.rv_item_recruie_brochure, brochures){
            @Override
            public void convert(ViewHolder viewHolder, RecruitBrochureBean bean, int position) {
                viewHolder.setText(R.id.tv_jianzhang,bean.getTitle());
            }
        };
        rvRecruitBrochure.setAdapter(adapter);
        // Started last, after the adapter is attached, so a result has rows to fill.
        loadBrochures();
    }

    /**
     * Fetches the whole list for brochureTypeId in one request with no paging. An error or empty
     * answer shows the empty state and leaves brochures as they were.
     */
    public final void loadBrochures(){
        ApiRequests.getSchoolBrochures(attachedContext, "" + brochureTypeId, new ResultCallback<BaseBean<List<RecruitBrochureBean>>>() {
            @Override
            public void onError(ApiException error) {
                loadHelper.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean<List<RecruitBrochureBean>> brochureBeanBaseBean) {
                LogUtils.i(brochureBeanBaseBean.getData());
                // Only a non-null, non-empty list counts as content. Each success replaces the
                // contents of brochures in place.
                if (brochureBeanBaseBean.getData()!=null && brochureBeanBaseBean.getData().size()>0){
                    brochures.clear();
                    brochures.addAll(brochureBeanBaseBean.getData());
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    loadHelper.showContent();
                }else {
                    loadHelper.showEmpty();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Registers this page's root view with the pager under pagerPosition. This happens before
        // super runs. A recreated page gets no pager from a constructor, so it takes its parent.
        if (pager == null) pager = (WrapContentHeightViewPager) view.getParent();
        if (pager!=null){
            pager.cacheView(view, pagerPosition);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * planId is passed on as brochureTypeId.
     */
    public static Fragment newInstance(WrapContentHeightViewPager pager, int position, int planId, String title) {
        return new RecruitBrochureFragment(pager, position,planId, title);
    }

    /**
     * The three values go into arguments, which survive recreation; the pager is held only in the
     * field.
     */
    public RecruitBrochureFragment(WrapContentHeightViewPager pager, int position, int brochureTypeId, String sourceTitle) {
        this.pager = pager;
        Bundle args = new Bundle();
        args.putInt("pagerPosition", position);
        args.putInt("brochureTypeId", brochureTypeId);
        args.putString("sourceTitle", sourceTitle);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments, as after the no-argument
        // constructor alone.
        pagerPosition = requireArguments().getInt("pagerPosition");
        brochureTypeId = requireArguments().getInt("brochureTypeId");
        sourceTitle = requireArguments().getString("sourceTitle");
    }
}
