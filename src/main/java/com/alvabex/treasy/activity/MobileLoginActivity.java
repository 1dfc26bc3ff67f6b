/*
 * Logs in with a phone number and an SMS code. The user must tick the agreement, request a code
 * and then submit. A successful code request starts a Timer whose ticks go through
 * countdownHandler on the main thread, which shows a countdown until the button resets. Submitting
 * checks the inputs and calls loginByPhone, which saves the user to MMKV, sets result 300 and
 * finishes. codeRequesting is shared by the click handler, the request callbacks and the handler,
 * and onDestroy stops the timer.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.CustomTextView;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import app.util.AppUtils;
import app.util.ClickThrottle;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:手机登录
 */
public class MobileLoginActivity extends BaseActivity {
    @BindView(R.id.id_ct_bind)
    public CustomTextView mCtBind;
    @BindView(R.id.id_et_code)
    public EditText mEtCode;
    @BindView(R.id.id_et_input_phone)
    public EditText mEtInputPhone;
    @BindView(R.id.id_iv_select)
    public ImageView mIvSelect;
    @BindView(R.id.id_tv_getcode)
    public TextView mTvGetCode;

    /**
     * The timer and its task are created together after a code is sent, and are cancelled and set
     * to null together.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    /**
     * Starts false, so login is refused until the user ticks the agreement.
     */
    public boolean agreementChecked = false;
    /**
     * Stays true from the moment a code is requested until the countdown ends or the request
     * fails, which blocks repeat requests.
     */
    public boolean codeRequesting = false;
    /**
     * Remaining countdown in milliseconds; it is reset to 60000 on every successful send.
     */
    public long remainingMillis = 60000;

    /**
     * Bound to the main looper, so ticks posted from the Timer thread update views on the UI
     * thread.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The view field is null once the bindings are cleared, so late ticks are ignored.
            if (mTvGetCode == null) {
                return;
            }
            if (remainingMillis <= 0) {
                if (countdownTimer != null && countdownTask != null) {
                    countdownTimer.cancel();
                    countdownTask.cancel();
                    countdownTimer = null;
                    countdownTask = null;
                }
                mTvGetCode.setTextColor(Color.parseColor("#168ae7"));
                mTvGetCode.setText("获取验证码");
                codeRequesting = false;
            } else {
                // Integer division already truncates. 60000 shows "重新发送(60s)" and leaves 59000, so
                // the button shows 60 down to 1, and the tick that finds 0 resets it.
                int second = (int) Math.floor(remainingMillis / 1000);
                mTvGetCode.setText("重新发送(" + second + "s)");
                remainingMillis -= 1000;
            }
        }
    };

    /**
     * 启动方法
     *
     * @param context
     */
    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        intent.putExtra("ARG_IS_LOGIN", isLogin);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {
        getIntent().getBooleanExtra("ARG_IS_LOGIN", false);
        // agreementChecked is always false at this point, so the unselected icon is shown.
        if (agreementChecked) {
            mIvSelect.setBackgroundResource(R.drawable.icon_login_select_proctol);
        } else {
            mIvSelect.setBackgroundResource(R.drawable.icon_login_unselect_proctol);
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.id_rl_back, R.id.id_ll_wx_login, R.id.id_ct_bind, R.id.id_ll_slect_protocol, R.id.id_tv_getcode,
            R.id.id_tv_user, R.id.id_tv_private})
    public void OnClick(View v) {
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_rl_back://返回,取消登录
                // Leaving by back sets the same result code that a successful login sets.
                setResult(300);
                finish();
                break;
            case R.id.id_ll_wx_login://微信登录
                finish();
                break;
            case R.id.id_ct_bind:
                // Checks run in order: agreement, then a non-empty code, then the phone number.
                if (!agreementChecked) {
                    ToastUtils.showShort("请点击同意协议");
                    return;
                }
                //绑定,登录
                String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请填写验证码");
                    return;
                }
                String phone = mEtInputPhone.getText().toString();
                // This check is stricter than the code request's: the number must be all digits
                // and exactly 11 characters, without trimming. A number with a trailing space
                // passes the trimmed code-request check but fails here, being 12 characters.
                if (TextUtils.isEmpty(phone) || !AppUtils.isNumeric(phone) || phone.length() != 11) {
                    ToastUtils.showShort("手机号格式有误，请核实");
                    return;
                }
                loginByPhone(phone, code);
                break;
            case R.id.id_ll_slect_protocol://选择同意用户协议、隐私政策
                if (agreementChecked) {
                    agreementChecked = false;
                    mIvSelect.setBackgroundResource(R.drawable.icon_login_unselect_proctol);
                } else {
                    agreementChecked = true;
                    mIvSelect.setBackgroundResource(R.drawable.icon_login_select_proctol);
                }
                break;
            case R.id.id_tv_getcode://获取验证码
                // Taps are ignored while a request or countdown is running.
                if (codeRequesting) {
                    return;
                }
                String phone2 = mEtInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone2) || !RegexUtils.isMobileSimple(phone2)) {
                    ToastUtils.showShort("手机号格式有误，请核实");
                    return;
                }
                // The flag is set before the request, so taps made while it is in flight are
                // ignored.
                codeRequesting = true;
                ApiRequests.sendVerificationCode(this, phone2, new ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort("验证码已发送至手机，请注意查收");
                        remainingMillis = 60000;
                        // The handler sets both fields to null when the countdown finishes, so a
                        // later request makes a new timer and task here.
                        if (countdownTimer == null) {
                            countdownTimer = new Timer();
                        }
                        if (countdownTask == null) {
                            countdownTask = new TimerTask() {
                                @Override
                                public void run() {
                                    countdownHandler.sendEmptyMessage(0);
                                }
                            };
                        }
                        mTvGetCode.setTextColor(Color.parseColor("#BCBCBC"));
                        // With a delay of 0 and a period of 1000 ms, the first tick runs
                        // immediately.
                        countdownTimer.schedule(countdownTask, 0, 1000);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        // A failure allows the user to request a code again.
                        codeRequesting = false;
                    }
                });
                break;
            case R.id.id_tv_user://用户协议
                NormalWebActivity.start(this, "https://app.example/agreement/terms.html", "用户协议");
                break;
            case R.id.id_tv_private://隐私政策
                NormalWebActivity.start(this, "https://app.example/agreement/privacy.html", "隐私政策");
                break;
        }
    }

    /**
     * 通过手机、验证码登录
     *
     * @param phone
     * @param code
     */
    public final void loginByPhone(String phone, String code) {
        // Sends the id of the user currently held by LoginManager together with the phone number
        // and code, and passes empty strings for the other fields.
        ApiRequests.login(this, 3, LoginManager.getInstance().getUserInfo().getId(), "", "", "", phone, code, new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> bean) {
                // Success needs data whose id is greater than 0; otherwise the server's message is
                // shown.
                if (bean.getData() != null && bean.getData().getId() > 0) {
                    ToastUtils.showShort("登录成功");
                    //上报简单事件
                    LoginManager.getInstance().reportSimpleEvent(MobileLoginActivity.this, "2");
                    //将用户信息保存到本地
                    MMKV.defaultMMKV().encode("spf_userinfo", GsonUtils.toJson(bean.getData()));
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true);
                    setResult(300);
                    finish();
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort("登录失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the Timer thread from posting ticks after the screen is gone.
        if (countdownTimer != null && countdownTask != null) {
            countdownTimer.cancel();
            countdownTask.cancel();
            countdownTimer = null;
            countdownTask = null;
        }
    }
}
