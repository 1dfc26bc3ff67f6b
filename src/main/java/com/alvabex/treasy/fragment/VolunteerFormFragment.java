/*
 * Builds one tab and one child page per batch of the logged-in user's province, and lets the
 * parent jump back to the first batch or refill all pages. initView reads the user's province and
 * looks up its config. It then creates one BlankTestFragment per batch, giving each the batch
 * name, the province and an empty volunteer list. The same list backs the pager adapter, and the
 * batch names become the tab titles in the same order. The preview button opens the form preview
 * screen.
 */
package com.alvabex.treasy.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvabex.treasy.activity.VolunteerFormPreviewActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.lb.ykzyonline.R;

import app.config.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿表：one tab per batch of the user's province (provinceJsonPlan), each a BlankTestFragment
 * with that batch's slots.
 */
public class VolunteerFormFragment extends BaseFragment {

    public SlidingTabLayout mStBatch;
    public ViewPager mVpBatch;
    public List<BlankTestFragment> batchFragments = new ArrayList<>();

    public static VolunteerFormFragment newInstance() {
        return new VolunteerFormFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_volunteer_form;
    }

    @Override
    public void initView() {
        mStBatch = getView().findViewById(R.id.id_st_batch);
        mVpBatch = getView().findViewById(R.id.id_vp_batch);

        // Needs a logged-in user whose province has a config. The order of getBatch fixes both the
        // tab order and the page order.
        String province = LoginManager.getInstance().getUserInfo().getProvince();
        ProvinceConfigBean provinceConfig = LoginManager.getInstance().getProvinceConfig(province);
        List<ProvinceConfigBean.BatchBean> batch = provinceConfig.getBatch();
        String[] titles = new String[batch.size()];
        for (int i = 0; i < batch.size(); i++) {
            BlankTestFragment fragment = new BlankTestFragment();
            fragment.batchName = batch.get(i).getBatch_name();
            fragment.provinceName = province;
            fragment.volunteers = new ArrayList<>();
            batchFragments.add(fragment);
            titles[i] = batch.get(i).getBatch_name();
        }
        // getItem returns the prebuilt instances rather than new ones, so the fields set above
        // stay on the fragments the pager shows.
        mVpBatch.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return batchFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return batchFragments.get(position);
            }
        });
        mStBatch.setViewPager(mVpBatch, titles);
    }

    @Override
    public void initListener() {
        getView().findViewById(R.id.id_tv_preview).setOnClickListener(this::openPreview);
    }

    @Override
    public void initData() {

    }

    private void openPreview(View view) {
        startActivity(new Intent(attachedContext, VolunteerFormPreviewActivity.class));
    }

    /**
     * Goes back to the first batch.
     */
    public void clearSelection() {
        // With no batches there is no tab 0 to select.
        if (!batchFragments.isEmpty()) {
            mStBatch.setCurrentTab(0);
        }
    }

    /**
     * Fills every batch page's slots again from the saved form.
     */
    public void autoFill() {
        for (BlankTestFragment fragment : batchFragments) {
            // Only pages that are already attached are refreshed; pages the pager has not created
            // yet are skipped.
            if (fragment.isAdded()) {
                fragment.refreshVolunteers();
            }
        }
    }
}
