/*
 * Lets the user enter or change their exam profile (province, subject track or chosen subjects,
 * score and rank) and sends it to the server. initPresenter fills the fields from the stored user
 * info. If no province is stored, it asks the IP address service for one instead. The province
 * config then sets maxScore and selectSub, and selectSub decides which subject panel is shown.
 * Changing province, subjects or track, or typing a three-character score, calls queryRank, which
 * fills rank, batch and minRank from the server. submitScore checks score and rank against those
 * bounds, and on acceptance saves the returned user info and leaves through finish or finishEdit.
 */
package com.alvabex.treasy.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.IpAddressBean;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.RankBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.LoadingDialog;
import com.alvabex.treasy.weight.SelectProvinceDialog;
import com.alvabex.treasy.weight.SelectSevenSubDialog;
import com.alvabex.treasy.weight.SelectThreeOneTwoSubDialog;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;
import app.dialog.CountLimitDialog;
import app.util.AppUtils;
import app.util.ClickThrottle;
import app.util.VolunteerFormManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The public fields below are shared state: click handlers, dialog listeners and network callbacks
 * all read and write them, so the last writer wins. For example, a rank reply that arrives after
 * the user edits the position box overwrites it.
 */
public class EditScoreActivity extends BaseActivity {

    /**
     * This icon and mIvOldWen are always switched as a pair, one set to the select drawable and
     * the other to unselect.
     */
    @BindView(R.id.id_iv_old_li)
    public ImageView mIvOldLi;
    @BindView(R.id.id_iv_old_wen)
    public ImageView mIvOldWen;
    @BindView(R.id.id_tv_province)
    public TextView mTvProvince;
    @BindView(R.id.id_tv_new_subject)
    public TextView mTvNewSubjects;
    @BindView(R.id.id_et_grade)
    public EditText mEtGrade;
    @BindView(R.id.id_et_position)
    public EditText mEtPostion;
    @BindView(R.id.id_ll_new_exam)
    public LinearLayoutCompat mLlNewExam;
    @BindView(R.id.id_ll_old_exam)
    public LinearLayoutCompat mLlOldExam;
    @BindView(R.id.id_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.id_ll_update_count)
    public LinearLayoutCompat mLlUpdateCount;
    @BindView(R.id.id_tv_update_count)
    public TextView mTvUpdateCount;
    /**
     * getmTvUpdateCountTip shows the per-user edit allowance text, chosen by VIP status in
     * initPresenter.
     */
    @BindView(R.id.id_tv_update_count_tip)
    public TextView getmTvUpdateCountTip;
    @BindView(R.id.id_toolbar)
    public Toolbar mToolbar;

    public String province = "北京";//用户所选择的省份 默认北京
    public String subjects = "物理,化学,生物";//用户所选择的科目 默认理科 ：3科
    public String subject = "综合";// 是文科、理科还是综合
    /**
     * Values outside 1 to 4 fall through every switch below and leave panel visibility unchanged.
     */
    public int selectSub = 1;//所支持科目的类别 1、4：七科选科 2：3+1+2 3：旧高考文理科
    /**
     * minScore is never reassigned here, while maxScore is replaced from the province config.
     */
    public int minScore = 100;//有效的最小分数
    public int maxScore = 750;//有效的最大分数
    public int score = 0;//分数
    /**
     * A rank of 0 or less means unknown, so initPresenter re-queries it instead of showing it.
     */
    public int rank = 0;//位次
    public boolean newUser = false;//是否是第一次填写志愿表
    /**
     * Read from MMKV key "spf_edit_count", defaulting to 10 for VIP and 3 otherwise. It is only
     * decremented in finishEdit.
     */
    public int editCount = 0;//能够修改的次数
    /**
     * batch comes from the stored user info or a rank query, and is sent unchanged with the submit
     * request.
     */
    public String batch = "";
    /**
     * minRank stays 0 until a rank query returns. submitScore rejects any rank outside minRank to
     * maxRank.
     */
    public int minRank = 0;//用户修改的时候，所输入的位次最小值
    public int maxRank = 9999999;
    /**
     * Read from the "flag" intent extra in initParams, defaulting to 0.
     */
    public int flag = 0;  //为1时修改成功后直接关闭页面

    /**
     * Created lazily in submitScore. finishEdit and onSubmitFailed set it back to null, so the
     * next submit builds a new one.
     */
    public LoadingDialog loadingDialog;

    @OnClick({R.id.id_ll_new_exam, R.id.id_rl_select_province,
            R.id.id_ll_li, R.id.id_ll_wen, R.id.id_sl_confirm})
    public void OnClick(View view) {
        // Rapid repeated taps are dropped here, before any dialog or request starts.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_ll_new_exam:
                // For selectSub 3 (old exam) tapping this row does nothing, because that track
                // uses the li and wen rows.
                switch (selectSub) {
                    case 1:
                    case 4:
                        //新高考选科
                        subject = "综合";
                        SelectSevenSubDialog dialog =
                                new SelectSevenSubDialog(this,
                                        !TextUtils.isEmpty(province) ? province : "北京", subjects);
                        dialog.show();
                        dialog.setListener(new SelectSevenSubDialog.OnSubjectSelectListener() {
                            @Override
                            public void onSubjectSelected(String sub) {
                                // The label, then the field, are updated before the rank query, so
                                // the query sends the newly chosen combination.
                                mTvNewSubjects.setText(sub);
                                subjects = sub;
                                queryRank();
                            }
                        });
                        break;
                    case 2:
                        //新高考3+1+2
                        subject = "综合";
                        SelectThreeOneTwoSubDialog threeOneTwoSubDialog
                                = new SelectThreeOneTwoSubDialog(this, subjects);
                        threeOneTwoSubDialog.show();
                        threeOneTwoSubDialog.setListener(new SelectThreeOneTwoSubDialog.OnSubjectSelectListener() {
                            @Override
                            public void onSubjectSelected(String sub) {
                                mTvNewSubjects.setText(sub);
                                subjects = sub;
                                queryRank();
                            }
                        });
                        break;
                    case 3:
                        break;
                }


                break;
            case R.id.id_ll_li:
                // Switching to the science track marks its icon, clears the other and re-queries
                // rank for the new subject.
                mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                subject = "理科";
                queryRank();
                break;
            case R.id.id_ll_wen:
                // Mirror of the science case for the arts track.
                mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                subject = "文科";
                queryRank();
                break;

            case R.id.id_rl_select_province:
                SelectProvinceDialog provinceDialog = new SelectProvinceDialog(this,
                        !TextUtils.isEmpty(province) ? province : "北京");
                provinceDialog.show();
                provinceDialog.setListener(new SelectProvinceDialog.OnProvinceSelectListener() {
                    @Override
                    public void onProvinceSelected(String selectedProvince) {
                        // Score, rank and both inputs are cleared first, so no value from the
                        // previous province survives. Clearing the grade box fires the text
                        // watcher at length 0, which does not query. applyProvinceConfig's
                        // queryRank then returns early because the score text is empty.
                        province = selectedProvince;
                        score = 0;
                        rank = 0;
                        mTvProvince.setText(selectedProvince);
                        mEtGrade.setText("");
                        mEtPostion.setText("");
                        applyProvinceConfig(province);
                    }
                });

                break;
            case R.id.id_sl_confirm:
                // The stored volunteer form is cleared in submitScore only after the server
                // accepts the change.
                submitScore();
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set again on every onStart.
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If this is the only activity left, back would close the app, so MainActivity
                    // is started with no transition and this one finishes. Otherwise it is an
                    // ordinary back press.
                    if (ActivityUtils.getActivityList().size() == 1) {
                        startActivity(new Intent(EditScoreActivity.this, MainActivity.class));
                        overridePendingTransition(0, 0);

                        finish();
                    } else {
                        onBackPressed();
                    }


                }
            });
        }
    }

    @Override
    public void initData() {
        // Queries rank only when the text is exactly three characters long. Typing 6, 65, 650
        // queries once, at 650. Deleting back to 65, or adding a fourth character, does not query.
        // Any programmatic setText of a three-character value also fires this.
        mEtGrade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 3) {
                    //输入三位分数后查询位次
                    queryRank();
                }
            }
        });

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(mToolbar).init();
    }

    @Override
    public void initParams() {
        flag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public void initPresenter() {
        LogUtils.e("vip--" + LoginManager.getInstance().isVip());
        // The VIP default applies only until a count has been written to the key; after that the
        // stored value wins.
        if (LoginManager.getInstance().isVip()) {
            editCount = MMKV.defaultMMKV().decodeInt("spf_edit_count", 10);
        } else {
            editCount = MMKV.defaultMMKV().decodeInt("spf_edit_count", 3);
        }
        // A user counts as existing when stored user info has a non-empty province. All form
        // fields are restored from it.
        if (LoginManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(LoginManager.getInstance().getUserInfo().getProvince())) {
            newUser = false;
            province = LoginManager.getInstance().getUserInfo().getProvince();
            score = LoginManager.getInstance().getUserInfo().getScore();
            subject = LoginManager.getInstance().getUserInfo().getSubject();
            subjects = LoginManager.getInstance().getUserInfo().getXuanke();
            rank = LoginManager.getInstance().getUserInfo().getRank();
            batch = LoginManager.getInstance().getUserInfo().getBatch();
            //根据省份配置显示选科方式
            ProvinceConfigBean provinceBean = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
            maxScore = provinceBean.getScore();
            selectSub = provinceBean.getSelectsub();
            // Tracks 1, 2 and 4 show the new-exam panel with the stored subjects. Track 3 shows
            // the old panel, and any subject other than the science value marks the arts icon.
            switch (selectSub) {
                case 1:
                case 2:
                    //新高考
                    mLlNewExam.setVisibility(View.VISIBLE);
                    mLlOldExam.setVisibility(View.GONE);
                    mTvNewSubjects.setText(subjects);
                    break;
                case 3:
                    //老高考
                    mLlOldExam.setVisibility(View.VISIBLE);
                    mLlNewExam.setVisibility(View.GONE);
                    if (subject.equals("理科")) {
                        mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                        mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                    } else {
                        mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                        mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                    }
                    break;
                case 4:
                    mLlNewExam.setVisibility(View.VISIBLE);
                    mLlOldExam.setVisibility(View.GONE);
                    mTvNewSubjects.setText(subjects);
                    break;
                default:
                    break;
            }

            // A stored positive rank is shown directly, without a server call.
            if (rank <= 0) {
                queryRank();
            } else {
                mEtPostion.setText(rank + "");
            }


            mTvTitle.setText("修改高考志愿填报信息");
            if (LoginManager.getInstance().isVip()) {
                getmTvUpdateCountTip.setText("每天可修改10次成绩，请认真填写");
            } else {
                getmTvUpdateCountTip.setText("每天可修改3次成绩，请认真填写");
            }
            // Shows the remaining count as read in this method, not a fresh server value.
            mTvUpdateCount.setText("今日还可修改" + editCount + "次");
            mTvProvince.setText(shortenProvinceName(province));
            mEtGrade.setText(score + "");
        } else {
            // First-time entry: the counter is hidden and the toolbar made INVISIBLE, so it keeps
            // its space but offers no back navigation. The province comes from an IP lookup.
            newUser = true;
            mLlUpdateCount.setVisibility(View.GONE);
            mTvTitle.setText("填写高考志愿填报信息");
            mToolbar.setVisibility(View.INVISIBLE);


            ApiRequests.getIpAddress(this, new ResultCallback<BaseBean<IpAddressBean>>() {


                @Override
                public void onSuccess(BaseBean<IpAddressBean> result) {
                    // A null result, or an error, falls back to the default province.
                    // updateProvinceView then applies the config but keeps the field defaults for
                    // subject and subjects.
                    if (result != null) {
                        province = result.getData().getProvince();
                    } else {
                        province = "北京";
                    }
                    updateProvinceView();
                }

                @Override
                public void onError(ApiException ex) {
                    province = "北京";
                    updateProvinceView();

                }
            });


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    // 按省份配置切换选科方式
    public final void applyProvinceConfig(String currentProvince) {
        // 获取省份配置
        ProvinceConfigBean provinceBean = LoginManager.getInstance().getProvinceConfig(currentProvince);

        if (provinceBean != null) {
            // 更新分数上限
            maxScore = provinceBean.getScore();

            // 更新选科类型
            selectSub = provinceBean.getSelectsub();

            switch (selectSub) {
                case 1:
                case 2:
                    //新高考
                    subject = "综合";
                    mLlNewExam.setVisibility(View.VISIBLE);
                    mLlOldExam.setVisibility(View.GONE);
                    subjects = "物理,化学,生物";
                    mTvNewSubjects.setText(subjects);//默认选择
                    break;

                case 3:
                    //老高考
                    subject = "理科";
                    mLlOldExam.setVisibility(View.VISIBLE);
                    mLlNewExam.setVisibility(View.GONE);
                    subjects = "";
                    if (subject.equals("理科")) {
                        mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                        mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                    } else {
                        mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                        mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                    }
                    break;
                case 4:
                    subject = "综合";
                    mLlNewExam.setVisibility(View.VISIBLE);
                    mLlOldExam.setVisibility(View.GONE);
                    subjects = "物理,化学,生物";
                    mTvNewSubjects.setText(subjects);
                    break;
                default:
                    break;
            }

            // 查询位次信息
            queryRank();
        }
    }


    /**
     * Applies the config for the current province but keeps the existing subject and subjects, and
     * does not query rank. It is used after the IP lookup.
     */
    public final void updateProvinceView() {

        mTvProvince.setText(shortenProvinceName(province));
        //根据省份配置显示选科方式
        ProvinceConfigBean provinceBean = LoginManager.getInstance().getProvinceConfig(province);
        maxScore = provinceBean.getScore();
        selectSub = provinceBean.getSelectsub();
        switch (selectSub) {
            case 1:
            case 2:
                //新高考
                mLlNewExam.setVisibility(View.VISIBLE);
                mLlOldExam.setVisibility(View.GONE);
                mTvNewSubjects.setText(subjects);
                break;
            case 3:
                //老高考
                mLlOldExam.setVisibility(View.VISIBLE);
                mLlNewExam.setVisibility(View.GONE);
                if (subject.equals("理科")) {
                    mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                    mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                } else {
                    mIvOldLi.setBackgroundResource(R.drawable.icon_edit_user_info_unselect);
                    mIvOldWen.setBackgroundResource(R.drawable.icon_edit_user_info_select);
                }
                break;
            case 4:
                mLlNewExam.setVisibility(View.VISIBLE);
                mLlOldExam.setVisibility(View.GONE);
                mTvNewSubjects.setText(subjects);
                break;
            default:
                break;
        }
    }


    /**
     * All three guards must pass before a request is sent. Errors are ignored, so the previous
     * rank, batch and minRank stay in place.
     */
    public final void queryRank() {
        if (TextUtils.isEmpty(province)) {
            //未选择省份的情况下
            return;
        }
        if (TextUtils.isEmpty(subject)) {
            //未选择理科or文科的情况下
            return;
        }
        // This local score shadows the score field, which this method does not change. The text is
        // sent as typed, with no numeric check.
        String score = mEtGrade.getText().toString().trim();
        if (TextUtils.isEmpty(score)) {
            //未填写高考分数的情况下，不显示位置
            return;
        }


        ApiRequests.getProvinceRankByScore(this, province, subject, subjects, score + "", new ResultCallback<BaseBean<RankBean>>() {
            @Override
            public void onError(ApiException ex) {

            }

            @Override
            public void onSuccess(BaseBean<RankBean> result) {
                // A successful reply overwrites rank, the position box, batch and minRank
                // together.
                LogUtils.e(result.getData().getWeici());
                rank = result.getData().getWeici();
                mEtPostion.setText(result.getData().getWeici() + "");
                batch = result.getData().getPici();
                // 更新minRank值
                minRank = result.getData().getMin();
            }
        }
        );
    }


    /**
     * Returns the text before the first province or city character, so a province name ending in 省
     * loses that suffix. Regions without either character are matched by substring. Any other name
     * is returned as given.
     */
    public final String shortenProvinceName(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            return "";
        }

        // 处理常见的省份名称格式
        if (fullName.contains("省")) {
            return fullName.split("省")[0];
        } else if (fullName.contains("市")) {
            return fullName.split("市")[0];
        } else if (fullName.contains("广西")) {
            return "广西";
        } else if (fullName.contains("内蒙古")) {
            return "内蒙古";
        } else if (fullName.contains("西藏")) {
            return "西藏";
        } else if (fullName.contains("宁夏")) {
            return "宁夏";
        } else if (fullName.contains("新疆")) {
            return "新疆";
        }

        return fullName;
    }

    public final void submitScore() {
        // The edit limit is skipped entirely when AppConfig.disabled is true.
        if (editCount <= 0 && !AppConfig.disabled) {
            //修改次数用完了，提示充值
            new CountLimitDialog(this).show();
        } else {
            String score = mEtGrade.getText().toString().trim();
            if (TextUtils.isEmpty(score)) {
                ToastUtils.showShort("请填写您的高考分数");
                return;
            } else {
                if (!AppUtils.isNumeric(score)) {
                    ToastUtils.showShort("请输入纯数字");
                    return;
                }
                // Example with maxScore 750: "760" and "99" are both rejected (minScore is 100),
                // while "0650" parses to 650 and passes.
                int intScore = Integer.parseInt(score);
                if (intScore < minScore ||
                        intScore > maxScore) {
                    ToastUtils.showShort("请输入总分（" + minScore + "-" + maxScore + "）");
                    return;
                }
            }

            // 检查是否有位次限制
            String position = mEtPostion.getText().toString().trim();
            // With an empty position box, rank keeps its earlier value from the query or stored
            // info, and is still range-checked below.
            if (!TextUtils.isEmpty(position)) {
                if (!AppUtils.isNumeric(position)) {
                    ToastUtils.showShort("请输入纯数字");
                    return;
                }
                rank = Integer.parseInt(position);
            }
            if (rank < minRank || rank > maxRank) {
                ToastUtils.showShort("请输入正确的位次（" + minRank + "-" + maxRank + "）");
                return;
            }
            // An existing dialog is reused rather than created again.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "加载中");
            }
            loadingDialog.show();


            // The map only feeds the two analytics reports below and does not affect the request.
            Map<String, Object> map = new HashMap<>();
            map.put("志愿省份", province);
            map.put("志愿科目1文理", subject);
            map.put("志愿科目2选科", subjects);
            map.put("志愿分数", score);
            map.put("志愿位次", rank);


            //友盟埋点
            MobclickAgent.onEventObject(this, "play_music", map);

            // 自定义埋点
            LoginManager.getInstance().reportLoginEvent(this, "EditScoreActivity", "1", "分数修改", GsonUtils.toJson(map));


            // The score is re-parsed to drop leading zeros, so "0650" is sent as "650". Position
            // is sent as the raw text, possibly empty, rather than rank.
            ApiRequests.editUserInfo(this, AppUtils.getDeviceId(), LoginManager.getInstance().getUserId(), province, subject, subjects, "" + Integer.parseInt(score), position, batch,
                    new ResultCallback<BaseBean<UserInfoBean>>() {
                        @Override
                        public void onError(ApiException ex) {
                            onSubmitFailed();
                        }

                        @Override
                        public void onSuccess(BaseBean<UserInfoBean> result) {
                            // Success needs a non-null result and a positive id in the returned
                            // data. Anything else goes to onSubmitFailed.
                            if (result != null && result.getData().getId() > 0) {
                                LogUtils.e(result.getData().toString());
                                LogUtils.e(GsonUtils.toJson(result.getData()));
                                // The stored volunteer form is cleared only when user info was
                                // already stored before this submit.
                                if (LoginManager.getInstance().getUserInfo() != null) {
                                    VolunteerFormManager.getInstance(EditScoreActivity.this).clearVolunteerForm();
                                }
                                LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(result.getData()));
                                ToastUtils.showShort("修改成功");
                                // With flag 1 the activity just finishes: no edit count is spent
                                // and no result code is set. finish does not stop this callback,
                                // so the dialog is still dismissed below.
                                if (flag == 1) {
                                    finish();
                                } else {
                                    finishEdit();
                                }
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }

                            } else {
                                onSubmitFailed();
                            }
                        }
                    });
        }
    }

    /**
     * Dismisses and drops the loading dialog before leaving by either route.
     */
    public final void finishEdit() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;

        if (!newUser) {
            // Re-reads the stored count with the same VIP default and writes it back one lower.
            // Because the limit check is skipped under AppConfig.disabled, the stored count can go
            // below zero.
            int count = MMKV.defaultMMKV().decodeInt("spf_edit_count", LoginManager.getInstance().isVip() ? 10 : 3);
            MMKV.defaultMMKV().encode("spf_edit_count", count - 1);//减1
            // Result code 200 tells the caller the edit went through.
            setResult(200);
            finish();
        } else {
            // First-time users go on to MainActivity, and their edit count is left untouched.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * The activity stays open after a failure, so the user can submit again. The message depends
     * on whether this was a first entry or an edit.
     */
    public final void onSubmitFailed() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (newUser) {
            ToastUtils.showShort("填写失败");
        } else {
            ToastUtils.showShort("修改失败");
        }
    }
}
