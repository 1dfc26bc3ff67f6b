/*
 * Shows the admission-probability detail for one school, fetched for the logged-in user. The
 * school id arrives as an intent extra in initParams. initPresenter sets up a loading overlay and
 * two adapters over lists it owns, then starts one request whose callback fills those lists and
 * the school header. The logged-in user's own details are written to their views at once, without
 * waiting for the response. Tapping the school row opens that school's detail screen, as long as
 * an id was supplied.
 */
package com.alvabex.treasy.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.TestAdmissionProbabilityBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.NestedScrollViewX;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import app.util.ClickThrottle;
import app.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

import transform.ImageTransform;

/**
 * View fields are filled by the generated binding class before initPresenter reads them, since
 * that method uses mScroll, the RecyclerViews and topLl directly.
 */
public class TestAdmissionProbabilityDetailActivity extends BaseActivity {
    @BindView(R.id.id_tv_name)
    public TextView mTvName;
    @BindView(R.id.id_rv_head)
    public RecyclerView mRvHead;
    @BindView(R.id.id_rv_bottom)
    public RecyclerView mRvBottom;
    @BindView(R.id.id_iv_headimg)
    public ImageView mIvHeadimg;
    @BindView(R.id.id_school_iv)
    public ImageView mIvSchool;
    @BindView(R.id.id_tv_tag)
    public TextView mTvTag;
    @BindView(R.id.id_tv_province)
    public TextView mTvProvince;
    @BindView(R.id.id_tv_year)
    public TextView mTvYear;
    @BindView(R.id.id_ns_scroll)
    public NestedScrollViewX mScroll;
    @BindView(R.id.id_tv_user_bk)
    public TextView idTvUserBk;
    @BindView(R.id.id_tv_user_xk)
    public TextView idTvUserXk;
    @BindView(R.id.top_ll)
    public LinearLayout topLl;

    /**
     * Read from the "schoolId" intent extra; it is sent to the request as-is and parsed as an int
     * only when the school row is tapped.
     */
    public String schoolId;
    public CommonAdapter headAdapter;
    public CommonAdapter bottomAdapter;
    /**
     * The adapters keep these list instances, so rows must be added to the lists themselves,
     * followed by notifyDataSetChanged.
     */
    public List<TestAdmissionProbabilityBean.BottomArrBean> bottomList = new ArrayList<>();
    public List<TestAdmissionProbabilityBean.HeaderArrBean> headerList = new ArrayList<>();
    public PageLoader statusLayout;
    /**
     * Holds the logo URL from the latest successful response.
     */
    public String schoolLogo;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();
    }

    @Override
    public void initParams() {
        // Returns null if the extra is missing, which the click handler checks before parsing.
        schoolId = getIntent().getStringExtra("schoolId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_admission_probability_detail;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.id_rl_shcool})
    public void OnClick(View v) {
        // Drops taps that ClickThrottle rejects, on top of the debouncing done by the binding's
        // listener.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_rl_shcool:
                // Skips null or empty ids; Integer.parseInt still throws NumberFormatException if
                // the id is not a decimal number.
                if (!TextUtils.isEmpty(schoolId)) {
                    SchoolDetailActivityV1.launch(this, Integer.parseInt(schoolId), 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {
        // Wraps the scroll view so it can switch between loading, empty and content states; the
        // retry click listener has an empty body.
        statusLayout = PageLoader.wrap(mScroll, new ItemClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Stays on loading until the request callback picks empty or content.
        statusLayout.showLoading();
        headAdapter = new CommonAdapter<TestAdmissionProbabilityBean.HeaderArrBean>(this, R.layout.rv_item_head_probability, headerList) {

            @Override
            public void convert(ViewHolder holder, TestAdmissionProbabilityBean.HeaderArrBean item, int position) {
                holder.setText(R.id.id_tv_school_name, item.getName());
                holder.setText(R.id.id_tv_info, item.getInfo());
                // the probability text is shown split into its first two and next two characters
                String probability = item.getProbability();
                // The probability string needs at least four characters, or substring throws; for
                // example "ABCD" shows "AB" on top and "CD" below.
                holder.setText(R.id.id_tv_fx_top, probability.substring(0, 2));
                holder.setText(R.id.id_tv_fx_down, probability.substring(2, 4));
                holder.setText(R.id.id_tv_advice, item.getText());

            }
        };
        mRvHead.setAdapter(headAdapter);
        bottomAdapter = new CommonAdapter<TestAdmissionProbabilityBean.BottomArrBean>(this, R.layout.rv_item_bottom_probability, bottomList) {
            @Override
            public void convert(ViewHolder holder, TestAdmissionProbabilityBean.BottomArrBean item, int position) {
                LogUtils.e(item.getName());
                holder.setText(R.id.id_tv_bottom_name, item.getName());
                RecyclerView mRvBottomMajor = (RecyclerView) holder.getView(R.id.id_tv_probability_major);
                // A new inner adapter over a fresh copy of this item's rows is made on every bind,
                // so recycled rows show only the current item's majors.
                List<TestAdmissionProbabilityBean.BottomArrBean.ArrBean> list = new ArrayList<>();
                list.addAll(item.getArr());
                mRvBottomMajor.setAdapter(new CommonAdapter<TestAdmissionProbabilityBean.BottomArrBean.ArrBean>(TestAdmissionProbabilityDetailActivity.this, R.layout.rv_item_bottom_major_probability, list) {
                    @Override
                    public void convert(ViewHolder holder, TestAdmissionProbabilityBean.BottomArrBean.ArrBean item, int position) {
                        holder.setText(R.id.id_tv_bottom_major_name, item.getSpname());
                        holder.setText(R.id.id_tv_bottom_major_probability, item.getMin() + "");
                        holder.setText(R.id.id_tv_bottom_major_plan_num, item.getMin_section() + "");
                        // Rows alternate colour: positions 0, 2, 4 get cFEFFFE and positions 1, 3,
                        // 5 get cF9FAF9.
                        if (position % 2 != 0) {
                            holder.getConvertView().setBackgroundColor(ContextCompat.getColor(TestAdmissionProbabilityDetailActivity.this, R.color.cF9FAF9));
                        } else {
                            holder.getConvertView().setBackgroundColor(ContextCompat.getColor(TestAdmissionProbabilityDetailActivity.this, R.color.cFEFFFE));
                        }
                    }
                });
            }
        };
        mRvBottom.setAdapter(bottomAdapter);
        // The user id is turned into a string by concatenation, and getUserInfo must not return
        // null here or at the later read.
        ApiRequests.getAdmissionProbability(this, LoginManager.getInstance().getUserInfo().getId() + "", schoolId, new ResultCallback<BaseBean<TestAdmissionProbabilityBean>>() {

            @Override
            public void onError(ApiException error) {
                LogUtils.e(error.getMessage());
                // Any failure leaves the page on the empty state; the message is only logged.
                statusLayout.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean<TestAdmissionProbabilityBean> response) {
                if (response.getData() != null) {
                    statusLayout.showContent();
                    // Rows are appended to whatever the lists already hold, and both arrays must
                    // be non-null or addAll throws.
                    bottomList.addAll(response.getData().getBottom_arr());
                    headerList.addAll(response.getData().getHeader_arr());
                    // Hides the top section when there are no header rows, while the bottom list
                    // can still show.
                    if (headerList.size() <= 0) {
                        topLl.setVisibility(View.GONE);
                    }
                    headAdapter.notifyDataSetChanged();
                    bottomAdapter.notifyDataSetChanged();
                    schoolLogo = response.getData().getSchool().getLogo();
                    RequestOptions placeholderOptions = new RequestOptions().placeholder(R.drawable.loading);
                    // The 10 dp corner radius is converted to pixels so the rounding looks the
                    // same on every screen density.
                    RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(DimensionUtil.dpToPx(10)));
                    Glide.with(TestAdmissionProbabilityDetailActivity.this).load(response.getData().getSchool().getLogo()).apply(option).into(mIvHeadimg);
                    mTvName.setText(response.getData().getSchool().getName());
                    mTvProvince.setText(response.getData().getSchool().getProvince() + " " + response.getData().getSchool().getType_name() + " " + response.getData().getSchool().getNature_name());
                    mTvYear.setText(response.getData().getText());
                    // A custom target is used so the image becomes the view's background rather
                    // than its source drawable.
                    Glide.with(TestAdmissionProbabilityDetailActivity.this).load(response.getData().getSchool().getImgs()).apply(RequestOptions.bitmapTransform(new ImageTransform(14, 1)))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    mIvSchool.setBackground(drawable);
                                }
                            });
                    // Decides the final state, overriding the earlier showContent: empty when both
                    // arrays are empty, content otherwise.
                    if (response.getData().getBottom_arr().size() == 0 && response.getData().getHeader_arr().size() == 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                    // The activity title is set to the school name from the response.
                    setTitle(response.getData().getSchool().getName());
                } else {
                    statusLayout.showEmpty();
                }
            }
        });
        // Filled in straight away from the stored login, so these views show before the request
        // finishes.
        UserInfoBean userInfoBean = LoginManager.getInstance().getUserInfo();
        idTvUserBk.setText(userInfoBean.getBatch() + "");
        // Example layout: province, two spaces, subject joined directly to xuanke, two spaces,
        // then score.
        idTvUserXk.setText(userInfoBean.getProvince() + "  " + userInfoBean.getSubject() + userInfoBean.getXuanke() + "  " + userInfoBean.getScore());
    }
}
