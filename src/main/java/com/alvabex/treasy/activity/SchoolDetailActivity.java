/*
 * Shows one school's detail screen. The school id comes from the launching intent, and a network
 * request fills the header and builds four tab pages. A Realm instance opened in initPresenter
 * backs the follow-state check and the add-to-compare write. Follow and unfollow go through
 * CollegeRepository, with their disposables added to the inherited disposables collection, while
 * the compare write is an async Realm transaction that onDestroy cancels before closing the Realm.
 * The collapsing app bar swaps the title and back icon by scroll offset, and each page change
 * scrolls the outer view back to the top after a short delay.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import entity.FollowCollege;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ContrastCollegeRealm;
import com.alvabex.treasy.bean.FollowCollegeRealm;
import com.alvabex.treasy.bean.SchoolDetailBean;
import com.alvabex.treasy.db.CollegeRepository;
import com.alvabex.treasy.fragment.LineScoreFragment;
import com.alvabex.treasy.fragment.RecruitBrochureFragment;
import com.alvabex.treasy.fragment.SchoolDetailFragment;
import com.alvabex.treasy.fragment.SchoolPeopleSayFragment;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.util.ViewUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class SchoolDetailActivity extends BaseActivity {

    /**
     * Handles to async Realm transactions, kept so onDestroy can cancel any still pending before
     * the Realm they run against is closed.
     */
    private RealmAsyncTask detailTask;
    private RealmAsyncTask compareTask;

    /**
     * Entry point for other screens. Only the school id is put in the intent, so a launch through
     * here gets page 0 for selTab and an average score of 0 in followSchoolRecord.
     */
    public static void start(Context context, int sId) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra("arg_sId", sId);
        context.startActivity(intent);
    }

    @BindView(R.id.id_ci_img)
    CircleImageView img;
    @BindView(R.id.linear_duibi)
    LinearLayout mLlDuibi;
    @BindView(R.id.tv_duibi)
    TextView tvDuibi;
    @BindView(R.id.followTv)
    TextView tvFollow;
    @BindView(R.id.id_ll_gw)
    LinearLayout idLlGw;
    @BindView(R.id.tv_name)
    TextView tvSName;
    @BindView(R.id.id_tv_school_web_url)
    TextView tvSchoolUrl;
    @BindView(R.id.tv_f985)
    TextView tvF985;
    @BindView(R.id.tv_f211)
    TextView tvf211;
    @BindView(R.id.tv_shuanyil)
    TextView tvShuanyil;
    @BindView(R.id.rb_zsjh)
    AppCompatRadioButton rbZsjh;
    @BindView(R.id.rb_score)
    AppCompatRadioButton rbScore;
    @BindView(R.id.viewPager_major_detail)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Tab pages in display order. Index 2 must stay the score-line page because rb_score jumps to
     * it, and the adapter pairs each entry with the tabTitles entry at the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Opened in initPresenter and closed in onDestroy. countFollowRecords and addToCompare both
     * query it, so neither may run before initPresenter.
     */
    private Realm realm;
    private int schoolId;
    private SchoolDetailBean schoolDetail;
    /**
     * Page index from the selTab extra, applied only after the request succeeds and the adapter
     * exists.
     */
    private int initialTab;

    @OnClick({R.id.img_back, R.id.linear_duibi, R.id.id_ct_start_fill, R.id.rb_zsjh, R.id.rb_score})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_ct_start_fill: //关注
                // Follow toggle: no local FollowCollegeRealm row for this id means follow, and any
                // row means unfollow. Following also needs loaded details with a non-empty sid, so
                // a tap before the request returns does nothing.
                int aa = countFollowRecords(schoolId);
                if (aa == 0) {
                    if (schoolDetail != null && !TextUtils.isEmpty(schoolDetail.getSid())) {
                        // Tag built from the flags: both set gives "985\t211", only 985 gives
                        // "985\t", only 211 gives "211", and neither gives an empty string.
                        StringBuffer fl = new StringBuffer();
                        if (!TextUtils.isEmpty(schoolDetail.getF985())) {
                            fl.append("985\t");
                        }
                        if (!TextUtils.isEmpty(schoolDetail.getF211())) {
                            fl.append("211");
                        }

                        LoginManager.getInstance().reportLoginEvent(this, SchoolDetailActivity.class.getSimpleName(), "1", "大学详情-关注", schoolDetail.getSid() + "");
                        // Fixed arguments here are rank 0, follow status 1 and school type 1.
                        followSchoolRecord(schoolDetail, schoolDetail.getName(), schoolDetail.getLogo(), fl.toString(), schoolId, 0, 1, 1);
                    }
                } else {
                    unfollow(schoolId);
                }
                break;
            case R.id.linear_duibi:
                if (schoolDetail != null) {
                    addToCompare(schoolId,schoolDetail.getName());
                }
                break;

            case R.id.rb_zsjh:
                if (!LoginManager.getInstance().isVip()) {
                    LoginManager.getInstance().reportLoginEvent(this, SchoolDetailActivity.class.getSimpleName(), "1", "大学详情-VIP", "");
                    VipActivity.start(this, SchoolDetailActivity.class.getSimpleName() + "-学校详情");
                    return;
                }
                LoginManager.getInstance().reportLoginEvent(this, SchoolDetailActivity.class.getSimpleName(), "1", "大学详情-招生计划", "");
                Intent intent = new Intent(this, EnrollmentActivity.class);
                intent.putExtra("arg_sid", schoolId);
                startActivity(intent);
                break;
            case R.id.rb_score:
                if (!LoginManager.getInstance().isVip()) {
                    LoginManager.getInstance().reportLoginEvent(this, SchoolDetailActivity.class.getSimpleName(), "1", "大学详情-VIP", "");
                    VipActivity.start(this, SchoolDetailActivity.class.getSimpleName() + "-学校详情");
                    return;
                }
                LoginManager.getInstance().reportLoginEvent(this, SchoolDetailActivity.class.getSimpleName(), "1", "大学详情-分数线", "");
                // Page 2 is the score-line tab ("分数线") in the order built in initPresenter.
                viewPager.setCurrentItem(2);
                break;

            default:
                onBackPressed();
                break;
        }
    }

    /**
     * Adds the school to the compare list, then opens ContrastActivity. The row is built on the
     * calling thread and copied inside the transaction only when no row with this sid exists, so
     * repeated taps add no second row. The success callback opens the compare screen in both
     * cases. The error callback is null, so a failed write shows nothing.
     */
    private void addToCompare(int sId ,String name){
        ContrastCollegeRealm c = new ContrastCollegeRealm();
        c.setSid(sId);
        c.setName(name);
        c.setStatus(1);
        compareTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ContrastCollegeRealm r = realm.where(ContrastCollegeRealm.class).equalTo("sid", sId).findFirst();
                if (r == null) {
                    realm.copyToRealm(c);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(SchoolDetailActivity.this, ContrastActivity.class));
            }

        }, null);
    }


    /**
     * Sends a FollowCollege carrying only the sid. The button flips back to unfollowed only on
     * success, and an error leaves the view unchanged.
     */
    private void unfollow(int sid) {
        FollowCollege c = new FollowCollege();
        c.setSid(sid);
        Disposable d = CollegeRepository.getInstance().updateFollowCollege(c, new CollegeRepository.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                updateFollowView(false);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        disposables.add(d);
    }

    /**
     * Builds the follow record from the loaded details. followStatus goes to core, schoolType to
     * numberPeople and rank to ranking, and the average score comes from the arg_avg extra (0 when
     * absent). Name and logo are set from the arguments and then again from data, so data's values
     * are the ones stored. On success the button switches to followed and a toast confirms; on
     * error only a failure toast shows.
     */
    private void followSchoolRecord(SchoolDetailBean data, String name, String url, String tag, int sid, int rank, int followStatus, int schoolType) {
        FollowCollege c = new FollowCollege();
        c.setCore(followStatus);
        c.setSid(sid);
        c.setNumberPeople(schoolType);
        c.setRanking(rank);
        c.setLogo(url);
        c.setName(name);
        c.setSvgScore(getIntent().getIntExtra("arg_avg", 0));
        c.setName(data.getName());
        c.setLogo(data.getLogo());
        c.setDualClassName(data.getDual_class_name());
        c.setF985(data.getF985());
        c.setF211(data.getF211());
        c.setProvince(data.getProvince());
        c.setNatureName(data.getNature_name());
        c.setTypeName(data.getType_name());
        c.setZybw(data.getZybw());
        c.setQjjh(data.getQjjh());
        c.setSgjh(data.getSgjh());

        Disposable d = CollegeRepository.getInstance().insertFollowCollege(new CollegeRepository.Callback<Long>() {
            @Override
            public void onSuccess(Long data) {
                updateFollowView(true);
                ToastUtils.showShort(R.string.follow_succeed);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(R.string.follow_failure);
            }
        }, c);

        disposables.add(d);
    }

    /**
     * Counts local FollowCollegeRealm rows with this sid synchronously. It returns 0 when there
     * are none or when the query result is null.
     */
    private int countFollowRecords(int sId) {
        int count = 0;
        RealmResults<FollowCollegeRealm> result = realm.where(FollowCollegeRealm.class).equalTo("sid", sId).findAll();
        if (result != null) {
            count = result.size();
        }
        return count;
    }


    /**
     * Switches the follow button between its followed text in blue and its unfollowed text in
     * grey, each with a matching icon placed above the text.
     */
    private void updateFollowView(boolean isFollow) {
        if (isFollow) {
            tvFollow.setText("已关注");
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.icom_follow_school_true);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tvFollow.setTextColor(Color.parseColor("#0673FF"));
        } else {
            tvFollow.setText("加关注");
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.icom_follow_school_false);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tvFollow.setTextColor(Color.parseColor("#41475e"));
        }
    }

    @Override
    public void onDestroy() {
        // Pending transactions are cancelled first so none of them touches the Realm, or starts
        // ContrastActivity, after it is closed. The instance is then closed before the base
        // teardown.
        if (detailTask != null && !detailTask.isCancelled()) {
            detailTask.cancel();
        }
        if (compareTask!=null&&!compareTask.isCancelled()){
            compareTask.cancel();
        }
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Tracks the collapsing state from the offset: 0 is expanded, an absolute offset at or
        // beyond the total scroll range is collapsed, and anything between is intermediate. With a
        // range of 300, an offset of -150 is intermediate and -300 is collapsed. Each branch acts
        // only on a change of state, and appBarState starts null, so the first callback always
        // takes effect.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (appBarState != AppBarState.EXPANDED) {
                        appBarState = AppBarState.EXPANDED;//修改状态标记为展开
                        setTitle("");
                        imgBack.setImageResource(R.drawable.arrow_white_back);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (appBarState != AppBarState.COLLAPSED) {
                        setTitle("大学详情");
                        imgBack.setImageResource(R.drawable.black_arrow_back);
                        appBarState = AppBarState.COLLAPSED;//修改状态标记为折叠
                    }
                } else {
                    // Leaving the collapsed state clears the title but keeps the dark back arrow;
                    // the white arrow returns only at full expansion.
                    if (appBarState != AppBarState.INTERNEDIATE) {
                        if (appBarState == AppBarState.COLLAPSED) {
                            setTitle("");
                            imgBack.setImageResource(R.drawable.black_arrow_back);
                        }
                        appBarState = AppBarState.INTERNEDIATE;//修改状态标记为中间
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
                // Resizes the pager to the selected page and marks the next scroll event as caused
                // by the page change. After 100 ms it scrolls the outer view back to the top; the
                // message code 200 is not checked by the handler.
                viewPager.updateHeightForPage(position);

                pendingScroll = true;
                currentPage = position;
                scrollHandler.sendEmptyMessageDelayed(200, 100);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager for the first page before any selection event arrives.
        viewPager.updateHeightForPage(0);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stores the offset the current page had before this scroll. The one event after a
                // page change is skipped, so the jump to the top does not overwrite it, and the
                // flag is cleared after every event.
                if (!pendingScroll) {
                    scrollOffsets[currentPage] = oldScrollY;
                }
                pendingScroll = false;

            }
        });
        // Sets the collapsing toolbar as the title bar of the inherited immersionBar.
        immersionBar.titleBar(collapsingToolbarLayout).init();

        // Debounced listeners on the text views themselves, repeating the logic of the matching
        // compare and follow cases in OnClick.
        tvDuibi.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (schoolDetail != null) {
                    addToCompare(schoolId,schoolDetail.getName());
                }
            }
        });

        tvFollow.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                int aa = countFollowRecords(schoolId);
                if (aa == 0) {
                    if (schoolDetail != null && !TextUtils.isEmpty(schoolDetail.getSid())) {
                        StringBuffer fl = new StringBuffer();
                        if (!TextUtils.isEmpty(schoolDetail.getF985())) {
                            fl.append("985\t");
                        }
                        if (!TextUtils.isEmpty(schoolDetail.getF211())) {
                            fl.append("211");
                        }

                        LoginManager.getInstance().reportLoginEvent(SchoolDetailActivity.this, SchoolDetailActivity.class.getSimpleName(), "1", "大学详情-关注", schoolDetail.getSid() + "");
                        followSchoolRecord(schoolDetail, schoolDetail.getName(), schoolDetail.getLogo(), fl.toString(), schoolId, 0, 1, 1);
                    }
                } else {
                    unfollow(schoolId);
                }
            }
        });
    }


    @Override
    public void initParams() {
        // A missing id falls back to 102, and a missing selTab falls back to the first page.
        schoolId = getIntent().getIntExtra("arg_sId", 102);
        String  scode = getIntent().getStringExtra("arg_scode");
        initialTab = getIntent().getIntExtra("selTab", 0);
    }

    @Override
    public void initPresenter() {
        // Logs the page view with the raw id extra, using the same 102 fallback as initParams.
        LoginManager.getInstance().reportLoginEvent(this, SchoolDetailActivity.class.getSimpleName(), "2", "院校详情", getIntent().getIntExtra("arg_sId", 102) + "");
        ViewUtils.setupView(rbZsjh);
        ViewUtils.setupView(rbScore);
        // Titles are in the same order as the fragments added on success, and the pager adapter
        // reads both lists by index.
        tabTitles.add("介绍");
        tabTitles.add("招生情况");
        tabTitles.add("分数线");
        tabTitles.add("评价");
        // On success the result fills the header, builds the pages and sets the app bar
        // background. onError does nothing, leaving the header empty and the pager without an
        // adapter.
        ApiRequests.getSchoolDetail(this, schoolId + "", new ResultCallback<BaseBean<SchoolDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<SchoolDetailBean> data) {

                LogUtils.e(data.getData());
                schoolDetail = data.getData();
                // A null tvSName is taken to mean the views are gone. In that case only the header
                // update is skipped, and the pages are still built.
                if (null != tvSName) {
                    // An empty web list hides the website row; otherwise the list's string form is
                    // shown.
                    if (data.getData().getWebs().isEmpty()) {
                        idLlGw.setVisibility(View.GONE);
                    } else {
                        tvSchoolUrl.setText(data.getData().getWebs() + "");
                    }
                    tvSName.setText(data.getData().getName());

                    tvF985.setVisibility(TextUtils.isEmpty(data.getData().getF985()) ? View.GONE : View.VISIBLE);
                    tvf211.setVisibility(TextUtils.isEmpty(data.getData().getF211()) ? View.GONE : View.VISIBLE);
                    // The double-first-class badge shows only when both the 985 and 211 values are
                    // non-empty.
                    tvShuanyil.setVisibility((TextUtils.isEmpty(data.getData().getF985()) || TextUtils.isEmpty(data.getData().getF211())) ? View.GONE : View.VISIBLE);

                    // Glide is not started on a destroyed activity. isDestroyed needs API 17, so
                    // older versions check isFinishing instead. Any exception from loading the
                    // logo is swallowed.
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (!SchoolDetailActivity.this.isDestroyed())
                                Glide.with(SchoolDetailActivity.this).load(data.getData().getLogo()).into(img);
                        } else {
                            if (!SchoolDetailActivity.this.isFinishing()) {
                                Glide.with(SchoolDetailActivity.this).load(data.getData().getLogo()).into(img);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                //动态设置tab数量
                fragments.add(SchoolDetailFragment.newInstance(viewPager, 0, data.getData()));
                // The brochure page takes the sid parsed as an int, so a non-numeric sid throws
                // here. The score page takes it as a string.
                fragments.add(RecruitBrochureFragment.newInstance(viewPager, 1, Integer.parseInt(data.getData().getSid()),"" + data.getData().getName()));
                fragments.add(LineScoreFragment.newInstance(viewPager, 2, "" + data.getData().getSid()));
                fragments.add(SchoolPeopleSayFragment.newInstance(viewPager, 3, data.getData()));

                viewPager.setAdapter(new SchoolPagerAdapter(getSupportFragmentManager()));
                tabLayout.setupWithViewPager(viewPager);
                // A limit of 5 with four pages keeps every page alive, so switching tabs does not
                // recreate them.
                viewPager.setOffscreenPageLimit(5);

                List<String> imgs = data.getData().getImgs();
                LogUtils.e("SchoolDetailActivity.onSuccess: " + imgs.toString());
                // When there is at least one gallery image, the first becomes the app bar
                // background once loaded.
                if (imgs.size() > 0) {
                    Glide.with(SchoolDetailActivity.this).load(imgs.get(0)).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            appBarLayout.setBackground(resource);
                        }
                    });
                }
                // Applied after the adapter is set, since there are no pages to select before
                // then.
                viewPager.setCurrentItem(initialTab);
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        // The Realm is opened here, and the follow button then starts in the state the local rows
        // imply.
        realm = Realm.getDefaultInstance();
        int flag = countFollowRecords(schoolId);
        updateFollowView(flag > 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_detail;
    }

    private enum AppBarState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间状态
    }

    private AppBarState appBarState;

    /**
     * Last scroll offset recorded per page, sized for the four tabs. currentPage indexes it, so
     * more pages need a larger array.
     */
    private int[] scrollOffsets = {0, 0, 0, 0};
    private int currentPage = 0;
    /**
     * True when the next scroll event follows a page change. It starts true, so the first scroll
     * event is not recorded.
     */
    private boolean pendingScroll = true;

    /**
     * Bound to the looper of the thread that creates the activity. Any message scrolls the outer
     * view to the top, and the null check guards against a missing view.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (nestedScrollView != null) {
                nestedScrollView.scrollTo(0, 0);
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Serves pages from the outer fragments list, with titles from tabTitles at the same position,
     * so both lists must keep equal length. getCount returns 0 if the list is null.
     */
    public class SchoolPagerAdapter extends FragmentPagerAdapter {

        public SchoolPagerAdapter(FragmentManager fm) {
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
            return tabTitles.get(position);
        }
    }
}
