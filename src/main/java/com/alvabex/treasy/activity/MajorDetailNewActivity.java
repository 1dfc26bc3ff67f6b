/*
 * Displays a detail page for the code passed in the launch intent. start stores the code as an
 * extra, initParams copies it into params, and initPresenter builds one adapter per list before
 * calling loadDetail. loadDetail requests the detail record, copies its text fields into views,
 * parses several JSON array strings into the backing lists and notifies each adapter, moving the
 * PageLoader between loading, error and content states. It also calls loadWiki, which fetches a
 * separate paged list of question entries, appends them to wikiList and registers itself as the
 * load-more handler. Every list here is only ever appended to.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.bean.MajorDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each RecyclerView is paired with a CommonAdapter and a list. The adapter keeps a reference to
 * that list, so rows are added to the list and the adapter is then notified; no list is ever
 * replaced.
 */
public class MajorDetailNewActivity extends BaseActivity {

    @BindView(R.id.tv_item1)
    public TextView tvItem1;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_hangye)
    public TextView tvHangye;
    @BindView(R.id.tv_item1_des)
    public TextView tvItem1Des;
    @BindView(R.id.tv_city_des)
    public TextView tvCityDes;
    @BindView(R.id.tv_hangye_des)
    public TextView tvHangyeDes;
    @BindView(R.id.rv_work_fenx)
    public RecyclerView rvWorksFenx;
    public CommonAdapter<JSONArray> worksFenxAdapter;
    public List<JSONArray> worksList = new ArrayList<>();
    @BindView(R.id.tv_avg_money)
    public TextView tvAvgMoney;
    @BindView(R.id.tv_xuqiu_years)
    public TextView tvXuqiuYears;
    @BindView(R.id.tv_xuqiu_percent)
    public TextView tvXuqiuPercent;
    @BindView(R.id.rv_demand_trend)
    public RecyclerView rvDemandTrend;
    public CommonAdapter<String> demandTrendAdapter;
    public List<String> demandTrendList = new ArrayList<>();
    @BindView(R.id.rv_citys)
    public RecyclerView rvCitys;
    public CommonAdapter<JSONArray> cityAdapter;
    public List<JSONArray> cityList = new ArrayList<>();
    @BindView(R.id.rv_industrys)
    public RecyclerView rvIndustrys;
    public CommonAdapter<JSONArray> industryAdapter;
    public List<JSONArray> industryList = new ArrayList<>();
    @BindView(R.id.rv_wages)
    public RecyclerView rvWages;
    public CommonAdapter<JSONArray> wageAdapter;
    public List<JSONArray> wageList = new ArrayList<>();
    @BindView(R.id.rv_experience)
    public RecyclerView rvExperience;
    public CommonAdapter<JSONArray> experienceAdapter;
    public List<JSONArray> experienceList = new ArrayList<>();
    @BindView(R.id.rv_education)
    public RecyclerView rvEducation;
    public CommonAdapter<JSONArray> educationAdapter;
    public List<JSONArray> educationList = new ArrayList<>();
    /**
     * Holds the code read from the arg_params extra in initParams and passed on to loadDetail.
     * loadWiki reads the extra again instead of using this field.
     */
    public String params;
    /**
     * Wraps scrollView so loadDetail can switch between loading, error and content states around
     * the detail request.
     */
    public PageLoader statusLayoutManager;
    @BindView(R.id.id_scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.tv_kecheng)
    public TextView tvKecheng;
    @BindView(R.id.tv_xiuye_year)
    public TextView tvXiuyeYear;
    @BindView(R.id.tv_xuewei)
    public TextView tvXuewei;
    @BindView(R.id.id_ll_bk)
    public LinearLayout idLlBk;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_bk)
    public RecyclerView rvBk;
    public CommonAdapter<EncyclopediaBean> wikiAdapter;
    public List<EncyclopediaBean> wikiList = new ArrayList<>();
    /**
     * Gives the next page number for loadWiki. It starts at 1 and is incremented after every
     * non-null response, even one with no entries, so each load-more asks for the following page.
     */
    public int page = 1;
    @BindView(R.id.linear_no_data)
    public LinearLayout linearNodata;
    @BindView(R.id.tv_relate_job_des)
    public TextView tv_relate_job_des;
    @BindView(R.id.linear_jiuye)
    public LinearLayout linearJiuye;
    @BindView(R.id.linear_yryq)
    public LinearLayout linearYryq;

    /**
     * Stores params under the key arg_params. initParams, initPresenter and loadWiki all read it
     * back under that same key.
     */
    public static void start(Context context, String params) {
        Intent starter = new Intent(context, MajorDetailNewActivity.class);
        starter.putExtra("arg_params", params);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_major_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Configures the inherited immersionBar with the toolbar as its title bar and a status bar
        // alpha of zero, then calls init to apply it.
        immersionBar.titleBar(toolbar).statusBarAlpha(0f).init();

    }

    @Override
    public void initParams() {
        // This must run before initPresenter, which passes this value straight to loadDetail.
        params = getIntent().getStringExtra("arg_params");

    }

    @Override
    public void initPresenter() {
        // Reports a page event with the activity name, fixed values and the raw arg_params extra
        // read again from the intent.
        LoginManager.getInstance().reportLoginEvent(this,
                "MajorDetailNewActivity",
                "2",
                "专业详情",
                getIntent().getStringExtra
                        ("arg_params"));
        // The click handler is empty, so tapping the wrapped status views starts no reload here.
        statusLayoutManager = PageLoader.wrap(scrollView, new ItemClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each row is a JSON array whose index 0 is shown as the label and index 1 as an amount
        // that may carry a K suffix.
        worksFenxAdapter = new CommonAdapter<JSONArray>(this,
                R.layout.rv_item_work_fenx,
                worksList) {
            @Override
            public void convert(ViewHolder holder, JSONArray array, int position) {
                try {
                    holder.setText(R.id.tv_zhiwei, array.getString(0));
                    String str = array.getString(1);
                    // Both the full-width and the regular yen sign are stripped, so either form
                    // yields the same text.
                    str = str.replace("￥", "").replace("¥", "");
                    // Only K or k values are rescaled and get a yen sign back. For example, "¥12K"
                    // becomes "12", then 12000f, then "¥12,000". A value such as "¥8000" stays as
                    // "8000" with no sign. A W suffix is not handled in this list.
                    if (str.contains("K") || str.contains("k")) {
                        try {
                            float data = Float.valueOf(str
                                    .replace("K", "")
                                    .replace("k", "")) * 1000;

                            str = "¥" + formatNumber(data);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                    holder.setText(R.id.tv_xinzi, str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // The layout is not resized by adapter updates, which lets RecyclerView skip re-measuring
        // when notifyDataSetChanged is called.
        rvWorksFenx.setHasFixedSize(true);
        rvWorksFenx.setAdapter(worksFenxAdapter);

        demandTrendAdapter = new CommonAdapter<String>(this,
                R.layout.rv_item_demand_trend,
                demandTrendList) {
            @Override
            public void convert(ViewHolder holder, String str, int position) {
                ((TextView) holder.getView(R.id.tv_text)).setText(str);
                // The row icon is chosen by whether the text contains 长 or 下.
                if (str.contains("长")) {
                    holder.setImageResource(R.id.img_status, R.drawable.major_up);
                } else if (str.contains("下")) {
                    holder.setImageResource(R.id.img_status, R.drawable.major_down);
                } else {
                    // Resource 0 clears the icon, so a recycled holder does not keep the icon of a
                    // row it showed before.
                    holder.setImageResource(R.id.img_status, 0);
                }
            }
        };

        rvDemandTrend.setAdapter(demandTrendAdapter);

        cityAdapter = new CommonAdapter<JSONArray>(this,
                R.layout.rv_item_major_newdetail_table,
                cityList) {
            @Override
            public void convert(ViewHolder holder, JSONArray array, int position) {
                // Positions 0 to 2 get the first color and every later row the second, so the top
                // three ranks stand out.
                holder.setTextColor(R.id.tv_no,
                        Color.parseColor(
                                position < 3 ? "#FF7200" : "#323232"));
                // The rank is shown as a one-based number, so position 0 shows "1".
                holder.setText(R.id.tv_no, position + 1 + "");
                try {
                    holder.setText(R.id.tv_text, array.getString(0));
                    holder.setText(R.id.tv_num, array.getString(1));
                    // Row arrays need at least three entries. A shorter array throws
                    // JSONException, which leaves the remaining fields of that holder unchanged.
                    holder.setText(R.id.tv_ptext, array.getString(2));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        // One divider instance is created here and added to both the city list and the industry
        // list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_list_divider4));

        rvCitys.addItemDecoration(dividerItemDecoration);

        rvCitys.setHasFixedSize(true);
        rvCitys.setAdapter(cityAdapter);

        industryAdapter = new CommonAdapter<JSONArray>(this,
                R.layout.rv_item_major_newdetail_table,
                industryList) {
            @Override
            public void convert(ViewHolder holder, JSONArray array, int position) {
                holder.setTextColor(R.id.tv_no,
                        Color.parseColor(
                                position < 3 ? "#FF7200" : "#323232"));
                holder.setText(R.id.tv_no, position + 1 + "");
                try {
                    holder.setText(R.id.tv_text, array.getString(0));
                    holder.setText(R.id.tv_num, array.getString(1));
                    holder.setText(R.id.tv_ptext, array.getString(2));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        rvIndustrys.addItemDecoration(dividerItemDecoration);
        rvIndustrys.setHasFixedSize(true);
        rvIndustrys.setAdapter(industryAdapter);

        wageAdapter = new CommonAdapter<JSONArray>(this,
                R.layout.rv_item_yongren_yaoqiu,
                wageList) {
            @Override
            public void convert(ViewHolder holder, JSONArray array, int position) {
                try {
                    holder.setText(R.id.tv_text, array.getString(0));
                    String str = array.getString(1);
                    holder.setText(R.id.tv_ptext, str);
                    // The percent text is truncated to an int for the bar. For example, "35.7%"
                    // becomes "35.7", then 35.7f, then progress 35.
                    holder.setProgress(R.id.id_progress,
                            (int) Float.valueOf(str.replace("%", "")).floatValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    holder.setProgress(R.id.id_progress, 0);
                }

            }
        };

        rvWages.setHasFixedSize(true);
        rvWages.setAdapter(wageAdapter);

        experienceAdapter = new CommonAdapter<JSONArray>(this,
                R.layout.rv_item_yongren_yaoqiu,
                experienceList) {
            @Override
            public void convert(ViewHolder holder, JSONArray array, int position) {
                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.id_progress);
                // This layout is shared with the wage list, so the drawable is set on every bind
                // to give experience rows their own bar style. The percent is parsed the same way
                // as for wages.
                progressBar.setProgressDrawable(
                        ContextCompat.getDrawable(MajorDetailNewActivity.this,
                                R.drawable.shape_experience_progress_drawable));
                try {
                    holder.setText(R.id.tv_text, array.getString(0));
                    String str = array.getString(1);
                    holder.setText(R.id.tv_ptext, str);
                    progressBar.setProgress((int) Float.valueOf(str.replace("%", "")).floatValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    progressBar.setProgress(0);
                }

            }
        };

        rvExperience.setHasFixedSize(true);
        rvExperience.setAdapter(experienceAdapter);

        educationAdapter = new CommonAdapter<JSONArray>(this,
                R.layout.rv_item_yongren_yaoqiu,
                educationList) {
            @Override
            public void convert(ViewHolder holder, JSONArray array, int position) {
                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.id_progress);
                // The education rows set their own drawable on each bind for the same
                // shared-layout reason.
                progressBar.setProgressDrawable(
                        ContextCompat.getDrawable(MajorDetailNewActivity.this,
                                R.drawable.shape_education_progress_drawable));
                try {
                    holder.setText(R.id.tv_text, array.getString(0));
                    String str = array.getString(1);
                    holder.setText(R.id.tv_ptext, str);
                    progressBar.setProgress((int) Float.valueOf(str.replace("%", "")).floatValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    progressBar.setProgress(0);
                }

            }
        };

        rvEducation.setHasFixedSize(true);
        rvEducation.setAdapter(educationAdapter);
        //知道
        wikiAdapter = new CommonAdapter<EncyclopediaBean>(this,
                R.layout.home_item_wiki, wikiList) {

            @Override
            public void convert(ViewHolder holder, EncyclopediaBean encyclopediaBean, int
                    position) {
                // Each entry shows content_1 as the title, an optional answer, and its like and
                // browse counts.
                holder.setText(R.id.id_tv_title, encyclopediaBean.getContent_1());
                TextView textView = (TextView) holder.getView(R.id.id_tv_content);
                // An empty answer hides the content view. The else branch makes it visible again,
                // because holders are recycled between rows.
                if (encyclopediaBean.getAnswer().isEmpty()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(encyclopediaBean.getAnswer() + "");
                }

                holder.setText(R.id.id_tv_num, encyclopediaBean.getLike_num() + "人赞同 · " +
                        encyclopediaBean.getBrowse_num() +
                        "人浏览过");
            }
        };
        wikiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes wikiList directly because it is the same list the adapter
                // displays.
                EncyclopediaBean encyclopediaBean = wikiList.get(position);
                int id = encyclopediaBean.getId();
                String content_1 = encyclopediaBean.getContent_1();
                // Opens GptActivity with the entry's id and title text, tagged with this
                // activity's name as the source.
                GptActivity.launch(MajorDetailNewActivity.this, "MajorDetailNewActivity", content_1, id);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The question list gets a vertical LinearLayoutManager here. It is also the list that
        // paging appends to.
        rvBk.setLayoutManager(new LinearLayoutManager(this));
        rvBk.setAdapter(wikiAdapter);


        // Runs last, so every adapter already exists when the response fills the lists.
        loadDetail(params);

    }


    /**
     * Formats with grouping and no fraction digits, using the default locale's symbols. For
     * example, 12345.6f becomes "12,346" with the default half-even rounding.
     */
    public final String formatNumber(float data) {
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(data);
    }

    /**
     * Shows the loading state, then fills all views from one detail response. It starts loadWiki
     * at the same time, without waiting for this request.
     */
    public final void loadDetail(String majorCode) {
        statusLayoutManager.showLoading();
        ApiRequests.getMajorDetail(this, majorCode, new ResultCallback<BaseBean<MajorDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                statusLayoutManager.showError();
            }

            @Override
            public void onSuccess(BaseBean<MajorDetailBean> data) {
                // A response without data shows the error state and returns before any view or
                // list is touched.
                if (null == data.getData()) {
                    statusLayoutManager.showError();
                    return;
                }
                if (scrollView != null) {
                    scrollView.setVisibility(View.VISIBLE);
                }
                // All parsing shares one try block. A malformed array stops every later list and
                // skips the notify calls, yet showContent below still runs.
                try {
                    tvItem1.setText(data.getData().getPro_rank_item1());
                    tvItem1Des.setText(data.getData().getPro_rank_item1_des());
                    tvCity.setText(data.getData().getPro_rank_item2());
                    tvCityDes.setText(data.getData().getPro_rank_item2_des());
                    tvHangye.setText(data.getData().getPro_rank_item3());
                    tvHangyeDes.setText(data.getData().getPro_rank_item3_des());
                    // An empty average is skipped, so tvAvgMoney keeps its layout text.
                    if (!TextUtils.isEmpty(data.getData().getJob_money_avg())) {

                        String str = data.getData().getJob_money_avg();
                        // Unlike the job rows, no yen sign is added back here. For example,
                        // "¥1.5W" becomes "1.5W", then 15000f, then "15,000", and "9k" becomes
                        // "9,000".
                        str = str.replace("￥", "").replace("¥", "");
                        try {
                            if (str.contains("K") || str.contains("k")) {
                                float amount = Float.valueOf(str
                                        .replace("K", "")
                                        .replace("k", "")) * 1000;

                                str = formatNumber(amount);
                            } else if (str.contains("W") || str.contains("w")) {
                                str = formatNumber(Float.valueOf(str.replace("W", "")
                                        .replace("w", "")) * 10000);
                            }
                        } catch (NumberFormatException e) {
                            // If parsing fails, the stripped text is shown unchanged.
                            e.printStackTrace();
                        }
                        tvAvgMoney.setText(str);
                    }
                    tvXuqiuPercent.setText(data.getData().getJob_need_growth_name());
                    tvXuqiuYears.setText(data.getData().getJob_need_growth_times());

                    tvKecheng.setText(data.getData().getPro_des_kecheng());
                    tvXiuyeYear.setText(data.getData().getPro_des_nianxian());
                    tvXuewei.setText(data.getData().getPro_des_xuewei());
                    String relateJobDes = data.getData().getRelate_job_des();
                    // Missing related-job text hides the whole linearJiuye block instead of
                    // showing an empty view.
                    if (!TextUtils.isEmpty(relateJobDes)) {
                        tv_relate_job_des.setText(relateJobDes);
                    } else {
                        linearJiuye.setVisibility(View.GONE);
                    }

                    // Each entry of this string is itself an array, which is stored whole and read
                    // by index in worksFenxAdapter.
                    JSONArray jsonArray = new JSONArray(data.getData()
                            .getJob_money_list());
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        worksList.add(jsonArray.getJSONArray(i));
                    }

                    // These entries are plain strings, so getString is used rather than
                    // getJSONArray.
                    JSONArray growthArray = new JSONArray(data.getData()
                            .getJob_need_year_speed());
                    int growthSize = growthArray.length();
                    for (int i = 0; i < growthSize; i++) {
                        demandTrendList.add(growthArray.getString(i));
                    }

                    JSONArray cityArray = new JSONArray(data.getData()
                            .getJob_a());
                    int citySize = cityArray.length();
                    for (int i = 0; i < citySize; i++) {
                        cityList.add(cityArray.getJSONArray(i));
                    }

                    JSONArray industryArray = new JSONArray(data.getData()
                            .getJob_b());
                    int industrySize = industryArray.length();
                    for (int i = 0; i < industrySize; i++) {
                        industryList.add(industryArray.getJSONArray(i));
                    }

                    JSONArray wagesArray = new JSONArray(data.getData()
                            .getHr_gongzi());
                    int wagesSize = wagesArray.length();
                    for (int i = 0; i < wagesSize; i++) {
                        wageList.add(wagesArray.getJSONArray(i));
                    }

                    JSONArray experienceArray = new JSONArray(data.getData()
                            .getHr_jingyan());
                    int experienceSize = experienceArray.length();
                    for (int i = 0; i < experienceSize; i++) {
                        experienceList.add(experienceArray.getJSONArray(i));
                    }

                    JSONArray educationArray = new JSONArray(data.getData()
                            .getHr_xueli());
                    int educationSize = educationArray.length();
                    for (int i = 0; i < educationSize; i++) {
                        educationList.add(educationArray.getJSONArray(i));
                    }

                    // linearYryq is hidden only when all three lists are empty. If any one has
                    // rows, the whole block stays visible.
                    if (wageList.size() == 0
                            && experienceList.size() == 0 &&
                            educationList.size() == 0) {
                        linearYryq.setVisibility(View.GONE);
                    }
                    // Sets the activity title from the record's name.
                    setTitle(data.getData().getPro_name());
                    // The lists were filled without notifications, so each adapter must be told to
                    // rebind here or the rows will not appear.
                    if (worksFenxAdapter != null) {
                        worksFenxAdapter.notifyDataSetChanged();
                    }
                    if (demandTrendAdapter != null) {
                        demandTrendAdapter.notifyDataSetChanged();
                    }
                    if (cityAdapter != null) {
                        cityAdapter.notifyDataSetChanged();
                    }
                    if (industryAdapter != null) {
                        industryAdapter.notifyDataSetChanged();
                    }
                    if (wageAdapter != null) {
                        wageAdapter.notifyDataSetChanged();
                    }
                    if (experienceAdapter != null) {
                        experienceAdapter.notifyDataSetChanged();
                    }
                    if (educationAdapter != null) {
                        educationAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Any parsing error is only printed. Lists that were already filled stay
                    // filled, and the rest stay empty.
                    e.printStackTrace();
                }

                // This is reached after both success and a JSON failure, but not after the
                // null-data return above.
                statusLayoutManager.showContent();
            }
        });
        // This is called right after the detail request is sent, so the two requests run side by
        // side.
        loadWiki();
    }

    /**
     * Fetches one page of question entries for the current code. It is called again from the
     * load-more listener it installs.
     */
    public final void loadWiki() {
        //知道
        int uid = LoginManager.getInstance().getUserInfo().getId();
        // This local variable shadows the params field and reads the extra from the intent again.
        String params = getIntent().getStringExtra("arg_params");

        // An empty code or the literal text "null" returns early. That also skips registering the
        // load-more listener below, so paging never starts.
        if (params.isEmpty() || params.equals("null"))
            return;
        // Sends the current page, the user id and the code, with the other arguments fixed.
        ApiRequests.pollAnswers(this,
                page,
                uid,
                4,
                params,
                "",
                5,
                new ResultCallback<BaseBean<List<EncyclopediaBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.e(e.getMessage() + "");

                        if (null != srlRefresh) {
                            // The load-more spinner is stopped on both paths, so the refresh
                            // layout does not stay in its loading state.
                            srlRefresh.finishLoadMore();
                        }

                        // An error hides the whole question section, even if earlier pages were
                        // already shown.
                        idLlBk.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseBean<List<EncyclopediaBean>> data) {
                        if (null != srlRefresh) {
                            srlRefresh.finishLoadMore();
                        }
                        if (data != null) {
                            LogUtils.e("数据" + GsonUtils.toJson(data));
                            // page advances before the entries are checked, so an empty page still
                            // moves paging forward.
                            page++;
                            if (data.getData() != null) {
                                // An empty page hides the whole question section only while no
                                // questions are shown yet.
                                if (data.getData().size() < 1 && wikiList.isEmpty()) {
                                    idLlBk.setVisibility(View.GONE);
                                } else {
                                    wikiList.addAll(data.getData());
                                    if (null != wikiAdapter) {
                                        wikiAdapter.notifyDataSetChanged();
                                    }
                                    if (null != srlRefresh) {
                                        srlRefresh.finishLoadMore();
                                    }

                                }
                            }
                        }

                    }
                });

        // Each call sets the listener again, replacing the previous one, so every load-more
        // gesture calls loadWiki once.
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadWiki();
            }
        });
    }

}
