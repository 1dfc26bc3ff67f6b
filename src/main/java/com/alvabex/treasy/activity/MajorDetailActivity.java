/*
 * Shows one major's details. start() puts a string parameter in the intent and initParams reads it
 * back. initPresenter then wraps the scroll view in a PageLoader, shows its loading state and
 * passes the parameter to loadMajorDetail.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;

import loading.ItemClickListener;
import loading.PageLoader;

/**
 * 专业详细信息页
 */

public class MajorDetailActivity extends BaseActivity {
  /**
   * Intent key shared by start and initParams; both must use it for the parameter to arrive.
   */
  private static final String ARG_PARAMS  = "arg_params";
  @BindView(R.id.tv_kecheng) public TextView tvKecheng;
  @BindView(R.id.tv_xiuye_year) public TextView tvXiuyeYear;
  @BindView(R.id.tv_xuewei) public TextView tvXuewei;
  @BindView(R.id.id_scrollView) public NestedScrollView scrollView;
  @BindView(R.id.linear_no_data) public LinearLayout linearNodata;
  @BindView(R.id.tv_introduce) public TextView mTVInTroduce;
  @BindView(R.id.tv_people) public TextView   mTvPeople;
  @BindView(R.id.tv_future) public TextView   mTvFuture;
  @BindView(R.id.tv_nannv) public TextView    mTvNanNv;
  @BindView(R.id.tv_wenli) public TextView   mTvWenli;
  public PageLoader scrollHelper;
  public String       param;

  public static void start(Context context, String param) {
    Intent starter = new Intent(context, MajorDetailActivity.class);
    starter.putExtra(ARG_PARAMS, param);
    context.startActivity(starter);
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    immersionBar.titleBar(toolbar)
        .statusBarAlpha(0f)
        .init();
  }

  @Override public void initData() {

  }

  @Override public void initParams() {
    // This is null when the activity is launched with an intent that lacks this extra, i.e. not
    // through start().
    param = getIntent().getStringExtra(ARG_PARAMS);
  }

  @Override
  public void initPresenter() {
    // The click listener does nothing, so tapping the loader's states has no effect.
    scrollHelper = PageLoader.wrap(scrollView, new ItemClickListener() {
      @Override public void onClick(View v) {
      }
    });
    scrollHelper.showLoading();
    //加载专业详情
    loadMajorDetail(param);
  }

  public final void loadMajorDetail(String id){

  }
  @Override
  public int getLayoutId() {
    return R.layout.activity_major_detail;
  }
}
