/*
 * Shows one detail screen in two modes, chosen by the intent's type: 0 loads a career and any
 * other value loads a major, under a collapsing app bar with a two-tab pager. initParams reads the
 * id and type, and initPresenter uses them to add the tab titles and start the matching request.
 * The request's success callback fills the header, builds both fragments and only then attaches
 * the adapter, so the pager stays empty until data arrives. initData wires the app bar to swap the
 * title and back icon, and a page change resizes the pager and scrolls back to the top.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ProfessionDetailBean;
import com.alvabex.treasy.bean.SpecialDetailBean;
import com.alvabex.treasy.fragment.CareerSummaryFragment;
import com.alvabex.treasy.fragment.TalentUniversitiesFragment;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ProfessionDetailActivityV2 extends BaseActivity {


    /**
     * Tracked so the offset listener changes the title and icon only on a state transition, not on
     * every pixel of scrolling.
     */
    public enum AppBarState {EXPANDED, COLLAPSED, INTERNEDIATE}
    @BindView(R.id.app_bar)        public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_layout) public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;
    @BindView(R.id.tabLayout) public TabLayout tabLayout;
    @BindView(R.id.viewPager_major_detail) public WrapContentHeightViewPager viewPager;
    @BindView(R.id.tv_name) public TextView tvSName;
    @BindView(R.id.tv_info) public TextView tvInfo;
    @BindView(R.id.img_back) public ImageView imgBack;
    /**
     * Read live by FragmentTabAdapter; index i here pairs with index i in pageTitles, so both
     * lists need the same length.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();
    public String heading;
    public String specialId;
    public int type; //0：职业详情 其他：专业详情
    /**
     * Last scroll Y per page, indexed by currentPage; only indices 0 and 1 are reachable with two
     * pages.
     */
    public int[]         scrollPositions = new int[]{0,0,0,0};
    public int           currentPage     = 0;
    /**
     * Starts true so the first scroll callback is not recorded as the user's position; each page
     * change sets it true again.
     */
    public boolean       ignoreScroll    = true;
    public int           initialItem     = 0;
    public AppBarState   appBarState;

    /**
     * Any type other than 0 opens the major mode.
     */
    public static void launch(Context context, String sId,int type) {
        Intent intent = new Intent(context, ProfessionDetailActivityV2.class);
        intent.putExtra("arg_sId", sId);
        intent.putExtra("arg_type", type);
        context.startActivity(intent);
    }
    @OnClick({R.id.img_back})
    public void OnClick(View view) {
        int id=view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }
    /**
     * @method loadProfessionDetail()
     * @description 获取职业详情
     */
    public final void loadProfessionDetail() {
        // Pages are built only in onSuccess, so on error the pager gets no adapter and the header
        // keeps its layout text.
        ApiRequests.getProfessionDetail(this, specialId, "", "", "", "", 1, new ResultCallback<BaseBean<ProfessionDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<ProfessionDetailBean> response) {
                LogUtils.e(response.getData());
                heading=response.getData().getName();
                if (tvSName != null) tvSName.setText(heading);
                tvInfo.setText(response.getData().getCat1());
                // Each fragment receives the pager, its own page index, the id and the type.
                fragments.add(CareerSummaryFragment.newInstance(viewPager,0, specialId,type));
                fragments.add(TalentUniversitiesFragment.newInstance(viewPager,1, specialId,type));
                viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager()));
                tabLayout.setupWithViewPager(viewPager);
                // Any limit of 1 or more keeps both pages alive.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setCurrentItem(initialItem);
            }
            @Override
            public void onError(ApiException error) {
            }
        });
    }
    /**
     * @method loadSpecialDetail()
     * @description 获取专业详情
     */
    public final void loadSpecialDetail() {
        ApiRequests.getSpecialDetail(this, specialId, "", "", "", "",1, new ResultCallback<BaseBean<SpecialDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<SpecialDetailBean> response) {
                LogUtils.e(response.getData());
                heading=response.getData().getMajor().getName();
                if (tvSName != null) tvSName.setText(heading);
                // Builds a path such as "A/B/C>D" from level names A, B, C and major name D.
                tvInfo.setText(response.getData().getMajor().getLevel1_name()+"/"+
                        response.getData().getMajor().getLevel2_name()+"/"+response.getData().getMajor().getLevel3_name()+">"+response.getData().getMajor().getName());
                fragments.add(CareerSummaryFragment.newInstance(viewPager,0, specialId,type));
                fragments.add(TalentUniversitiesFragment.newInstance(viewPager,1, specialId,type));
                // Here the limit is set before the adapter, while the career branch sets it after;
                // both keep the two pages alive.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager()));
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setCurrentItem(initialItem);
            }
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profession_detail_v2;
    }

    @Override
    public void initData() {
        // Offset 0 means fully expanded, and an absolute offset at or past the total range means
        // collapsed. With a range of 300, an offset of -300 is collapsed and -120 is intermediate.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (appBarState != AppBarState.EXPANDED) {
                        appBarState = AppBarState.EXPANDED;
                        setTitle("");
                        imgBack.setImageResource(R.drawable.arrow_white_back);
                    }
                } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                    if (appBarState != AppBarState.COLLAPSED) {
                        // heading is still null if the request has not returned yet.
                        setTitle(heading);
                        imgBack.setImageResource(R.drawable.black_arrow_back);
                        appBarState = AppBarState.COLLAPSED;
                    }
                } else {
                    if (appBarState != AppBarState.INTERNEDIATE) {
                        // Moving from collapsed to intermediate clears the title but keeps the
                        // black arrow; coming from expanded leaves the white arrow in place.
                        if (appBarState == AppBarState.COLLAPSED) {
                            setTitle("");
                            imgBack.setImageResource(R.drawable.black_arrow_back);
                        }
                        appBarState = AppBarState.INTERNEDIATE;
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The pager takes the new page's height before the scroll view is reset.
                viewPager.updateHeightForPage(position);
                ignoreScroll = true;
                currentPage = position;
                // The message code 200 is ignored by scrollHandler; the 100 ms delay lets the new
                // height apply before the scroll to the top.
                scrollHandler.sendEmptyMessageDelayed(200, 100);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sizes the pager for page 0 before any page is selected.
        viewPager.updateHeightForPage(0);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!ignoreScroll) {
                    // Stores the position from before this change, under the page that is current
                    // now.
                    scrollPositions[currentPage] = oldScrollY;
                }
                ignoreScroll = false;
            }
        });

        immersionBar.titleBar(collapsingToolbarLayout).init();
    }

    @Override
    public void initParams() {
        specialId = getIntent().getStringExtra("arg_sId");
        type = getIntent().getIntExtra("arg_type",0);
    }

    @Override
    public void initPresenter() {
        // Runs before the type check, so both modes report the same event label with the id.
        LoginManager.getInstance().reportLoginEvent(this, "ProfessionDetailActivityV2", "2", "职业详情", specialId);
        // Titles are added before the request starts, so they exist once the adapter is attached
        // in onSuccess.
        if(type==0){
            pageTitles.add("职业概括");
            pageTitles.add("人才高校");
            loadProfessionDetail();
        }else{
            pageTitles.add("专业分析");
            pageTitles.add("开设院校");
            loadSpecialDetail();
        }
    }

    /**
     * Inner class, so it reads the activity's current fragments and pageTitles lists rather than
     * copies of them.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if pageTitles has fewer entries than fragments.
            return pageTitles.get(position);
        }
    }
    /**
     * Made without an explicit Looper, so it runs on the thread that builds the activity; every
     * message, whatever its code, scrolls the content to the top.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (nestedScrollView != null)
                nestedScrollView.scrollTo(0, 0);
            super.handleMessage(msg);
        }
    };
}
