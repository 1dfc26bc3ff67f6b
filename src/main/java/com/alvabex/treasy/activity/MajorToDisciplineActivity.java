/*
 * Shows majors for the chosen education level and opens a major's recommended colleges when a row
 * is tapped. initPresenter builds the adapter over mDatas, attaches it and runs the first
 * loadMajors; initData then wires the level radio group and item clicks, and relies on mAdapter
 * already existing. Changing the level empties mDatas, resets the header labels and reloads the
 * list. The filter popup is built on first use, and mIsUpdateTitle is shared between the level
 * handler and the popup's dismiss callback to decide whether popup titles are copied back to the
 * header.
 */
package com.alvabex.treasy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.SimpleCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.MajorBean;
import com.alvabex.treasy.bean.MajorToCollegesBean;
import com.alvabex.treasy.weight.CustomPartShadowPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.ClickThrottle;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 专业搜索门类
 */
public class MajorToDisciplineActivity extends BaseActivity {

    /**
     * Backing list of the adapter. It is changed in place with clear and addAll followed by
     * notifyDataSetChanged, so the adapter must keep seeing this same instance, which final
     * guarantees.
     */
    public final List<MajorBean> mDatas = new ArrayList<>();

    @BindView(R.id.id_rv_majors)
    public RecyclerView mRvMajors;
    @BindView(R.id.rg_major)
    public RadioGroup radioGroup;

    @BindView(R.id.all_subjects)
    public TextView allSubjects;
    @BindView(R.id.popular_majors)
    public TextView popularMajors;

    /**
     * Level sent with every list request. Only "本科" or "专科" is ever assigned, and it starts as
     * "本科".
     */
    public String mLevel = "本科";

    /**
     * Stays null until the select-major row is first tapped and is reused afterwards, which is why
     * onLevelChecked checks it for null.
     */
    public CustomPartShadowPopupView mPopupView;
    /**
     * Read by the popup's onDismiss. false marks the next dismiss as caused by a level switch, so
     * the titles are not copied; the callback then sets it back to true.
     */
    public boolean mIsUpdateTitle = true;

    public CommonAdapter mAdapter;

    /**
     * 启动方法
     *
     * @param context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MajorToDisciplineActivity.class));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_to_discipline;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onLevelChecked(group, checkedId));
        // mAdapter is created in initPresenter, so this line needs initPresenter to have run
        // first.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDatas directly, because the adapter shows one row per element
                // of that list.
                String majorCode = mDatas.get(position).getSp_code();
                // Fetches the tapped major's introduction and recommended colleges, then either
                // shows a toast or opens MajorToCollegesActivityV2 with the code and the
                // recommendation count.
                ApiRequests.getMajorRecommendColleges(MajorToDisciplineActivity.this, 1, majorCode, new ResultCallback<BaseBean<MajorToCollegesBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any request failure shows the same toast as a major that has no
                        // introduction.
                        ToastUtils.showShort("暂无介绍");
                    }

                    @Override
                    public void onSuccess(BaseBean<MajorToCollegesBean> bean) {
                        // The two placeholder texts and the empty string all count as having no
                        // introduction. The chain assumes that data, special and is_what are
                        // non-null.
                        if (bean.getData().getSpecial().getIs_what().equals("暂无介绍") || bean.getData().getSpecial().getIs_what().equals("暂无数据") || bean.getData().getSpecial().getIs_what().equals("")) {
                            ToastUtils.showShort("暂无介绍");
                            return;
                        }
                        List<MajorToCollegesBean.RecommendBean> recommendList = bean.getData().getRecommend();
                        // A null recommend list passes a count of 0; a list of 5 entries passes 5.
                        int size = 0;
                        if (recommendList != null) {
                            size = recommendList.size();
                        }
                        MajorToCollegesActivityV2.start(MajorToDisciplineActivity.this, majorCode, size);
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        mAdapter = new CommonAdapter<MajorBean>(this, R.layout.rv_item_three_major, mDatas) {

            @Override
            public void convert(ViewHolder holder, MajorBean bean, int position) {
                // The first line joins the third-level name and the code, for example "A-B". The
                // second line joins the first-level and second-level names.
                holder.setText(R.id.id_tv_major_name, bean.getSpname3() + "-" + bean.getSp_code());
                holder.setText(R.id.id_tv_major_belong, bean.getSpname1() + "-" + bean.getSpname2());
                holder.setText(R.id.id_tv_year, bean.getLimit_year());
                // A null or empty degree is shown as "-".
                if (TextUtils.isEmpty(bean.getDegree())) {
                    holder.setText(R.id.id_tv_xuewei, "-");
                } else {
                    holder.setText(R.id.id_tv_xuewei, bean.getDegree());
                }
            }
        };

        mRvMajors.setAdapter(mAdapter);

        // The first load runs only after the adapter is attached, so its results land in a list
        // that is already displayed.
        loadMajors();
    }

    public String getEducationLevel() {
        return mLevel;
    }

    public final void loadMajors() {

        // The category keyword is chosen from the level: "本科" requests "计算机类", and any other level
        // requests "电子信息类".
        String majorTypeToCategory = mLevel.equals("本科") ? "计算机类" : "电子信息类";
        ApiRequests.getMajorList(this, mLevel, 3, majorTypeToCategory, new ResultCallback<BaseBean<List<MajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MajorBean>> bean) {
                LogUtils.d(bean);
                if (bean.getData() != null) {
                    // Results are appended to whatever mDatas already holds, so a caller that
                    // wants a fresh list must clear it first, as onLevelChecked does.
                    mDatas.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Errors are ignored and the current list stays as it is.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Replaces the list with the majors matching the given keyword at the current level.
     */
    public void loadMajorsByKeyword(String subject) {
        ApiRequests.getMajorList(this, mLevel, 3, subject, new ResultCallback<BaseBean<List<MajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MajorBean>> bean) {
                // The list is cleared before the null check, so a response without data still
                // discards the previous entries.
                mDatas.clear();
                if (bean.getData() != null) {
                    mDatas.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public boolean isShouldSyncTitles() {
        return mIsUpdateTitle;
    }

    private void onLevelChecked(RadioGroup group, int checkedId) {
        // A visible popup is dismissed first. mIsUpdateTitle is set to false beforehand, so
        // onDismiss leaves the header labels untouched.
        if (mPopupView != null) {
            boolean visible = mPopupView.isShow();
            if (visible) {
                mIsUpdateTitle = false;
                mPopupView.dismiss();
            }
        }
        // The checked-change listener also fires for changes made in code. Only a change on a
        // button that is pressed, meaning a user touch, goes on to reload.
        if (!group.findViewById(checkedId).isPressed()) {
            return;
        }
        // The old level's rows are removed right away, so they do not stay on screen while the new
        // list loads.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();

        // Any checked id other than rb_ben is treated as "专科".
        if (checkedId == R.id.rb_ben) {
            mLevel = "本科";
        } else {
            mLevel = "专科";
        }

        // The header labels go back to their defaults because the popup's selections are reset
        // just below.
        allSubjects.setText("全部选科");
        popularMajors.setText("热门专业");

        if (mPopupView != null) {
            mPopupView.clearLists();
        }

        loadMajors();
    }

    @OnClick({R.id.id_iv_back, R.id.linear_search, R.id.linear_select_major})
    @SuppressLint("NonConstantResourceId")
    public void OnClick(View v) {
        // Taps that ClickThrottle rejects are dropped, in addition to the debouncing applied by
        // the binding.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_iv_back:
                finish();
                break;
            case R.id.linear_search:
                startActivity(new Intent(this, ComprehensiveSearchActivity.class));
                break;
            case R.id.linear_select_major:
                showSelectMajorPopup(v);
                break;
        }
    }

    public final void showSelectMajorPopup(View v) {
        // The popup is built once and anchored to the view of the first tap; later taps show the
        // same instance.
        if (mPopupView == null) {
            mPopupView = (CustomPartShadowPopupView) new XPopup.Builder(MajorToDisciplineActivity.this)
                        .atView(v)
                        .hasShadowBg(Boolean.FALSE)
                        .enableDrag(false)
                        .dismissOnTouchOutside(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView basePopupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView basePopupView) {
                            // A dismiss caused by switching the level must not copy the popup's titles back
                            if (isShouldSyncTitles()) {
                                // The dismissed popup is the CustomPartShadowPopupView passed to
                                // asCustom, so its chosen titles can be read back from it.
                                CustomPartShadowPopupView bottomPopupView = (CustomPartShadowPopupView) basePopupView;
                                allSubjects.setText(bottomPopupView.getAllSubjects());
                                popularMajors.setText(bottomPopupView.getPopularMajors());
                            } else {
                                // Resetting the flag lets later dismissals made by the user copy
                                // the titles again.
                                mIsUpdateTitle = true;
                            }
                        }
                    })
                        .asCustom(new CustomPartShadowPopupView(this));
        }
        mPopupView.show();
    }
}
