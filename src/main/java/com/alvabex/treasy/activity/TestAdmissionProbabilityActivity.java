/*
 * Drives a screen that lists schools with admission-probability entries, under a header showing
 * the user's score, province, batch, subject initials and rank. onResume fetches the remaining
 * count and the user profile, then reloads page 1 of the general list. Typing a keyword switches
 * paging to a separate search counter. Both loaders write into the one schoolList that backs the
 * adapter, so each change is followed by notifyDataSetChanged. onLoadMore picks general or search
 * paging by whether the search box is empty when the user scrolls to the bottom.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ResidueNumBean;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.LabelsView;
import com.alvabex.treasy.weight.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.config.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.util.AppUtils;
import app.util.ClickThrottle;

/**
 * 查录取率
 */

public class TestAdmissionProbabilityActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_batch)
    public TextView tvBatch;
    @BindView(R.id.tv_discipline)
    public TextView tvDiscipline;
    @BindView(R.id.tv_ranking)
    public TextView tvRanking;
    @BindView(R.id.admiss_rv)
    public RecyclerView rvAdmiss;

    @BindView(R.id.rl_no_data)
    public RelativeLayout noData;
    @BindView(R.id.ll_data)
    public LinearLayout llData;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.edit_search)
    public EditText mEtSearch;//搜索框

    /**
     * Built in initPresenter over schoolList itself, so the rows it shows are whatever that list
     * holds after the last notify.
     */
    public CommonAdapter<SchoolCCBean> adapter;
    /**
     * Shared by the general and search loaders; which rows it holds depends on which request
     * cleared it last.
     */
    public List<SchoolCCBean> schoolList = new ArrayList<>();
    /**
     * Next page of the general list; onResume resets it to 1 and onLoadMore increments it before
     * fetching.
     */
    public int page = 1;
    /**
     * Next page of the search results, kept apart from page; set to 1 for each new search and
     * increments only while the search box has text.
     */
    public int searchPage=1;

    public LoadingDialog loadingDialog;

    /**
     * Taken from the remaining-count response; the adapter is refreshed after each update.
     */
    public int residueTimes;


    /**
     * Opens the screen with no extras, so it depends on no arguments.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TestAdmissionProbabilityActivity.class);
        context.startActivity(starter);
    }

    /**
     * Errors are ignored, so residueTimes keeps its earlier value (0 at first) when the request
     * fails.
     */
    public final void loadResidueNum() {
        ApiRequests.getAnalysisRemainingCount(this, new ResultCallback<BaseBean<ResidueNumBean>>() {
            @Override
            public void onSuccess(BaseBean<ResidueNumBean> data) {
                if (data.getData() != null) {
                    // The adapter is refreshed here so rows are re-bound after the count changes.
                    residueTimes=data.getData().getTimes();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }

    public final void loadUserInfo() {
        ApiRequests.getUserInfoByToken(this, new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onError(ApiException t) {
                LogUtils.e("getUserInfoByToken====" + t.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<UserInfoBean> result) {
                // The profile is stored only when it has a positive id and a non-empty province;
                // otherwise the stored profile and header stay as they were.
                if (result != null && result.getData() != null && result.getData().getId()>0 && !TextUtils.isEmpty(result.getData().getProvince()))  {
                    LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(result.getData()));
                    // showUserInfo reads the profile back from LoginManager, so it must run after
                    // saveUserInfo.
                    showUserInfo();//刷新header信息
                }
            }
        });
    }

    /**
     * Fetches page `page` of the general list: page 1 replaces the rows shown, later pages are
     * appended to them.
     */
    public final void loadSchools() {

        // Each onSuccess and onError path dismisses this dialog.
        loadingDialog.show();

        ApiRequests.getEnrollProbability(this, "1", page, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<SchoolCCBean>> data) {
                Log.d("TAG", "onSuccess: "+data.toString());

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // A non-empty page is added to schoolList; an empty page only ends the load-more
                // animation and leaves the shown rows in place.
                if (data.getData().size() > 0) {

                    if (schoolList != null){
                        // Example: onResume sets page to 1, so the rows are replaced; a scroll to
                        // the bottom makes page 2, and those rows go after the first ones.
                        if (page == 1) schoolList.clear();
                        schoolList.addAll(data.getData());
                    }
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore();
                    }
                    noData.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                }else {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore();
                    }

                    // The empty view appears only when no earlier page is held, so an empty later
                    // page keeps the rows already on screen.
                    if(schoolList == null || schoolList.size() == 0){
                        noData.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(ApiException t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }

                // On any error the empty view replaces the list, even when earlier pages are
                // already held.
                noData.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Mirrors loadSchools, but against the keyword query and the searchPage counter.
     */
    public final void searchSchools(String keyword) {

        loadingDialog.show();

        ApiRequests.queryEnrollChance(this, "1", keyword, searchPage, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<SchoolCCBean>> data) {
                // The text is read again when the response arrives; this local shadows the keyword
                // parameter, so the clear below follows the box's current text.
                String keyword = mEtSearch.getText().toString();
                Log.d("TAG", "onSuccess: "+data.toString());
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (data.getData().size() > 0) {

                    // Only the first page of a search clears the list, and only while the box has
                    // text. Example: searchPage 1 with general rows held replaces them with the
                    // hits; searchPage 2 appends.
                    if (schoolList != null && !TextUtils.isEmpty(keyword) && searchPage==1) {
                        schoolList.clear();
                    }

                    // Runs even when the clear above was skipped, so a response arriving after the
                    // box was emptied is appended to whatever rows are held.
                    schoolList.addAll(data.getData());

                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore();
                    }
                    noData.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                }else {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore();
                    }

                    // The empty view appears only when no rows at all are held; a search with no
                    // hits after a general list leaves those rows shown.
                    if(schoolList == null || schoolList.size() == 0){
                        noData.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(ApiException t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }

                noData.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
            }
        });
    }








    @Override
    public int getLayoutId() {
        return R.layout.activity_test_admission_probability;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        // This activity is the load-more listener, so scrolling to the bottom calls onLoadMore.
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initPresenter() {

        // Created before any loader runs; loadSchools and searchSchools call show() on it without
        // a null check.
        loadingDialog = new LoadingDialog(TestAdmissionProbabilityActivity.this, "加载中...");

        adapter = new CommonAdapter<SchoolCCBean>(this, R.layout.item_rv_admiss, schoolList) {
            @Override
            public void convert(ViewHolder holder, SchoolCCBean item, int position) {

                ImageView ivBadge = holder.getView(R.id.lineitem_badge);
                LabelsView labelsView = (LabelsView) holder.getView(R.id.lineitem_lable);
                // Tags are added in a fixed order: dual-class name, 985 text, 211 text, then the
                // two plan labels. Example: empty dual-class name, non-empty 211 text, qjjh 1 and
                // sgjh 0 give two labels, the 211 text first.
                List<String> tags = new ArrayList<>();
                if (!TextUtils.isEmpty(item.getDual_class_name())) {
                    tags.add(item.getDual_class_name());
                }
                if (!TextUtils.isEmpty(item.getF985())) {
                    tags.add(item.getF985());
                }
                if (!TextUtils.isEmpty(item.getF211())) {
                    tags.add(item.getF211());
                }
                if (item.getQjjh() == 1) {
                    tags.add("强基计划");
                }
                if (item.getSgjh() == 1) {
                    tags.add("双高计划");
                }
                labelsView.setLabels(tags);
                // The logo is loaded into the recycled badge view each time a row is bound, so a
                // reused row shows this item's image.
                Glide.with(TestAdmissionProbabilityActivity.this).load(item.getLogo()).into(ivBadge);
                // The dual-class name goes into the info line only when it is present, so no empty
                // segment appears between the separators.
                if (!TextUtils.isEmpty(item.getDual_class_name())) {
                    holder.setText(R.id.lineitem_name, item.getName())
                            .setText(R.id.id_tv_info,
                                    item.getProvince() +
                                            "  |  " + item.getDual_class_name() +
                                            "  |  " + item.getNature_name() +
                                            "  |  " + item.getType_name());
                } else {
                    holder.setText(R.id.lineitem_name, item.getName())
                            .setText(R.id.id_tv_info,
                                    item.getProvince() +
                                            "  |  " + item.getNature_name() +
                                            "  |  " + item.getType_name());
                }

                // Tapping the tag area opens the admission detail instead of the whole-item click
                // below.
                holder.getView(R.id.id_ll_tag).setOnClickListener(v -> openAdmissionDetail(item, v));
            }

            /**
             * 录取率
             */

            private void openAdmissionDetail(SchoolCCBean item, View v) {
                LoginManager.getInstance().reportLoginEvent(TestAdmissionProbabilityActivity.this,"TestAdmissionProbabilityActivity","1","录取率主页-测录取率详情","");
                // Passes the item's sid together with the fixed mode argument 2 and an empty
                // string.
                ExamAnalysisActivity.start(TestAdmissionProbabilityActivity.this, 2, item.getSid(), "");
            }
        };
        rvAdmiss.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                LoginManager.getInstance().reportLoginEvent(TestAdmissionProbabilityActivity.this,"TestAdmissionProbabilityActivity","1","录取率主页-学校详情","");
                // sid is a String that is parsed with Integer.parseInt, so a non-numeric sid
                // throws NumberFormatException when the row is tapped.
                SchoolDetailActivityV1.launchWithFlag(TestAdmissionProbabilityActivity.this, Integer.parseInt(schoolList.get(position).getSid()), 0, false);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showShort("请输入关键词");
                    } else {
                        LoginManager.getInstance().reportLoginEvent(TestAdmissionProbabilityActivity.this, "TestAdmissionProbabilityActivity", "1", "搜索按钮", "" + keyword);
                        // A new search starts at page 1, so the first response replaces the rows.
                        searchPage = 1;
                        searchSchools(keyword);
                    }

                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadResidueNum();
        loadUserInfo();
        // Returning to this screen always reloads page 1 of the general list, even if the search
        // box still holds a keyword; searchPage is not reset here.
        page = 1;
        loadSchools();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showUserInfo() {
        UserInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // Appending an empty string turns each value into a CharSequence, so a numeric value is
        // not taken as a string-resource id by setText(int), and null shows as the text "null".
        tvBatch.setText(userInfo.getBatch()+"");
        tvProvince.setText(userInfo.getProvince()+"");
        tvScore.setText(userInfo.getScore()+"");
        String subject=AppUtils.getUserSubjectInitials();
        tvDiscipline.setText(subject+"");
        tvRanking.setText(userInfo.getRank()+"");
    }

    @OnClick({R.id.id_ll_edit, R.id.iv_icon_search})
    public void OnClick(View view) {
        // Taps that ClickThrottle rejects are dropped before either branch runs.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_ll_edit:
                EditScoreActivityV2.launch(this);
                break;
             case R.id.iv_icon_search:  //搜索
                String keyword = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入关键词");
                } else {
                    // Same steps as the keyboard search action, so both entry points start a
                    // search at page 1.
                    LoginManager.getInstance().reportLoginEvent(this, "TestAdmissionProbabilityActivity", "1", "搜索按钮", "" + keyword);
                    searchPage = 1;
                    searchSchools(keyword);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The box's current text decides which counter advances; with an empty box the general
        // list keeps paging even after a search.
        String keyword = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            page += 1;
            loadSchools();
        } else {
            searchPage+=1;
            searchSchools(keyword);   //搜索
        }

    }
}
