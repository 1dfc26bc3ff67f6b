/*
 * Drives the home screen and shows the user's province, score, batch and rank from the cached user
 * info. It holds three lists: central-college groups, a double-high school list and a paged wiki
 * list. initData builds the adapters over list fields that are later cleared and refilled in
 * place. initListener starts the first loads, and the response callbacks notify those adapters, so
 * initData must have run before responses arrive. Each resume reloads user info and the three
 * recommendation counts. recommendMode and the counts are shared between the tab toggle, the count
 * loader and the three school-tab launches. Every click passes through a throttle, and most log an
 * event before opening an activity.
 */
package com.alvabex.treasy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.BatchActivity;
import com.alvabex.treasy.activity.EditScoreActivityV2;
import com.alvabex.treasy.activity.FindMajorActivity;
import com.alvabex.treasy.activity.FindSchoolTypeActivity;
import com.alvabex.treasy.activity.GptActivity;
import com.alvabex.treasy.activity.HomeScoreLineActivity;
import com.alvabex.treasy.activity.MessageActivity;
import com.alvabex.treasy.activity.ProfessionActivity;
import com.alvabex.treasy.activity.QueryPrecedenceActivity;
import com.alvabex.treasy.activity.SchoolTabActivity;
import com.alvabex.treasy.activity.SearchActivity;
import com.alvabex.treasy.activity.SelectExpertActivity;
import com.alvabex.treasy.activity.SpecialSchoolListActivity;
import com.alvabex.treasy.activity.StudentInformationActivity;
import com.alvabex.treasy.activity.TestAdmissionProbabilityActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.bean.IndexCenterBean;
import com.alvabex.treasy.bean.IndexDoubleBean;
import com.alvabex.treasy.bean.RecommendSchoolNumBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.util.ClickThrottle;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.id_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_score)
    TextView mTvScore;
    @BindView(R.id.id_tv_batch)
    TextView mTvBatch;
    @BindView(R.id.id_tv_position)
    TextView mTvPosition;
    @BindView(R.id.id_ll_home_menu1)
    LinearLayout mLlHomeMenu1;
    @BindView(R.id.id_ll_home_menu2)
    LinearLayout mLlHomeMenu2;
    @BindView(R.id.id_ll_home_menu3)
    LinearLayout mLlHomeMenu3;
    @BindView(R.id.id_ll_home_menu4)
    LinearLayout mLlHomeMenu4;
    @BindView(R.id.id_ll_zj_2)
    LinearLayout idLlZj2;
    @BindView(R.id.id_ll_zj_3)
    LinearLayout idLlZj3;
    @BindView(R.id.id_ll_zj_1v1)
    LinearLayout idLlZj1v1;
    @BindView(R.id.id_rl_test_probability)
    LinearLayout mLlHomeMenu6;

    @BindView(R.id.id_tv_zy_more)
    TextView mTvZyMore;
    @BindView(R.id.id_tv_zk_more)
    TextView mTvZkMore;
    @BindView(R.id.id_rv_zy_school)
    RecyclerView mRvZySchool;
    @BindView(R.id.id_rv_zk_school)
    RecyclerView mRvZkSchool;
    @BindView(R.id.id_tv_chong_num)
    TextView mTvChongNum;
    @BindView(R.id.id_tv_wen_num)
    TextView mTvWenNum;
    @BindView(R.id.id_tv_bao_num)
    TextView mTvBaoNum;
    @BindView(R.id.id_iv_message)
    ImageView mIvMessage;
    @BindView(R.id.id_rl_top)
    NestedScrollView mRlTop;
    @BindView(R.id.id_iv_zy_more)
    ImageView mIvZyMore;
    @BindView(R.id.id_iv_zk_more)
    ImageView mIvZkMore;
    @BindView(R.id.id_rl_cc)
    RelativeLayout mRlCc;
    @BindView(R.id.id_rl_wt)
    RelativeLayout mRlWt;
    @BindView(R.id.id_rl_bd)
    RelativeLayout mRlBd;
    @BindView(R.id.id_ll_zy_more)
    LinearLayout mLlZyMore;
    @BindView(R.id.id_ll_zk_more)
    LinearLayout mLlZkMore;
    @BindView(R.id.id_tv_recommend_score)
    TextView mTvRecommendScore;
    @BindView(R.id.id_tv_recommend_grade)
    TextView mTvRecommendGrade;
    @BindView(R.id.tuijian_left)
    LinearLayout tuijianLeft;
    @BindView(R.id.tuijian_right)
    LinearLayout tuijianRight;
    @BindView(R.id.left_btn_view)
    View leftBtnView;
    @BindView(R.id.right_btn_view)
    View rightBtnView;
    @BindView(R.id.id_tv_all)
    TextView mTvAll;
    @BindView(R.id.id_tv_home_zk_name)
    TextView mTvHomeZkName;
    @BindView(R.id.id_tv_home_zk_desc)
    TextView mTvHomeZkDesc;
    private CommonAdapter wikiAdapter;
    @BindView(R.id.id_rv_wiki)
    RecyclerView idRvWiki;
    @BindView(R.id.id_ll_wiki_more)
    LinearLayout idLlWikiMore;
    /**
     * This holds the last count fetched by loadRecommendCount, as do wenCount and baoCount. The
     * three are sent together to SchoolTabActivity whenever any of its three entries is tapped.
     * All start at zero until a response arrives.
     */
    private int chongCount = 0;
    private int wenCount = 0;
    private int baoCount = 0;
    /**
     * The value is 1 after the left recommendation tab is tapped and 2 after the right one. It
     * starts at 1. It is sent with each count request, each school-tab launch and each related
     * event.
     */
    private int recommendMode = 1;
    @BindView(R.id.id_srl_wiki)
    SmartRefreshLayout idSrlWiki;
    @BindView(R.id.id_rl_gkbk)
    RelativeLayout idRlGkbk;
    @BindView(R.id.rl_zhaosheng)
    LinearLayout mLlHomeMenu5;
    @BindView(R.id.id_iv_nav5)
    ImageView mIvNAV5;
    @BindView(R.id.id_iv_nav1)
    ImageView mIvNAV1;
    @BindView(R.id.id_iv_nav2)
    ImageView mIvNAV2;
    @BindView(R.id.id_iv_nav3)
    ImageView mIvNAV3;
    @BindView(R.id.id_iv_nav4)
    ImageView mIvNAV4;
    @BindView(R.id.id_iv_nav8)
    ImageView mIvNAV8;
    private CommonAdapter zkAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * The adapters keep references to these lists, so loaders must change them in place and never
     * reassign them.
     */
    private List<IndexCenterBean> centerList = new ArrayList<>();
    private List<IndexDoubleBean.ArrBean> zkList = new ArrayList<>();
    private List<EncyclopediaBean> wikiList = new ArrayList<>();
    /**
     * This is the next wiki page to request. It starts at 1 and rises after each non-null
     * response, including an empty one.
     */
    private int wikiPage=1;
    private CommonAdapter schoolTypeAdapter;
    @Override
    public void initView() {

    }

    /**
     * Many views share this one handler. The view id picks the screen to open, and ids listed
     * together in a case lead to the same screen.
     */
    @OnClick({R.id.id_iv_province_edit,
            R.id.id_iv_score_edit,
            R.id.id_ll_home_menu2,
            R.id.id_ll_home_menu1,
            R.id.id_tv_all,
            R.id.id_ll_home_menu3,
            R.id.id_ll_score_line,
            R.id.id_et_search_key,
            R.id.id_ll_home_menu4,
            R.id.id_ll_profession,
            R.id.rl_zhaosheng,
            R.id.id_ll_mx_more,
            R.id.id_rl_test_probability,
            R.id.id_ll_zk_more,
            R.id.id_ll_zy_more,
            R.id.id_ll_wiki_more,
            R.id.id_ll_zj_2,
            R.id.id_ll_zj_3,
            R.id.id_ll_zj_1v1,
            R.id.id_iv_message,
            R.id.id_rl_bd,
            R.id.id_rl_wt,
            R.id.id_rl_cc,
            R.id.tuijian_left,
            R.id.tuijian_right,
    })
    public void OnClick(View view) {
        // Taps the throttle rejects return at once: no event is logged and nothing is launched.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_iv_message:
                MessageActivity.start(attachedContext);
                break;
            case R.id.id_et_search_key:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-搜索", "");
                SearchActivity.start(attachedContext);
                break;
            // The province and score edit icons both open the score editor.
            case R.id.id_iv_province_edit:
            case R.id.id_iv_score_edit:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-编辑分数", "");
                EditScoreActivityV2.launch(attachedContext);
                break;
            case R.id.id_ll_home_menu1:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-找大学", "");
                FindSchoolTypeActivity.start(attachedContext);
                break;
            case R.id.id_ll_home_menu2:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-查专业", "");
                FindMajorActivity.launch(attachedContext);
                break;
            case R.id.id_ll_home_menu3:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-查位次", "");
                QueryPrecedenceActivity.start(attachedContext);
                break;
            case R.id.id_ll_score_line:
                HomeScoreLineActivity.start(attachedContext);
                break;
            case R.id.id_ll_home_menu4:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-省批次线", "");
                BatchActivity.start(attachedContext);
                break;
            case R.id.id_ll_profession:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-职业库", "");
                ProfessionActivity.start(attachedContext);
                break;
            // These two ids share a target: the type-2 special list, logged under one event label.
            case R.id.id_ll_mx_more:
            case R.id.id_ll_zk_more:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-明星更多", "");
                SpecialSchoolListActivity.start(attachedContext, 2);
                break;
            // This entry opens the same school-type screen as the first menu item, but logs its
            // own event label.
            case R.id.rl_zhaosheng:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-招生计划", "");
                FindSchoolTypeActivity.start(attachedContext);
                break;
            case R.id.id_rl_test_probability:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-录取概率", "");
                TestAdmissionProbabilityActivity.start(attachedContext);
                break;
            case R.id.id_ll_zy_more:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-中央更多", "");
                SpecialSchoolListActivity.start(attachedContext, 1);
                break;
            case R.id.id_ll_wiki_more:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-百科更多", "");
                SearchActivity.start(attachedContext);
                break;
            // The two student-information entries differ only in the type passed: 1 or 2.
            case R.id.id_ll_zj_2:
                StudentInformationActivity.startWithType(attachedContext, 1);
                break;
            case R.id.id_ll_zj_3:
                StudentInformationActivity.startWithType(attachedContext, 2);
                break;
            case R.id.id_ll_zj_1v1:
                SelectExpertActivity.start(attachedContext);
                break;
            // The three result entries differ only in the tab index: 0, 1 or 2. Each passes all
            // three cached counts and the current mode, so the opened screen shows the totals last
            // fetched for that mode.
            case R.id.id_rl_cc:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-冲刺", recommendMode +"");
                SchoolTabActivity.start(attachedContext, chongCount, wenCount, baoCount, 0, recommendMode, 0);
                break;
            case R.id.id_rl_wt:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-稳妥", recommendMode +"");

                SchoolTabActivity.start(attachedContext, chongCount, wenCount, baoCount, 1, recommendMode, 0);
                break;
            case R.id.id_rl_bd:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-保底", recommendMode +"");

                SchoolTabActivity.start(attachedContext, chongCount, wenCount, baoCount, 2, recommendMode, 0);
                break;
            case R.id.tuijian_left:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-考分推荐", "");

                // The left tab sets mode 1 and moves the highlight and colours to the left side.
                // It then refetches the counts so the numbers match the new mode.
                recommendMode = 1;
                tuijianLeft.setBackground(getResources().getDrawable(R.drawable.home_left_sel));
                tuijianRight.setBackground(getResources().getDrawable(R.color.trans));
                leftBtnView.setVisibility(View.VISIBLE);
                rightBtnView.setVisibility(View.GONE);
                mTvRecommendScore.setTextColor(getResources().getColor(R.color.c226FFE));
                mTvRecommendGrade.setTextColor(getResources().getColor(R.color.c595959));
                loadRecommendCount();
                break;
            case R.id.tuijian_right:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-位次推荐", "");
                // This mirrors the left tab for mode 2: the highlight moves right, and the counts
                // are refetched.
                recommendMode = 2;
                tuijianRight.setBackground(getResources().getDrawable(R.drawable.home_right_sel));
                tuijianLeft.setBackground(getResources().getDrawable(R.color.trans));
                rightBtnView.setVisibility(View.VISIBLE);
                leftBtnView.setVisibility(View.GONE);
                mTvRecommendGrade.setTextColor(getResources().getColor(R.color.c226FFE));
                mTvRecommendScore.setTextColor(getResources().getColor(R.color.c595959));

                loadRecommendCount();
                break;
        }
    }

    @Override
    public void initListener() {
       // All home lists are loaded from here: the double-high list, the central groups and the
       // first wiki page.
       loadHomeData();
    }

    @Override
    public void initData() {
        //第一步初始化
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();


        // The central-college cards scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(attachedContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvZySchool.setLayoutManager(layoutManager);
        mRvZySchool.setNestedScrollingEnabled(false);
        // The adapter is bound to centerList itself. loadHomeData then clears and refills that
        // list and calls notifyDataSetChanged.
        schoolTypeAdapter = new CenterAdapter(this,attachedContext, R.layout.rv_item_home_school_type, centerList);
        mRvZySchool.setAdapter(schoolTypeAdapter);
        // A tap on the card itself opens the same type-1 list as a tap on a school inside it.
        schoolTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SpecialSchoolListActivity.start(attachedContext, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        zkAdapter= new CommonAdapter<IndexDoubleBean.ArrBean>(attachedContext, R.layout.rv_item_home_school_zk_info, zkList) {
            @Override
            public void convert(ViewHolder holder, IndexDoubleBean.ArrBean item, int position) {
                // The index shown is one-based, so position 0 shows "1" and position 4 shows "5".
                holder.setText(R.id.id_tv_index, (position + 1) + "");
                holder.setText(R.id.id_tv_name, item.getName());
                holder.setText(R.id.id_tv_level, item.getDangci());
                holder.setText(R.id.id_tv_zy, item.getZhuanye());
                holder.setText(R.id.id_tv_province, item.getProvince());
            }
        };
        mRvZkSchool.setAdapter(zkAdapter);
        zkAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap on any row logs the same event and opens the same type-2 list as the
                // section's more link.
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-明星更多", "");

                SpecialSchoolListActivity.start(attachedContext, 2);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        wikiAdapter= new CommonAdapter<EncyclopediaBean>(attachedContext, R.layout.home_item_wiki, wikiList) {
            @Override
            public void convert(ViewHolder holder, EncyclopediaBean item, int position) {
                holder.setText(R.id.id_tv_title, item.getContent_1());
                TextView tvContent = holder.getView(R.id.id_tv_content);
                // An empty answer hides the content view, so a recycled row cannot show an answer
                // from an earlier item.
                if (item.getAnswer().isEmpty()) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(item.getAnswer() + "");
                }
                // For example, 12 likes and 340 views show as "12人赞同 · 340人浏览过".
                holder.setText(R.id.id_tv_num, item.getLike_num() + "人赞同 · " + item.getBrowse_num() + "人浏览过");
            }
        };

        wikiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes wikiList directly, because the adapter shows that list in
                // order.
                EncyclopediaBean bean = wikiList.get(position);
                int id = bean.getId();
                LoginManager.getInstance().reportLoginEvent(attachedContext, "HomeFragment", "1", "首页-百科子项", id + "");
                String title = bean.getContent_1();
                // The item's id and its title text are both passed on, and the id is also logged
                // as the event value.
                GptActivity.launch(attachedContext,"HomeFragment",title,id);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The default LinearLayoutManager gives the wiki list a vertical layout.
        idRvWiki.setLayoutManager(new LinearLayoutManager(attachedContext));
        idRvWiki.setAdapter(wikiAdapter);

        // The press effect is applied to the menu items, the two more links, the three result
        // entries and the message icon.
        ViewUtils.applyPressEffect(mLlHomeMenu1);
        ViewUtils.applyPressEffect(mLlHomeMenu2);
        ViewUtils.applyPressEffect(mLlHomeMenu3);
        ViewUtils.applyPressEffect(mLlHomeMenu4);
        ViewUtils.applyPressEffect(mLlHomeMenu5);
        ViewUtils.applyPressEffect(mLlHomeMenu6);


        ViewUtils.applyPressEffect(mLlZyMore);
        ViewUtils.applyPressEffect(mLlZkMore);

        ViewUtils.applyPressEffect(mRlCc);
        ViewUtils.applyPressEffect(mRlWt);
        ViewUtils.applyPressEffect(mRlBd);

        ViewUtils.applyPressEffect(mIvMessage);
    }


    /**
     * 分页加载首页百科列表
     */
    private void loadWikiList() {
        // The user id is read from the cached user info at call time.
        int userId = LoginManager.getInstance().getUserInfo().getId();
        // The request is for page wikiPage. Results are appended to wikiList, not put in its
        // place.
        ApiRequests.pollAnswers(attachedContext, wikiPage, userId, 2, "", "", 5, new ResultCallback<BaseBean<List<EncyclopediaBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<EncyclopediaBean>> response) {
                if (response != null) {
                    LogUtils.e("数据"+ GsonUtils.toJson(response));
                    // The page advances before the data is checked, so an empty page still moves
                    // the counter.
                    wikiPage++;
                    if(response.getData()!=null) {
                        // An empty page with nothing loaded yet hides the whole wiki section:
                        // both the header and the list. Any empty page ends load-more.
                        if(response.getData().size()<1){
                            //界面不显示
                            if(wikiList.isEmpty()) {
                                idRlGkbk.setVisibility(View.GONE);
                                idSrlWiki.setVisibility(View.GONE);
                            }
                            // Any empty page ends load-more for the list, whether or not earlier
                            // pages were shown.
                            idSrlWiki.finishLoadMoreWithNoMoreData();
                        }else {
                            // A non-empty page is appended, and the list is redrawn as a whole.
                            wikiList.addAll(response.getData());
                            if(wikiAdapter !=null){
                                wikiAdapter.notifyDataSetChanged();
                            }
                            if(idSrlWiki !=null) {
                                idSrlWiki.finishLoadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // On failure the load-more spinner is stopped and the whole wiki section is
                // hidden, even if pages were already shown.
                LogUtils.e("" + apiException.getMessage());
                if(idSrlWiki !=null) {
                    idSrlWiki.finishLoadMore();
                }
                idRlGkbk.setVisibility(View.GONE);
                idSrlWiki.setVisibility(View.GONE);
            }
        });
        // The load-more listener is set on every call. It calls back into this method, which
        // fetches page wikiPage next.
        idSrlWiki.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadWikiList();
            }
        });
    }

    /**
     * 获取冲稳保数量
     */
    private void loadRecommendCount() {
        // The user id is sent as a string, together with the current recommendMode and a constant
        // 1.
        ApiRequests.getRecommendSchoolCount(attachedContext, LoginManager.getInstance().getUserInfo().getId() + "", recommendMode, 1, new ResultCallback<BaseBean<RecommendSchoolNumBean>>() {
            @Override
            public void onSuccess(BaseBean<RecommendSchoolNumBean> response) {
                if (response != null) {
                    // Each count is shown with a 所 suffix, and the raw numbers are kept for the
                    // school-tab launches.
                    mTvChongNum.setText(response.getData().getChongci() + "所");
                    mTvWenNum.setText(response.getData().getWentuo() + "所");
                    mTvBaoNum.setText(response.getData().getBaodi() + "所");
                    chongCount = response.getData().getChongci();
                    wenCount = response.getData().getWentuo();
                    baoCount = response.getData().getBaodi();
                    //上报数据
                    if(chongCount <5 || wenCount<5 ||baoCount<5){
                        LoginManager.getInstance().reportLoginEvent(attachedContext,"HomeFragment","2","首页推荐数量5所以下","冲_"+chongCount+"稳_"+wenCount+"保_"+baoCount);
                    }

                    // The three ints are added before the suffix is joined, because + runs left to
                    // right. For example, 3, 10 and 8 show "21所".
                    mTvAll.setText(response.getData().getChongci() + response.getData().getWentuo() + response.getData().getBaodi() + "所");
                }
            }

            @Override
            public void onError(ApiException apiException) {
                LogUtils.e("" + apiException.getMessage());
            }
        });
    }

    private void loadHomeData() {
        // Only the first group in the response is used. If that group has schools, they fill
        // zkList in place and the section is shown with the group's name and description; if it
        // has none, the section is hidden. An empty response or an error leaves the section as it
        // was.
        ApiRequests.getDoubleHighColleges(attachedContext, new ResultCallback<BaseBean<List<IndexDoubleBean>>>() {
            @Override
            public void onError(ApiException apiException) {

            }

            @Override
            public void onSuccess(BaseBean<List<IndexDoubleBean>> response) {
                if (response != null && !response.getData().isEmpty()) {
                    IndexDoubleBean bean = response.getData().get(0);
                    if(bean.getArr().size()>0){
                        zkList.clear();
                        zkList.addAll(bean.getArr());
                        zkAdapter.notifyDataSetChanged();
                        mLlZk.setVisibility(View.VISIBLE);
                        mTvHomeZkName.setText(bean.getName());
                        mTvHomeZkDesc.setText(bean.getDesc());
                    }else {
                        mLlZk.setVisibility(View.GONE);
                    }
                }
            }
        });
        
        // Each response replaces the central groups as a whole. Errors leave the current cards in
        // place.
        ApiRequests.getCentralColleges(attachedContext, new ResultCallback<BaseBean<List<IndexCenterBean>>>() {
            @Override
            public void onError(ApiException apiException) {

            }

            @Override
            public void onSuccess(BaseBean<List<IndexCenterBean>> response) {
                if (response != null) {
                    centerList.clear();
                    centerList.addAll(response.getData());
                    schoolTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        // The first wiki page loads together with these two requests, not after them.
        loadWikiList();
    }

    /**
     * This is the double-high section container. loadHomeData shows or hides it depending on
     * whether the first group has schools.
     */
    @BindView(R.id.id_ll_zk)
    LinearLayout mLlZk;

    /**
     * 根据用户token获取用户基本信息
     */
    private void loadUserInfo() {
        // The fetched profile is saved only when its id is positive and its province is non-empty,
        // and only then is the header redrawn from that saved copy. Errors are only logged.
        ApiRequests.getUserInfoByToken(attachedContext, new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> response) {
                if (response != null) {
                    if (response.getData().getId() > 0 && !TextUtils.isEmpty(response.getData().getProvince())) {
                        LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(response.getData()));
                        showUserInfo();
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                LogUtils.e("getUserInfoByToken====" + apiException.getMessage());
            }
        });

        // The counts are requested at once, without waiting for the profile response, so they use
        // the user id already in the cache.
        loadRecommendCount();
    }

    /**
     * 展示用户信息
     */
    private void showUserInfo() {
        UserInfoBean userInfoBean = LoginManager.getInstance().getUserInfo();
        mTvProvince.setText(userInfoBean.getProvince());
        // With no xuanke value the score line ends with the subject. For example, score 600 shows
        // as "600分 " followed by the subject, or by the xuanke text when there is one.
        if(TextUtils.isEmpty(userInfoBean.getXuanke())){
            mTvScore.setText(userInfoBean.getScore() + "分 " + userInfoBean.getSubject());
        }else {
            mTvScore.setText(userInfoBean.getScore() + "分 "  + userInfoBean.getXuanke());
        }
        mTvBatch.setText(userInfoBean.getBatch());
        // The rank is shown with a 名 suffix.
        mTvPosition.setText(userInfoBean.getRank() + "名");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, the status bar is reset to fully transparent before
        // the base handling runs.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarAlpha(0f)
                    .init();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the profile and the recommendation counts, so edits made on other
        // screens appear on return.
        loadUserInfo();
    }

}
