/*
 * Builds a tabbed pager of major categories from a request made in initView. Each returned sort
 * entry gives a tab title and a FindMajorTypeItemFragment created from its key. TabPagerAdapter
 * reads fragments and sortNames by the same index, so the two must keep the same length and order.
 * Selecting a tab reports an event carrying that tab's title.
 */
package com.alvabex.treasy.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SelectMajorBean;
import com.flyco.tablayout.SlidingTabLayout;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class FindMajorChooseFragment extends BaseFragment {

    @BindView(R.id.id_st_tab)
    public SlidingTabLayout mStTab;
    @BindView(R.id.vp)
    public ViewPager mVpContent;
    /**
     * Filled in the success callback at the same index as fragments; null until the request
     * succeeds.
     */
    public String[] sortNames;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_find_major_choose;
    }

    @Override
    public void initView() {
        ApiRequests.getSelectMajorSet(attachedContext, "", 1, new ResultCallback<BaseBean<SelectMajorBean>>() {
            @Override
            public void onSuccess(BaseBean<SelectMajorBean> result) {
                // Both lists are fully built before the adapter is created and the tab layout is
                // attached, because getCount and getPageTitle read them.
                sortNames = new String[result.getData().getSort().size()];
                for (int i = 0; i < result.getData().getSort().size(); i++) {
                    sortNames[i] = result.getData().getSort().get(i).getName();
                    fragments.add(FindMajorTypeItemFragment.newInstance(result.getData().getSort().get(i).getKey()));
                }
                pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
                mVpContent.setAdapter(pagerAdapter);
                mStTab.setViewPager(mVpContent);
                mStTab.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        LoginManager.getInstance().reportLoginEvent(attachedContext, "FindMajorChooseFragment", "1", "查专业-选择-选项卡", sortNames[position] + "");
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }

            // On failure only a log line is written, and the pager is left without an adapter.
            @Override
            public void onError(ApiException e) {
                LogUtils.e("length--" + e.getErrorMessage());
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    /**
     * Positions map straight to indices, so position i gives fragment i and title sortNames[i].
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return sortNames[position];
        }
    }
}
