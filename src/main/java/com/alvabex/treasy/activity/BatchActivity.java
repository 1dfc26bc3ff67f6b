/*
 * Shows a province's score lines grouped by year, each group a card holding a nested list of rows,
 * and lets the user filter by year and province or share a snapshot. initPresenter wraps the list
 * in a PageLoader, builds the two-level adapter over batchList and starts the first load for the
 * logged-in user's province. Every later filter choice goes back through loadBatchData. A
 * successful response replaces batchList and yearList in place, so the adapter and the year dialog
 * both read the latest data. Clicks on the two filters and the share button all pass through
 * OnClick, which opens a dialog or captures the share layout.
 */
package com.alvabex.treasy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.BatchBean;
import com.alvabex.treasy.weight.SelectProvinceDialog;
import com.alvabex.treasy.weight.SelectYearDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.util.BitmapUtils;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

// 省批次页面
public class BatchActivity extends BaseActivity {

    @BindView(R.id.ll_batch_sel_year)
    public LinearLayout llBatchSelYear;
    @BindView(R.id.ll_batch_sel_province)
    public LinearLayout llBatchSelProvince;
    @BindView(R.id.rv_batch_item)
    public RecyclerView rvBatchItem;
    @BindView(R.id.tv_batch_year)
    public TextView tvBatchYear;
    @BindView(R.id.tv_batch_province)
    public TextView tvBatchProvince;
    @BindView(R.id.id_rl_share)
    public RelativeLayout idRlShare;
    @BindView(R.id.id_share_layout)
    public LinearLayout idShareLayout;

    /**
     * Switches the list area between loading, error and content; it is created in initPresenter,
     * and the loadBatchData callbacks call it.
     */
    public PageLoader stateLayout;
    /**
     * Empty until the user picks a province; onYearSelected falls back to the user's own province
     * while it is empty.
     */
    public String selectedProvince = ""; // 选择的省份
    public String selectedYear = ""; // 选择的年份
    public CommonAdapter adapter;
    /**
     * The adapter holds this list as its data, so loadBatchData clears and refills this same
     * instance instead of reassigning it.
     */
    public List<BatchBean.ArrBean> batchList = new ArrayList<>();
    /**
     * Years from the last successful response, handed to SelectYearDialog; empty until a load
     * succeeds.
     */
    public List<String> yearList = new ArrayList<>();

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        stateLayout = PageLoader.wrap(rvBatchItem, new ItemClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Shown before any request starts, then replaced by showContent or showError in the load
        // callbacks.
        stateLayout.showLoading();
        rvBatchItem.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BatchBean.ArrBean>(this, R.layout.item_batch_layout, batchList) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void convert(ViewHolder holder, BatchBean.ArrBean arrBean, int position) {
                TextView tvTitle = (TextView) holder.getView(R.id.rv_batch_title);
                // The title is the year and the province joined with no separator.
                tvTitle.setText(arrBean.getYear()+arrBean.getProvince());
                RecyclerView rvBatch = (RecyclerView) holder.getView(R.id.rv_batch);
                rvBatch.setLayoutManager(new LinearLayoutManager(BatchActivity.this));
                // Each outer row gets a new layout manager and inner adapter over that group's
                // data list, looked up by position in batchList, which is the same group as
                // arrBean.
                CommonAdapter widthAdapter = new CommonAdapter<BatchBean.ArrBean.DataBean>(BatchActivity.this ,R.layout.item_batch_layout_item, batchList.get(position).getData()) {
                    @Override
                    public void convert(ViewHolder holder, BatchBean.ArrBean.DataBean dataBean, int position) {
                        TextView tvBatchItemName = (TextView) holder.getView(R.id.tv_batch_item_name);
                        TextView tvBatchItemNameType = (TextView) holder.getView(R.id.tv_batch_item_name_type);
                        TextView tvBatchItemScore = holder.getView(R.id.tv_batch_item_score);
                        TextView tvBatchItemDiff = holder.getView(R.id.tv_batch_item_diff);
                        tvBatchItemName.setText(dataBean.getName()+"");
                        tvBatchItemNameType.setText(dataBean.getType_name()+"");
                        tvBatchItemScore.setText(dataBean.getScore()+"");
                        // The diff text picks the colour: "-" or "0" stay neutral in c333333, a
                        // negative number such as "-3" shows as is in c11AD68, and any other value
                        // is parsed as positive, so "5" becomes "+5" in cEE382C.
                        if (dataBean.getDiff().equals("-")||dataBean.getDiff().equals("0")){
                            tvBatchItemDiff.setText(dataBean.getDiff()+"");
                            tvBatchItemDiff.setTextColor(ContextCompat.getColor(BatchActivity.this, R.color.c333333));
                        }else if(Integer.parseInt(dataBean.getDiff())<0){
                            tvBatchItemDiff.setTextColor(ContextCompat.getColor(BatchActivity.this, R.color.c11AD68));
                            tvBatchItemDiff.setText(dataBean.getDiff()+"");
                        }else{
                            tvBatchItemDiff.setTextColor(ContextCompat.getColor(BatchActivity.this, R.color.cEE382C));
                            tvBatchItemDiff.setText("+" + dataBean.getDiff());
                        }
                    }
                };
                rvBatch.setAdapter(widthAdapter);
            }
        };
        rvBatchItem.setAdapter(adapter);
        // The first load sends an empty year with the user's stored province, matching the labels
        // set just below.
        loadBatchData("", LoginManager.getInstance().getUserInfo().getProvince());
        // 默认显示全部年份和用户所在省份
        tvBatchYear.setText("全部");
        tvBatchProvince.setText(LoginManager.getInstance().getUserInfo().getProvince());
    }

    private void onYearSelected(String year) {
        selectedYear = year;
        tvBatchYear.setText(selectedYear+"");
        // selectedProvince is still empty if only the year has changed, so the province used by
        // the initial load is kept.
        loadBatchData(selectedYear, TextUtils.isEmpty(selectedProvince) ? LoginManager.getInstance().getUserInfo().getProvince() : selectedProvince);
    }

    private void onProvinceSelected(String province) {
        selectedProvince = province;
        tvBatchProvince.setText(province+ "");
        // selectedYear may still be empty here, which repeats the initial load's year.
        loadBatchData(selectedYear, selectedProvince);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BatchActivity.class));
    }


    public final void loadBatchData(String selectedYea, String selectedProvinc) {
        LoginManager.getInstance().reportLoginEvent(this, "BatchActivity", "2", "省批次-详情", selectedYear+"_"+selectedProvince);
        ApiRequests.getProvinceControlLine(this, LoginManager.getInstance().getUserInfo().getId()+"", selectedYea, selectedProvinc, new ResultCallback<BaseBean<BatchBean>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e(e.getMessage()+"");
                stateLayout.showError();
            }

            @Override
            public void onSuccess(BaseBean<BatchBean> response) {
                // A missing response or an empty group list shows the error state and leaves the
                // old rows in batchList.
                if (response == null || response.getData().getArr().size() <= 0) {
                    stateLayout.showError();
                } else {
                    batchList.clear();
                    batchList.addAll(response.getData().getArr());
                    adapter.notifyDataSetChanged();

                    // The year list is refreshed from the same response, so the year dialog offers
                    // the years this query returned.
                    yearList.clear();
                    List<String> data = response.getData().getYear();
                    yearList.addAll(data);
                    stateLayout.showContent();
                }

            }
        });
    }

    @OnClick({R.id.id_rl_share, R.id.ll_batch_sel_province, R.id.ll_batch_sel_year})
    public void OnClick(View v) {
        // Rapid repeat taps are dropped before any dialog opens or any share starts.
        if (!ClickThrottle.allowClick()) return;
        switch (v.getId()) {
            case R.id.ll_batch_sel_year:
                // The dialog gets the current year to preselect and the years from the last load;
                // its callback reloads through onYearSelected.
                SelectYearDialog years = new SelectYearDialog(this, selectedYear, yearList);
                years.show();
                years.setListener(year -> onYearSelected(year));
                break;
            case R.id.ll_batch_sel_province:
                // Preselects 北京 until a province has been picked.
                SelectProvinceDialog provinceDialog = new SelectProvinceDialog(this, TextUtils.isEmpty(selectedProvince) ? "北京" : selectedProvince);
                provinceDialog.show();
                provinceDialog.setListener(province -> onProvinceSelected(province));
                break;
            case R.id.id_rl_share:
                // Captures the share layout as it is drawn at tap time and hands the bitmap to
                // shareBitmap.
                Bitmap bitmap = BitmapUtils.viewToBitmap(idShareLayout);
                shareBitmap(bitmap);
                break;
        }
    }

    public final void shareBitmap(Bitmap bitmap) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The bitmap is saved to the shared image store under a title built from the current time;
        // a null path means the insert failed, and the method returns without sharing.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), null);
        if (path == null) return;
        Uri uri = Uri.parse(path);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // A chooser lets the user pick the app that receives the image URI.
        startActivity(Intent.createChooser(shareIntent, "title"));
    }

}
