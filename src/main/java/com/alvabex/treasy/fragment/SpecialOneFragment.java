/*
 * Shows the authority-college list. initData attaches the card adapter to the shared schools list
 * and puts the page into its loading state, and initListener requests the colleges, then either
 * fills the list or shows an error. The request callbacks use adapter and presenter, so both must
 * be assigned before a reply arrives.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.IndexAuthorityBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import loading.PageLoader;
import loading.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 中央院校
 *
 */
public class SpecialOneFragment extends BaseFragment {

    @BindView(R.id.id_rv_data)
    public RecyclerView mRvData;

    public static SpecialOneFragment newInstance() {
        return new SpecialOneFragment();
    }

    /**
     * The adapter is built over this same list, so the list is refilled in place rather than
     * replaced.
     */
    public List<IndexAuthorityBean> schools = new ArrayList<>();

    public CommonAdapter adapter;
    public PageLoader presenter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_special_one;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        ApiRequests.getAuthorityColleges(attachedContext, new ResultCallback<BaseBean<List<IndexAuthorityBean>>>() {
            @Override
            public void onError(ApiException error) {
                presenter.showError();
            }

            @Override
            public void onSuccess(BaseBean<List<IndexAuthorityBean>> result) {
                // A null result, null data or an empty list all lead to the error state, and the
                // previous contents are left as they were.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    schools.clear();
                    schools.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                    presenter.showContent();
                } else {
                    presenter.showError();
                }
            }
        });
    }

    @Override
    public void initData() {
        //初始化适配器
        adapter = new AuthorityAdapter(this, attachedContext, R.layout.rv_special_two_item, schools);
        mRvData.setAdapter(adapter);
        // ItemClickListener here is the imported loading type, which shadows the same-named
        // listener in this package; its click handler does nothing.
        presenter = PageLoader.wrap(this, new ItemClickListener() {
            @Override
            public void onClick(View target) {
            }
        });
        presenter.showLoading();
    }

}
