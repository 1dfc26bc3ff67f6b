/*
 * Shows a list of IndexCenterBean cards. initData builds the adapter over items, wraps the
 * RecyclerView in a PageLoader and shows its loading state. initListener then fetches the cards
 * from ApiRequests.getCentralColleges and switches the loader to content or empty. The click
 * listeners read the same items list through getItems.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.IndexCenterBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

public class SpecialTwoFragment extends BaseFragment {
    /**
     * This list instance is handed to the adapter, so it is refilled in place rather than
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    public List<IndexCenterBean> items = new ArrayList<>();
    public CommonAdapter adapter;
    public PageLoader pageLoader;

    @BindView(R.id.id_rv_data)
    public RecyclerView mRvData;

    public static List<IndexCenterBean> getItems(SpecialTwoFragment fragment) {
        return fragment.items;
    }

    public static SpecialTwoFragment newInstance() {
        return new SpecialTwoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_special_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Both callbacks use adapter and pageLoader, which initData assigns, so they rely on
        // initData having run before a response arrives.
        ApiRequests.getCentralColleges(attachedContext, new ResultCallback<BaseBean<List<IndexCenterBean>>>() {
            @Override
            public void onError(ApiException error) {
                pageLoader.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean<List<IndexCenterBean>> data) {
                // A null body, a null list or an empty list shows the empty state, as an error
                // does. In those cases the old items are kept.
                if(data != null && data.getData() != null && data.getData().size() > 0){
                    items.clear();
                    items.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    pageLoader.showContent();
                }else{
                    pageLoader.showEmpty();
                }
            }
        });
    }

    @Override
    public void initData() {
        adapter = new SpecialTwoFragmentAdapter(SpecialTwoFragment.this,attachedContext, R.layout.rv_special_two_item, items);
        mRvData.setAdapter(adapter);

        pageLoader = PageLoader.wrap(mRvData, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        pageLoader.showLoading();
    }
}
