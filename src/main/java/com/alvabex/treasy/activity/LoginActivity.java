/*
 * Runs a login screen with two panels: WEIXIN authorization, and a phone number plus SMS code. The
 * launch extra "type" picks which panel starts visible, and the panel-switch clicks in OnClick
 * flip between them. Both login buttons check agreed first; if it is false, a LoginAgreeDialog is
 * shown, and its listener sets agreed and then runs the same login. A successful server login
 * stores the returned user as JSON in MMKV under spf_userinfo, sets SPF_IS_LOGIN and finishes the
 * activity. The get-code button and countdownHandler share codeSending, countdownMillis, timer and
 * timerTask to run a 60-second resend countdown.
 */
package com.alvabex.treasy.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.LoginAgreeDialog;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.config.AppConfig;
import app.config.LoginManager;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.AppUtils;

/**
 * 登录   第三方登录   手机号一键登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.id_ll_sms_login)
    public LinearLayout mLlSmsLogin;
    @BindView(R.id.id_ll_wx_login)
    public LinearLayout mLlWxLogin;
    @BindView(R.id.id_iv_select)
    public ImageView mIvSelect;
    @BindView(R.id.id_tv_getcode)
    public TextView mTvGetCode;
    @BindView(R.id.id_et_input_phone)
    public EditText mEtInputPhone;
    @BindView(R.id.id_et_code)
    public EditText mEtCode;
    /**
     * Records whether the user accepted the agreements. The select row toggles it, the agreement
     * dialog sets it to true, and both login buttons read it before doing anything else.
     */
    public boolean agreed = false;
    public ProgressDialog progressDialog;
    /**
     * A value of 1 shows the WEIXIN panel first and any other value shows the SMS panel.
     * initParams reads it from the launching intent and initPresenter applies it.
     */
    public int loginType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {

        // showProgressDialog replaces this dialog with a new one each time, so other code should
        // always reach the dialog through the field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中");

        loginType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        if (loginType == 1) {
            mLlWxLogin.setVisibility(View.VISIBLE);
            mLlSmsLogin.setVisibility(View.GONE);
        } else {
            mLlWxLogin.setVisibility(View.GONE);
            mLlSmsLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every bound click arrives here and is routed by view id. LoginActivity_ViewBinding attaches
     * the listeners that forward to this method.
     */
    @OnClick({R.id.id_ll_select, R.id.id_ll_sms_wx, R.id.id_ll_wx_sms, R.id.id_ll_wx_onekey, R.id.id_ll_sms_onekey, R.id.id_btn_wxlogin, R.id.id_sl_sms_btn_login,
            R.id.id_tv_getcode, R.id.id_tv_yinsi, R.id.id_tv_user, R.id.id_iv_select})
    public void OnClick(final View v) {
        switch (v.getId()) {
            // Flips agreed and redraws the checkbox icon so the two stay in step.
            case R.id.id_ll_select:
                if (agreed) {
                    agreed = false;
                } else {
                    agreed = true;
                }
                updateSelectIcon();
                break;

            // Moving back to the WEIXIN panel stops the countdown only when both timer and
            // timerTask are set. codeSending keeps its value until the SMS panel is opened again.
            case R.id.id_ll_sms_wx:
                mLlWxLogin.setVisibility(View.VISIBLE);
                mLlSmsLogin.setVisibility(View.GONE);
                if (timer != null && timerTask != null) {
                    timer.cancel();
                    timerTask.cancel();
                    timer = null;
                    timerTask = null;
                }
                break;
            // Opening the SMS panel clears both inputs and resets the get-code label and
            // codeSending, so a new code can be requested straight away.
            case R.id.id_ll_wx_sms:
                LoginManager.getInstance().reportLoginEvent(this, "LoginActivity", "1", "登录-一键",
                        "");
                mLlWxLogin.setVisibility(View.GONE);
                mLlSmsLogin.setVisibility(View.VISIBLE);
                mEtCode.setText("");
                mEtInputPhone.setText("");
                codeSending = false;
                mTvGetCode.setTextColor(Color.parseColor("#0084FD"));
                mTvGetCode.setText("获取验证码");
                break;
            // One-key login needs both the AppConfig.enabled switch and JVerificationInterface
            // reporting that verification is possible on this device. Otherwise the user only sees
            // a toast.
            case R.id.id_ll_wx_onekey:
            case R.id.id_ll_sms_onekey:
                if (AppConfig.enabled
                        && JVerificationInterface.checkVerifyEnable(LoginActivity.this)) {

                    // Posts event id 4 and closes this screen. The one-key flow itself is not
                    // started here.
                    EventBus.getDefault().post(new EventPostBean(4, ""));
                    finish();
                } else {
                    ToastUtils.showShort("获取本机号码失败");
                }
                break;
            // Both agreement links open NormalWebActivity with a page address and a title.
            case R.id.id_tv_yinsi:
                NormalWebActivity.start(LoginActivity.this, "https://app.example/agreement/privacy.html", "隐私政策");
                break;
            case R.id.id_tv_user:
                NormalWebActivity.start(LoginActivity.this, "https://app.example/agreement/terms.html", "用户协议");
                break;
            // Without prior agreement, the dialog's listener calls agreeAndWxLogin, which marks
            // agreement, dismisses the dialog and goes on to wxLogin.
            case R.id.id_btn_wxlogin:
                if (agreed) {
                    wxLogin();
                } else {
                    LoginAgreeDialog dialog = new LoginAgreeDialog(LoginActivity.this);
                    dialog.show();
                    dialog.setListener(() -> agreeAndWxLogin(dialog));
                }
                break;
            // Checks run in order: the code must not be empty, then the phone must be non-empty,
            // accepted by AppUtils.isNumeric and exactly 11 characters. Agreement is checked only
            // after both pass.
            case R.id.id_sl_sms_btn_login:
                if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    ToastUtils.showShort("请填写验证码");
                    return;
                }
                String phone = mEtInputPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || !AppUtils.isNumeric(phone) || phone.length() != 11) {
                    ToastUtils.showShort("手机号格式有误，请核实");
                    return;
                }
                if (agreed) {
                    smsLogin();
                } else {
                    LoginAgreeDialog dialog = new LoginAgreeDialog(LoginActivity.this);
                    dialog.show();
                    dialog.setListener(() -> agreeAndSmsLogin(dialog));
                }
                break;
            // While codeSending is true, further taps do nothing, both during the pending request
            // and during the countdown.
            case R.id.id_tv_getcode:
                if (!codeSending) {
                    String cell = mEtInputPhone.getText().toString().trim();
                    // This check uses RegexUtils.isMobileSimple on the trimmed text, which is a
                    // different test from the 11-character numeric check the login button uses.
                    if (TextUtils.isEmpty(cell) || !RegexUtils.isMobileSimple(cell)) {
                        ToastUtils.showShort("手机号格式有误，请核实");
                        return;
                    }
                    // Set before the request so a second tap cannot send another one. onError
                    // clears it so the user can retry.
                    codeSending = true;
                    ApiRequests.sendVerificationCode(LoginActivity.this, cell, new ResultCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean returnBean) {
                            ToastUtils.showShort("验证码已发送至手机，请注意查收");
                            // Restarts the countdown at 60 seconds. It drops any older timer and
                            // task first because a cancelled Timer or TimerTask cannot be
                            // scheduled again.
                            countdownMillis = 60000;
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            if (timerTask != null) {
                                timerTask.cancel();
                                timerTask = null;
                            }
                            if (timer == null) {
                                timer = new Timer();
                            }
                            if (timerTask == null) {
                                timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The TimerTask runs on the Timer's background thread, so
                                        // it only posts a message and leaves all UI changes to
                                        // countdownHandler on the main looper.
                                        countdownHandler.sendEmptyMessage(0);
                                    }
                                };
                            }

                            mTvGetCode.setTextColor(Color.parseColor("#BCBCBC"));
                            // With a delay of 0 and a period of 1000 ms, the first tick fires at
                            // once and then one follows each second.
                            timer.schedule(timerTask, 0, 1000);
                        }

                        @Override
                        public void onError(ApiException error) {
                            ToastUtils.showShort(error.getMessage());
                            codeSending = false;
                        }
                    });
                }
                break;
        }
    }

    /**
     * True from the moment a code is requested until the request fails, the countdown ends or the
     * SMS panel is reopened.
     */
    public boolean codeSending = false;
    /**
     * Milliseconds left in the resend countdown. Each tick displays it and then subtracts 1000.
     */
    public long countdownMillis = 60000;
    /**
     * Handles each timer tick on the main thread. Starting from 60000, the ticks show 60s, 59s,
     * and so on down to 1s. The 61st tick, about 60 seconds after the first, finds 0, stops the
     * timer and restores the label.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A queued tick can still arrive after unbind has set mTvGetCode to null, so it
            // returns without touching the view.
            if (mTvGetCode == null) {
                return;
            }
            if (countdownMillis <= 0) {
                if (timer != null && timerTask != null) {
                    timer.cancel();
                    timerTask.cancel();
                    timer = null;
                    timerTask = null;
                }
                mTvGetCode.setTextColor(Color.parseColor("#0084FD"));
                mTvGetCode.setText("获取验证码");
                codeSending = false;
            } else {
                // The long division already drops any remainder, so 60000 shows 60 and 59000 shows
                // 59.
                int showSeconds = (int) Math.floor(countdownMillis / 1000L);
                mTvGetCode.setText("重新发送(" + showSeconds + "s)");
                countdownMillis -= 1000;
            }
        }
    };

    /**
     * Picks the checkbox icon from agreed. It must run after every change to agreed so that the
     * icon matches the flag.
     */
    public final void updateSelectIcon() {
        if (!agreed) {
            mIvSelect.setBackgroundResource(R.drawable.icon_login_unselect_new);
        } else {
            mIvSelect.setBackgroundResource(R.drawable.icon_login_select_new);
        }
    }

    /**
     * Reached only from the agreement dialog's listener, after OnClick has already checked the
     * code and the phone.
     */
    private void agreeAndSmsLogin(LoginAgreeDialog dialog) {
        agreed = true;
        updateSelectIcon();
        dialog.dismiss();
        smsLogin();
    }

    private void agreeAndWxLogin(LoginAgreeDialog dialog) {
        agreed = true;
        updateSelectIcon();
        dialog.dismiss();
        wxLogin();
    }

    /**
     * Handles the WEIXIN authorization started by wxLogin. onStart shows the progress dialog, and
     * the error, cancel and server-response paths dismiss it.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog("登录中");
        }

        // Goes on to loginWithWxUserInfo, and the progress dialog stays visible until that request
        // ends.
        @Override
        public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
            loginWithWxUserInfo();
        }

        @Override
        public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
            dismissProgressDialog();
            ToastUtils.showShort(arg2.getMessage());
            LogUtils.e("authListener " + "错误" + arg2.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA arg0, int arg1) {
            dismissProgressDialog();
            LogUtils.e("UMAuthListener " + "用户已取消");
        }
    };

    /**
     * 用户信息
     */
    public final void loginWithWxUserInfo() {
        // Fetches the WEIXIN profile and logs every key and value. It then sends the openid and
        // unionid to the server as login type 2, together with the current user id from
        // LoginManager.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
                StringBuilder sb = new StringBuilder();
                Set<String> keys = info.keySet();
                for (String key : keys) {
                    sb.append(key + " : " + info.get(key) + "\n");
                }
                LogUtils.e(sb.toString());
                // The arguments are in the same order as in smsLogin, where the type is 3 and the
                // mobile number and code take the places that hold "0" here.
                ApiRequests.login(LoginActivity.this, 2, LoginManager.getInstance().getUserInfo().getId(),
                        "", info.get("openid"), info.get("unionid"), "0", "0",
                        new ResultCallback<BaseBean<UserInfoBean>>() {
                            @Override
                            public void onSuccess(BaseBean<UserInfoBean> returnBean) {
                                dismissProgressDialog();
                                // The reply counts as a login only when it carries data with a
                                // positive id. Otherwise the server message is shown and the
                                // screen stays open.
                                if (returnBean.getData() != null && returnBean.getData().getId() > 0) {
                                    MMKV.defaultMMKV().encode("spf_userinfo", GsonUtils.toJson(returnBean.getData()));
                                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true);
                                    // The name and avatar come from the WEIXIN profile map, not
                                    // from the server data, and only this path stores them.
                                    MMKV.defaultMMKV().encode("spf_username", info.get("name"));
                                    MMKV.defaultMMKV().encode("spf_user_headimg", info.get("iconurl"));
                                    finish();
                                    ToastUtils.showShort("登录成功");
                                    LoginManager.getInstance().reportSimpleEvent(LoginActivity.this, "2");
                                } else {
                                    ToastUtils.showShort(returnBean.getMessage());
                                }
                            }

                            @Override
                            public void onError(ApiException error) {
                                if (!TextUtils.isEmpty(error.getMessage())) {
                                    ToastUtils.showShort(error.getMessage());
                                } else {
                                    ToastUtils.showShort("登录失败");
                                }
                                dismissProgressDialog();
                            }
                        }
                );
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissProgressDialog();
                LogUtils.e("getWxUserInfo " + "错误" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissProgressDialog();
                LogUtils.e("getWxUserInfo " + "用户已取消");
            }
        });
    }

    /**
     * Sends the typed mobile number and code as login type 3; OnClick has already checked both
     * fields. This path shows no progress dialog.
     */
    public final void smsLogin() {
        String cpde = mEtCode.getText().toString();
        String mobile = mEtInputPhone.getText().toString();
        ApiRequests.login(LoginActivity.this, 3, LoginManager.getInstance().getUserInfo().getId(), "", "", "", mobile, cpde,
                new ResultCallback<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> returnBean) {
                        // Uses the same success rule as the WEIXIN path, but stores only the user
                        // JSON and the login flag.
                        if (returnBean.getData() != null && returnBean.getData().getId() > 0) {
                            ToastUtils.showShort("登录成功");
                            LoginManager.getInstance().reportSimpleEvent(LoginActivity.this, "2");
                            MMKV.defaultMMKV().encode("spf_userinfo", GsonUtils.toJson(returnBean.getData()));
                            MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true);
                            finish();
                        } else {
                            ToastUtils.showShort(returnBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showShort("登录失败");
                    }
                });
    }

    /**
     * Reports the login event through LoginManager, then starts WEIXIN authorization, with
     * authListener handling each outcome.
     */
    public final void wxLogin() {
        LoginManager.getInstance().reportLoginEvent(LoginActivity.this, "LoginActivity", "1", "登录-微信",
                "");
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, authListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the bundle to UMShareAPI so it can add its own state next to the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI and stops the countdown so that no further tick is posted for this
        // screen.
        UMShareAPI.get(this).release();
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so events posted while the
        // screen is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean event) {
        // Event id 3 closes this screen; this handler ignores all other ids.
        if (event.getId() == 3) {
            finish();
        }
    }

    /**
     * 计时类
     */
    public Timer timer;
    /**
     * Shared by the get-code success path, countdownHandler, the switch to the WEIXIN panel and
     * onDestroy. Each stop path cancels and clears timer and timerTask together.
     */
    public TimerTask timerTask;

    /**
     * Does nothing when no dialog is showing, so every error and cancel path can call it without
     * checking first.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses any visible dialog and shows a new one stored in the field, so progressDialog
     * always refers to the newest dialog.
     */
    public void showProgressDialog(String msg) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }
}
