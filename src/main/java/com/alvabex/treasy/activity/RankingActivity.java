/*
 * Shows a ranking screen with one tab and one page for each ranking category fetched from the
 * server. initPresenter requests the category list; on success it fills navList, installs a
 * ViewPager2 adapter that builds a RankingFragment from each category id, and links the TabLayout
 * to the pager so each tab shows its category name. The tab and viewPager2 fields are filled by
 * RankingActivity_ViewBinding.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.RankingNavBean;
import com.alvabex.treasy.fragment.RankingFragment;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：排行榜
 */
public class RankingActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp2)
    ViewPager2 viewPager2;

    /**
     * Category list from the response; the adapter's item count and every tab label are read from
     * it.
     */
    private List<RankingNavBean> navList = new ArrayList<>();

    /**
     * Opens the screen with no extras, so the page content depends only on the server response.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Hands the inherited toolbar to the inherited immersionBar as its title bar, then applies
        // the settings.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // On failure nothing happens, so the pager keeps no adapter and no tabs appear.
        ApiRequests.getRankingNav(this, new ResultCallback<BaseBean<List<RankingNavBean>>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseBean<List<RankingNavBean>> result) {
                // Filled before the adapter is set, so getItemCount already returns the full
                // category count.
                navList.addAll(result.getData());
                viewPager2.setAdapter(new FragmentStateAdapter(RankingActivity.this) {
                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        // The position indexes the response list directly, so position 2 builds
                        // the fragment for the third category's id.
                        return new RankingFragment(result.getData().get(position).getId());
                    }

                    @Override
                    public int getItemCount() {
                        return navList.size();
                    }
                });
                // The two true flags make the mediator rebuild tabs when the adapter's data
                // changes and scroll smoothly on tab clicks; attach must follow setAdapter because
                // the mediator needs an adapter on the pager.
                new TabLayoutMediator(tab, viewPager2, true, true, (tab, position) -> configureTab(tab, position)
                ).attach();
            }
        });
    }

    /**
     * Sets the plain tab text, then swaps in a custom layout whose tv_title gets the same name;
     * that layout must contain tv_title or the cast line fails on null.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(navList.get(position).getName());
        tab.setCustomView(R.layout.item_ranking_indicator);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setText(navList.get(position).getName());
    }
}
