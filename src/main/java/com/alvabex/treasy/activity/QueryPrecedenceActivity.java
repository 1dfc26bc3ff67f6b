/*
 * Shows a score-rank table for the logged-in user: for a chosen year, level and subject, it lists
 * each score with its per-score count and running total, plus the user's own figures.
 * initPresenter first wires the table and the subject tabs, then fetches the filter options. Their
 * success handler picks a default year, subject and level from the user's profile and issues the
 * first rank query. After that, the subject tabs, the year dialog and the level dialog each
 * overwrite one of the shared selectedYear, selectedKm and selectedLevel fields and call
 * querySeats again, which replaces the table rows. A PageLoader around the table switches between
 * loading, empty and content states.
 */
package com.alvabex.treasy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SeatBean;
import com.alvabex.treasy.bean.SeatOptionBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.SelectDefaultDialog;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

public class QueryPrecedenceActivity extends BaseActivity {

    @BindView(R.id.rv_f_r_w)
    public RecyclerView rvFRW;
    @BindView(R.id.tv_tf_num)
    public TextView tvTfNum;
    @BindView(R.id.tv_wcqj)
    public TextView tvWcqj;
    @BindView(R.id.m_cj)
    public TextView mCj;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sl_year)
    public TextView tvSlYear;
    @BindView(R.id.tv_sl_level)
    public TextView tvSlLevel;
    @BindView(R.id.rv_l_h_r_w)
    public RecyclerView rvLHRW;

    /**
     * Both adapters keep references to the lists below. Those lists are therefore changed in place
     * and followed by notifyDataSetChanged, never reassigned.
     */
    public CommonAdapter kmAdapter;
    public CommonAdapter seatAdapter;
    /**
     * Filled once from the filter response. yearList and levelList feed the selection dialogs, and
     * kmList backs the subject tabs.
     */
    public ArrayList yearList = new ArrayList();
    public ArrayList levelList = new ArrayList();
    public ArrayList kmList = new ArrayList();


    public List<SeatBean.ArrBean> seatList = new ArrayList<>();
    /**
     * Current query filters. They start empty, are set by the filter response, and then change
     * through taps and dialog choices. Every querySeats call in this class passes these three
     * together with userId and score.
     */
    public String selectedYear = "";
    public String selectedLevel = "";
    public String selectedKm = "";
    /**
     * Read from the login manager once, when the activity object is built, so later queries keep
     * using these values.
     */
    public String userId = String.valueOf(LoginManager.getInstance().getUserInfo().getId());
    public String score = String.valueOf(LoginManager.getInstance().getUserInfo().getScore());

    /**
     * Wraps the table list to swap it with loading and empty views. It is set in initPresenter
     * before any request starts, and the callbacks rely on that.
     */
    public PageLoader loader;

    public static void start(Context from) {
        Intent intent = new Intent(from, QueryPrecedenceActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_precedence;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();
    }

    @Override
    public void initParams() {

        // The header joins score, subject and xuanke with two spaces between each, so a score of
        // 600 shows as "600  <subject>  <xuanke>".
        int score = LoginManager.getInstance().getUserInfo().getScore();
        String xuanke = LoginManager.getInstance().getUserInfo().getXuanke();
        String province = LoginManager.getInstance().getUserInfo().getProvince();

        mCj.setText(score + "  " + LoginManager.getInstance().getUserInfo().getSubject() + "  " + xuanke);
        tvTitle.setText(province +"一分一段");
    }

    @Override
    public void initPresenter() {
        //加载动画
        loader = PageLoader.wrap(rvFRW, new ItemClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Loading is shown before the filter request, so the table stays hidden until the first
        // rank query answers. The click listener given to the loader does nothing.
        loader.showLoading();

        rvFRW.setLayoutManager(new LinearLayoutManager(this));
        seatAdapter = new CommonAdapter<SeatBean.ArrBean>(this, R.layout.item_query_precedence, seatList) {


            @SuppressLint("ResourceAsColor")
            @Override
            public void convert(ViewHolder holder, SeatBean.ArrBean arrBean,final int position) {
                //分数
                TextView totalPoints = (TextView) holder.getView(R.id.total_points);
                //本段人数
                TextView peopleNum = (TextView) holder.getView(R.id.people_num);
                //累计排位人数
                TextView peopleNumAll = (TextView) holder.getView(R.id.people_all);

                totalPoints.setText(arrBean.getScore() + "");
                peopleNum.setText(arrBean.getNum() + "");
                peopleNumAll.setText(arrBean.getTotal() + "");

                LinearLayout layout = holder.getView(R.id.ll_layout);
                // Rows alternate backgrounds: positions 1, 3 and 5 get the tinted color, while 0,
                // 2 and 4 get white. Both branches set a background because recycled row views
                // keep whatever was set before.
                if (position % 2 != 0) {
                    layout.setBackground(getDrawable(R.color.FFF3F7FA));
                } else {
                    layout.setBackground(getDrawable(R.color.white));
                }
            }
        };
        rvFRW.setAdapter(seatAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLHRW.setLayoutManager(layoutManager);
        kmAdapter = new CommonAdapter<String>(this, R.layout.item_query_km, kmList) {
            @Override
            public void convert(ViewHolder holder, String km,final int position) {

                TextView km_name = (TextView) holder.getView(R.id.tv_km);

                km_name.setText(km);

                ShadowLayout shadowLayout = (ShadowLayout) holder.getView(R.id.id_sl_down);

                // Once a tab has been tapped, only the tapped position is highlighted and every
                // other tab is reset to the grey, normal style.
                if(selectedPosition!=-1){
                    if(position==selectedPosition){
                        shadowLayout.setVisibility(View.VISIBLE);
                        km_name.setTextColor(ContextCompat.getColor(QueryPrecedenceActivity.this, R.color.c1071F5));
                        km_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else {
                        shadowLayout.setVisibility(View.GONE);
                        km_name.setTextColor(ContextCompat.getColor(QueryPrecedenceActivity.this, R.color.c949494));
                        km_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }else {

                    // Before any tap, the highlight comes from the profile. For subject "综合", a
                    // tab is highlighted when the xuanke string contains its name. It is also
                    // highlighted when the province is found in the fixed province string, which
                    // highlights every tab. For any other subject, only the tab equal to the
                    // subject is highlighted. Several tabs can therefore be highlighted at once;
                    // for example, xuanke "物理,化学" highlights both the 物理 and 化学 tabs.
                    UserInfoBean userInfo = LoginManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        if (userInfo.getSubject().equals("综合")) {
                            if (userInfo.getXuanke().contains(km)) {
                                shadowLayout.setVisibility(View.VISIBLE);
                                km_name.setTextColor(ContextCompat.getColor(QueryPrecedenceActivity.this, R.color.c1071F5));
                                km_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else {
                                if("天津、北京，山东，上海，海南，浙江".contains(userInfo.getProvince())){
                                    shadowLayout.setVisibility(View.VISIBLE);
                                    km_name.setTextColor(ContextCompat.getColor(QueryPrecedenceActivity.this, R.color.c1071F5));
                                    km_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }else {
                                    shadowLayout.setVisibility(View.GONE);
                                    km_name.setTextColor(ContextCompat.getColor(QueryPrecedenceActivity.this, R.color.c949494));
                                    km_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                }
                            }
                        } else {
                            if (userInfo.getSubject().equals(km)) {
                                shadowLayout.setVisibility(View.VISIBLE);
                                km_name.setTextColor(ContextCompat.getColor(QueryPrecedenceActivity.this, R.color.c1071F5));
                                km_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else {
                                shadowLayout.setVisibility(View.GONE);
                                km_name.setTextColor(ContextCompat.getColor(QueryPrecedenceActivity.this, R.color.c949494));
                                km_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            }
                        }
                    }

                }
            }
        };
        rvLHRW.setAdapter(kmAdapter);
        // A tap stores the subject and starts the query. It then records the position and redraws
        // all tabs, so the earlier highlight is cleared.
        kmAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedKm = kmList.get(position).toString();
                querySeats(userId, selectedYear, selectedKm, selectedLevel, score);
                selectedPosition = position;
                kmAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Every other filter depends on this response. On error the table shows the empty state
        // and no rank query is made.
        ApiRequests.getScoreRankFilters(this, new ResultCallback<BaseBean<SeatOptionBean>>() {
            @Override
            public void onError(ApiException error) {
                loader.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean<SeatOptionBean> optionBean) {
                if (optionBean != null) {
                    yearList.addAll(optionBean.getData().getYear());
                    levelList.addAll(optionBean.getData().getLevel());
                    kmList.addAll(optionBean.getData().getKm());
                    // The first year and the first subject are the defaults. The subject is then
                    // replaced from the profile below.
                    selectedYear = optionBean.getData().getYear().get(0);
                    selectedKm = optionBean.getData().getKm().get(0);
                    // Resetting the tapped position returns the tabs to profile-based
                    // highlighting.
                    selectedPosition=-1;
                    kmAdapter.notifyDataSetChanged();

                    UserInfoBean userInfo = LoginManager.getInstance().getUserInfo();

                    ///判断科目
                    if (userInfo != null) {
                        // For subject "综合", provinces found in the fixed string are queried under
                        // "综合" itself. Elsewhere the first entry of the comma-separated xuanke is
                        // used, so "物理,化学,生物" gives "物理". Any other subject is queried under its
                        // own name.
                        if (userInfo.getSubject().equals("综合")) {
                            if("天津、北京，山东，上海，海南，浙江".contains(userInfo.getProvince())){
                                selectedKm="综合";
                            }else {
                                String[] split = userInfo.getXuanke().split(",");
                                selectedKm = split[0];
                            }
                        } else {
                            selectedKm = userInfo.getSubject();
                        }
                    }

                    // For provinces found in this string, the level is matched against the user's
                    // batch. Each level name contained in the batch overwrites the previous pick,
                    // so the last match wins; for example, levels [本科, 专科] with batch "本科批" give
                    // 本科. With no match, or for any other province, the first level is used.
                    if(" 北京、上海，天津".contains(userInfo.getProvince())){
                        for (int j = 0; j < optionBean.getData().getLevel().size(); j++) {
                            if (userInfo.getBatch().contains(optionBean.getData().getLevel().get(j))) {
                                selectedLevel = optionBean.getData().getLevel().get(j);
                            }
                        }
                        if (TextUtils.isEmpty(selectedLevel)) {
                            selectedLevel = optionBean.getData().getLevel().get(0);
                        }
                    }else {
                        selectedLevel = optionBean.getData().getLevel().get(0);
                    }

                    // The first rank query runs only after all three filters are set. The year and
                    // level labels are updated after the request starts.
                    querySeats(userId, selectedYear, selectedKm, selectedLevel, score);

                    tvSlYear.setText("" + selectedYear);
                    tvSlLevel.setText("" + selectedLevel);

                } else {
                    loader.showEmpty();
                }
            }
        });
    }

    /**
     * -1 means no subject tab has been tapped since the filters last loaded. Otherwise it holds
     * the tapped adapter position.
     */
    public int selectedPosition=-1;

    private void querySeats(String userId, String selectedYear, String selectedKm, String selectedLevel, String score ) {
        // The usage event is labelled with the current field values joined by underscores, in the
        // form year_subject_level_score.
        LoginManager.getInstance().reportLoginEvent(this, "QueryPrecedenceActivity", "2", "查位次-详情", this.selectedYear+"_"+this.selectedKm+"_"+this.selectedLevel+"_"+this.score);
        ApiRequests.getEnrollChance(this, userId, selectedYear, selectedKm, selectedLevel, score, new ResultCallback<BaseBean<SeatBean>>() {
            @Override
            public void onError(ApiException error) {
                loader.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean<SeatBean> bean) {
                // Only a non-empty list replaces the table and the user's own figures. An empty
                // list shows the empty state, while seatList keeps the previous rows.
                if (bean != null) {
                    if (bean.getData().getArr().size() > 0) {
                        seatList.clear();
                        // The top summary shows even_num with a "人" suffix and the seating_sec
                        // range taken from my_seating.
                        tvTfNum.setText(bean.getData().getMy_seating().getEven_num() + "人");
                        tvWcqj.setText(bean.getData().getMy_seating().getSeating_sec() + "");
                        List<SeatBean.ArrBean> arr = bean.getData().getArr();
                        seatList.addAll(arr);
                        seatAdapter.notifyDataSetChanged();
                        loader.showContent();
                    } else {
                        loader.showEmpty();
                    }
                } else {
                    loader.showEmpty();
                }
            }
        });
    }

    @OnClick({R.id.sl_sel_type,//层次
            R.id.sl_sel_year,//年份
            R.id.rv_f_r_w,
    })
    public void OnClick(View v) {
        // Throttled clicks are dropped before the switch. A click on the table list falls through
        // to default and does nothing.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.sl_sel_type:
                SelectDefaultDialog seldialog = new SelectDefaultDialog(this, "请选择", levelList, selectedLevel);
                seldialog.show();
                // The listener is attached after show, and the chosen level then goes through
                // onLevelSelected.
                seldialog.setOnSelectListener((s -> onLevelSelected(s)));
                break;
            case R.id.sl_sel_year:
                SelectDefaultDialog selcj = new SelectDefaultDialog(this, "请选择年份", yearList, selectedYear);
                selcj.show();
                selcj.setOnSelectListener((s -> onYearSelected(s)));
                break;
            default:
                break;
        }
    }
    /**
     * Each choice updates one filter and reruns the query with the other two unchanged, then
     * refreshes its label.
     */
    private void onYearSelected(String s) {
        selectedYear = s;
        querySeats(userId, selectedYear, selectedKm, selectedLevel, score);
        tvSlYear.setText("" + selectedYear);
    }

    private void onLevelSelected(String s) {
        selectedLevel = s;
        querySeats(userId, selectedYear, selectedKm, selectedLevel, score);
        tvSlLevel.setText("" + selectedLevel);
    }

}
