/*
 * Shows one major's introduction and a paged list of colleges recommended for it, behind a login
 * and membership gate. start puts the major parameter and a school count into the intent;
 * initParams reads them back, initPresenter sets up visibility, creates the adapter and loads page
 * 1, and initData then attaches listeners to that adapter, so it needs initPresenter to have run
 * first. Each successful loadData appends one page to recommendList, which the adapter shares, and
 * onLoadMore asks for the next page. While the user is logged out or not a member, an overlay
 * shows and its button leads to login or the membership page; onResume rechecks that state.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.MajorToCollegesBean;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.alvabex.treasy.weight.textview.ShowAllSpan;
import com.alvabex.treasy.weight.textview.ShowAllTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.config.AppConfig;
import app.config.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.util.ClickThrottle;

public class MajorToCollegesActivityV2 extends BaseActivity implements OnLoadMoreListener{
    @BindView(R.id.id_tv_title)
    public TextView textView_title;
    /**
     * Read from the intent and passed unchanged to the recommend request and to
     * ProfessionalProfileActivity.
     */
    public String argParams;
    /**
     * Only used to decide whether the recommendation section is shown; 0, also the default when
     * the extra is missing, hides it.
     */
    public int schoolSize;

    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    //专业详情介绍
    @BindView(R.id.major_context_tv)
    public ShowAllTextView showTextView;
    //专业门类解读
    @BindView(R.id.class_context_tv)
    public TextView textView;

    /**
     * Number of the last page requested, starting at 1; onLoadMore raises it before the request
     * and a failed request lowers it again.
     */
    public int page = 1;

    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.tv_open_txt)
    public TextView tvOpenTxt;
    @BindView(R.id.linear_mohu)
    public LinearLayout linearMohu;
    /**
     * Set when the user is sent to login, so the next onResume refreshes the list once and clears
     * the flag.
     */
    public boolean needRefresh=false;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout fsSmart;

    /**
     * Created in initPresenter; initData calls it directly and would fail if it were still null.
     */
    public CommonAdapter adapter;
    /**
     * Shared by reference with the adapter, so addAll followed by notifyDataSetChanged is enough
     * to show a new page; the shown code only appends to it.
     */
    public List<MajorToCollegesBean.RecommendBean> recommendList = new ArrayList<>();

    @BindView(R.id.college_duo)
    public LinearLayout collegeDuo;
    @BindView(R.id.lin_tuij)
    public LinearLayout lintuij;
    @BindView(R.id.rll_tuij)
    public RelativeLayout rlltuij;
    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes when returning from the login screen, not on every resume.
        if(needRefresh){
            needRefresh=false;
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

        // Same gate as in initPresenter, except that here the list is never hidden; it is only
        // shown once the user is a member, e.g. after paying and coming back.
        if (!MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
            linearMohu.setVisibility(View.VISIBLE);
            tvOpen.setText("立即登录");
        } else {
            if (!LoginManager.getInstance().isVip()) {
                linearMohu.setVisibility(View.VISIBLE);
                tvOpen.setText("成为会员");
                // Records this label with LoginManager before the user can reach the payment page
                // from this screen.
                LoginManager.getInstance().setAuthHeader("意向专业-调起支付");
            } else{
                linearMohu.setVisibility(View.GONE);
                fsSmart.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void initData() {
        // The "show all" span on the introduction opens the full profile page for the same major
        // parameter.
        showTextView.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                ProfessionalProfileActivity.launch(MajorToCollegesActivityV2.this, argParams);
            }
        });

        // Logged-out users are reported and sent to login, with needRefresh set; logged-in users
        // are reported and sent to the membership page.
        tvOpen.setOnClickListener(v->{
            if (!MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {//未登录
                LoginManager.getInstance().reportLoginEvent(this, "MajorToCollegesActivityV2", "1", "专业介绍-登录", "");
                LoginActivityV2.launch(this,1);
                needRefresh=true;
            } else {
                LoginManager.getInstance().reportLoginEvent(this, "MajorToCollegesActivityV2", "1", "专业介绍-VIP", "");
                VipActivity.start(this, "ExamAnalysisActivity-专业介绍");
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Drops rapid repeated taps so one tap opens only one detail page.
                if (!ClickThrottle.allowClick()) {
                    return;
                }
                // Skips the tap while no recommendations are loaded; otherwise the row position
                // picks the college whose sid is opened.
                if(recommendList!=null&&recommendList.size()>0) {
                    SchoolDetailActivityV1.launch(MajorToCollegesActivityV2.this, recommendList.get(position).getSid(),0);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        // Both keys match the extras written by start.
        argParams = getIntent().getStringExtra("arg_params");
        schoolSize = getIntent().getIntExtra("school_size",0);
    }

    @Override
    public void initPresenter() {
        // With no schools the recommendation heading and list container are hidden, though the
        // request below still runs.
        if(schoolSize==0){
            rlltuij.setVisibility(View.GONE);
            lintuij.setVisibility(View.GONE);
        }else{
            rlltuij.setVisibility(View.VISIBLE);
            lintuij.setVisibility(View.VISIBLE);
        }

        // Load-more is the only paging trigger; this activity sets no pull-to-refresh listener.
        fsSmart.setOnLoadMoreListener(this);
        fsSmart.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this activity so its click callback can later read the title set by
        // the first page.
        adapter = new RecommendAdapter(MajorToCollegesActivityV2.this, this, R.layout.item_mojor_touniversity_all,recommendList);
        recyclerView.setAdapter(adapter);

        // Logged-out and non-member users see the overlay and the list is hidden; members see only
        // the list.
        if (!MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
            linearMohu.setVisibility(View.VISIBLE);
            tvOpen.setText("立即登录");
            fsSmart.setVisibility(View.GONE);
        } else {
            if (!LoginManager.getInstance().isVip()) {
                linearMohu.setVisibility(View.VISIBLE);
                tvOpen.setText("成为会员");
                fsSmart.setVisibility(View.GONE);
                LoginManager.getInstance().setAuthHeader("意向专业-调起支付");
            } else{
                linearMohu.setVisibility(View.GONE);
                fsSmart.setVisibility(View.VISIBLE);
            }
        }

        // Page 1 is requested whatever the gate state, so the introduction texts and title fill in
        // even while the list is hidden.
        page = 1;
        loadData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_to_colleges_v2;
    }


    /**
     * The extras written here are what initParams expects; params may be null and schoolSize
     * controls the recommendation section.
     */
    public static void start(Context context, String params,int schoolSize) {
        Intent starter = new Intent(context, MajorToCollegesActivityV2.class);
        starter.putExtra("arg_params",params);
        starter.putExtra("school_size",schoolSize);
        context.startActivity(starter);
    }

    public  void finishRefresh() {
        // fsSmart is set to null by unbind, so a response that arrives after that must not touch
        // it.
        if (fsSmart != null) {
            fsSmart.finishLoadMore();
        }
    }

    /**
     * Requests the page held in page and appends the result. On error a later page is stepped
     * back, the refresh state is ended, and the list stays unchanged.
     */
    public final void loadData(){
        ApiRequests.getMajorRecommendColleges(this,page,argParams,new ResultCallback<BaseBean<MajorToCollegesBean>>(){
            @Override
            public void onError(ApiException e) {
                Log.d("cwd", "onFail: " + e);
                // Example: a load-more from page 2 to 3 fails, page goes back to 2, and the next
                // load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
            }
            @Override
            public void onSuccess(BaseBean<MajorToCollegesBean> data) {
                LogUtils.d("data.getData().getRecommend().size()>>>>"+data.getData().getRecommend().size());
                LogUtils.d("page>>>>"+page);
                // Only the first page fills the introduction, the category text and the title;
                // later pages only add colleges.
                if(page==1){
                    String is_what = data.getData().getSpecial().getIs_what();
                    showTextView.setMyText(is_what);
                    String learn_what = data.getData().getSpecial().getLearn_what();
                    textView.setText(learn_what);
                    textView_title.setText(data.getData().getSpecial().getLevel3_name());
                }
                // Pages are appended, never replaced, so the list grows by one response per
                // successful request.
                recommendList.addAll(data.getData().getRecommend());
                adapter.notifyDataSetChanged();
                finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so loadData sends the new number, e.g. 1 becomes 2; the error
        // path undoes it.
        page++;
        loadData();
    }

    /**
     * Binds each recommended college into a row and turns a tap on its city view into a request
     * that opens a web detail page.
     */
    public static class RecommendAdapter extends CommonAdapter<MajorToCollegesBean.RecommendBean>{

        /**
         * Back reference used by SpecialtyCodeCallback to read the activity's current title.
         */
        MajorToCollegesActivityV2 activity;
        public RecommendAdapter(MajorToCollegesActivityV2 activity,Context context, int layoutId, List<MajorToCollegesBean.RecommendBean> datas) {
            super(context, layoutId, datas);
            this.activity = activity;;
        }

        @Override
        public void convert(ViewHolder holder, MajorToCollegesBean.RecommendBean s, int position) {
            holder.setText(R.id.id_tv_name, s.getName());
            // Joins three fields with a middle dot, e.g. province "A", level "B" and type "C" give
            // "A·B·C".
            holder.setText(R.id.id_tv_info, s.getProvince() + "·" + s.getLevel_name() + "·" + s.getType_name());
            CircleImageView imageLogo = (CircleImageView) holder.getView(R.id.id_ci_img);

            Picasso.get().load(s.getLogo()).into(imageLogo);

            ShadowLayout mIncTag = (ShadowLayout) holder.getView(R.id.id_sl_tag1);
            ShadowLayout sl2 = (ShadowLayout) holder.getView(R.id.id_sl_tag2);
            ShadowLayout sl3 = (ShadowLayout) holder.getView(R.id.id_sl_tag3);
            // Each of the three tags is shown only when its field is non-empty; rows are reused,
            // so both branches must set the visibility.
            if(TextUtils.isEmpty(s.getDual_class_name())){
                mIncTag.setVisibility(View.GONE);
            }else{
                mIncTag.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(s.getF985())){
                sl2.setVisibility(View.GONE);
            }else{
                sl2.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(s.getF211())){
                sl3.setVisibility(View.GONE);
            }else{
                sl3.setVisibility(View.VISIBLE);
            }
            // Only the view with id_tv_city starts the web page flow; a tap elsewhere on the row
            // goes to the item listener set in initData.
            holder.setOnClickListener(R.id.id_tv_city,v->onCollegeClick(s,v));
        }

        // Requests the H5 code, then opens the major detail page for this college
        private void onCollegeClick(MajorToCollegesBean.RecommendBean bean, View view) {
            // Shares the same throttle as the item listener, so a quick tap on both only acts
            // once.
            if (!ClickThrottle.allowClick()) {
                return;
            }
            ApiRequests.getH5Code(mContext, new SpecialtyCodeCallback(this, bean));
        }

        /**
         * Static, so it holds the adapter and the tapped bean only through its two fields, and
         * builds the detail URL once the code arrives.
         */
        private static class SpecialtyCodeCallback implements ResultCallback<BaseBean<String>> {
                private final  MajorToCollegesActivityV2.RecommendAdapter recommendAdapter;
                 private final MajorToCollegesBean.RecommendBean bean;

                public SpecialtyCodeCallback(MajorToCollegesActivityV2.RecommendAdapter recommendAdapter, MajorToCollegesBean.RecommendBean bean) {
                    this.recommendAdapter = recommendAdapter;
                    this.bean = bean;
                }

                @Override
                public void onSuccess(BaseBean<String> data) {
                    // A response without data opens nothing.
                    if (data.getData() == null)
                    {
                        return;
                    }

                    String code=data.getData();
                    // The province comes from the logged-in user's profile, not from the college.
                    String province = LoginManager.getInstance().getUserInfo().getProvince();

                    String spname;
                    // The title view is null once the activity is unbound; then nothing is opened.
                    if (recommendAdapter.activity.textView_title == null) {
                        return;
                    }else {
                        // The title text was set from the first page's level3 name, so a tap
                        // before that page arrives sends whatever the view showed.
                        spname=recommendAdapter.activity.textView_title.getText().toString().trim();
                    }

                    // Values are joined into the query as they are, in the order sid, spname,
                    // code, province, year, after the base URL from AppConfig.
                    String url = AppConfig.zyPageUrl
                            + "?sid=" + bean.getSid()
                            + "&spname=" + spname
                            + "&code=" + code
                            + "&province=" + province
                            + "&year=" + bean.getYear();

                    LogUtils.e("a>>>>>"+url);

                    // Opened with the adapter's context, which is the activity passed in
                    // initPresenter.
                    NormalWebActivity.start(recommendAdapter.mContext, url, "专业详情");
                }

                /**
                 * A failed code request is ignored, so the tap simply has no effect.
                 */
                @Override
                public void onError(ApiException e) {
                }

            }
    }



}
