/*
 * Search screen with four tabbed result pages (all, school, major, career), shown in a ViewPager
 * driven by a SlidingTabLayout. The activity does no searching itself. Tapping the search text or
 * using the keyboard's search action reads the text box and, if it is non-empty, logs the query
 * through LoginManager. It then broadcasts the query on EventBus as an EventPostBean with id 1,
 * for any subscriber. It also listens for id-2 events that name a tab and switches to that tab.
 * initParams fills the fragment list before it creates the adapter, because the adapter reads its
 * page count and pages from that list.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.fragment.SearchAllFragment;
import com.alvabex.treasy.fragment.SearchCareerFragment;
import com.alvabex.treasy.fragment.SearchMajorFragment;
import com.alvabex.treasy.fragment.SearchSchoolFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.config.LoginManager;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.id_sl_tab)
    public SlidingTabLayout mSlTab;
    @BindView(R.id.vp)
    public ViewPager mVp;
    @BindView(R.id.edit_search)
    public EditText mEtSearch;
    public TabPagerAdapter pagerAdapter;
    /**
     * Page fragments in tab order; entry i pairs with tabTitles[i], since the adapter reads both
     * by the same position.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public final String[] tabTitles = new String[]{"全部", "院校", "专业", "职业"};

    /**
     * Returns the search box text as typed, or an empty string when the box is empty.
     */
    public String getKeyword() {
        String keyworld = mEtSearch.getText().toString();
        if(!TextUtils.isEmpty(keyworld)) {
            return keyworld;
        } else {
            return "";
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Both bound click views call this method; the switch picks the action by the view's id.
     */
    @OnClick({R.id.tv_search, R.id.id_iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.id_iv_back:
                finish();
                break;
            case R.id.tv_search:
                //搜索
                String key = mEtSearch.getText().toString();
                // An empty query shows a toast and posts nothing; whitespace is not trimmed, so a
                // query of only spaces is still posted.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShort("请输入关键词");
                } else {
                    LoginManager.getInstance().reportLoginEvent(this, "SearchActivity", "1", "搜索按钮", key + "");
                    // Id 1 marks a keyword event; the query string travels as the event message.
                    EventBus.getDefault().post(new EventPostBean(1, key));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_search;
    }

    @Override
    public void initPresenter() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // any other action returns false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    String key = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showShort("请输入关键词");
                    } else {
                        LoginManager.getInstance().reportLoginEvent(SearchActivity.this, "SearchActivity", "1", "搜索按钮", key + "");
                        EventBus.getDefault().post(new EventPostBean(1, key));
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Acts only on id-2 events, whose message is a tab name; each known name selects a fixed tab
     * index and any other name leaves the tab unchanged. Runs on the main thread because it
     * changes the tab layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean event) {
        if (event.getId() == 2) {
            String fromName = event.getMessage();
            if (fromName.equals("院校")) {
                mSlTab.setCurrentTab(1);
            } else if (fromName.equals("专业")) {
                mSlTab.setCurrentTab(2);
            } else if (fromName.equals("职业")) {
                mSlTab.setCurrentTab(3);
            } else if (fromName.equals("百科")) {
                mSlTab.setCurrentTab(4);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop limit delivery to while the screen is
        // visible; this activity also receives its own id-1 posts, which the id check ignores.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Adds toolbar status-bar padding on top of the base class's immersion setup.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        fragments.add(SearchAllFragment.newInstance());
        fragments.add(SearchSchoolFragment.newInstance());
        fragments.add(SearchMajorFragment.newInstance());
        fragments.add(SearchCareerFragment.newInstance());

        // The adapter is built only after all four fragments are added, so getCount reports four
        // pages; setViewPager then builds one tab per page.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        mSlTab.setViewPager(mVp);
        mSlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab selection is logged with its position as text, for example "2" for the
                // major tab.
                LoginManager.getInstance().reportLoginEvent(SearchActivity.this, "SearchActivity", "1", "搜索-选项卡", position + "");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Inner class so it can read the activity's fragments and tabTitles directly; it serves the
     * same fragment instances rather than creating new ones.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position comes from the pager, which asks for at most fragments.size() pages, so
            // it stays within the four titles while the list holds four fragments.
            return tabTitles[position];
        }
    }
}
