/*
 * Shows the VIP purchase screen: the configured price, a struck-through original price, the
 * visible payment channels, a 15-minute countdown for non-VIP users, and the pay button.
 * initPresenter sets up the views from AppConfig and LoginManager. OnClick either switches payType
 * or calls pay, which hands payType to PayManager; on success the countdown stops and the user is
 * marked VIP. tryExit, reached from the back key, either finishes or shows a closing dialog that
 * the timer keeps updated. onDestroy cancels the timer so its ticks stop touching views.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.weight.CloseVipTipDialog2;
import com.alvabex.treasy.weight.PayFailureDialog;
import com.tencent.mmkv.MMKV;

import app.util.ClickThrottle;
import app.util.PayManager;

import org.json.JSONException;

import app.config.AppConfig;
import app.config.LoginManager;

public class VipActivity extends BaseActivity {

    @BindView(R.id.tv_go_pay)
    public ImageView tvGopay;
    @BindView(R.id.tv_price_vip)
    public TextView tvPriceVip;
    @BindView(R.id.tv_price_vip_top)
    public TextView tvPriceVipTop;
    @BindView(R.id.img_wx_check)
    public ImageView imgWxCheck;
    @BindView(R.id.img_alipay_check)
    public ImageView imgAlipayCheck;
    @BindView(R.id.img_card_check)
    public ImageView imgCardCheck;
    @BindView(R.id.tv_yuan_price2)
    public TextView tvYuanPrice2;
    @BindView(R.id.tv_dj_time)
    public TextView tvDjTime;
    @BindView(R.id.linear_wx)
    public LinearLayout mLlWx;
    @BindView(R.id.linear_alipay)
    public LinearLayout mLlAlipay;
    /**
     * 1 微信
     * 2 支付宝
     */
    public int payType = 1;
    @BindView(R.id.id_tv_yj_top)
    public TextView idTvYjTop;
    @BindView(R.id.id_tv_yj_bottom)
    public TextView idTvYjBottom;
    @BindView(R.id.id_ll_sendvip_hirt)
    public LinearLayout idLlSendVipHirt;
    @BindView(R.id.id_tv_qy)
    public TextView idTVQY;
    @BindView(R.id.id_tv_vip_title)
    public TextView idTvVipTitle;

    public PayManager payHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        intent.getStringExtra("arg_click_type");
    }

    @Override
    public void initPresenter() {
        tvPriceVip.setText(AppConfig.maxScore);
        tvPriceVipTop.setText(AppConfig.maxScore);
        // The struck-through original price is maxScore plus 200 with ".0" appended. For example,
        // "98" shows "原价:298.0". parseInt throws if maxScore is not a plain integer string such as
        // "98".
        idTvYjTop.setText("原价:" + (Integer.parseInt(AppConfig.maxScore) + 200) + ".0");
        idTvYjBottom.setText("原价:" + (Integer.parseInt(AppConfig.maxScore) + 200) + ".0");
        idTvYjTop.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        idTvYjBottom.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvYuanPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The countdown runs only for users who are not yet VIP; for VIP users tvDjTime keeps its
        // layout visibility.
        if (!LoginManager.getInstance().isVip()) {
            startCountDown();
        }

        // hasMajorFlag 0 shows both options and 1 shows only WeChat. Any other value shows only
        // Alipay. payType is set to the one visible default, so payment never targets a hidden
        // channel.
        switch (AppConfig.hasMajorFlag) {
            case 0:
                mLlWx.setVisibility(View.VISIBLE);
                mLlAlipay.setVisibility(View.VISIBLE);
                payType = 1;
                imgWxCheck.setImageResource(R.drawable.icon_vip_pay_check);
                imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                break;
            case 1:
                mLlWx.setVisibility(View.VISIBLE);
                mLlAlipay.setVisibility(View.GONE);
                payType = 1;
                imgWxCheck.setImageResource(R.drawable.icon_vip_pay_check);
                imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                break;
            default:
                mLlWx.setVisibility(View.GONE);
                mLlAlipay.setVisibility(View.VISIBLE);
                payType = 2;
                imgWxCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_check);
                imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                break;
        }

        // If pendingJson has no int under sendvip, getInt throws, the exception is only printed,
        // and these three views keep their layout state. A sendvip of 0 hides the hint row and the
        // extra benefit line. Any other value shows both and switches the title to the one
        // counting one more benefit.
        try {
            int sendvip = AppConfig.pendingJson.getInt("sendvip");
            if (sendvip == 0) {
                idLlSendVipHirt.setVisibility(View.INVISIBLE);
                idTVQY.setVisibility(View.GONE);
                idTvVipTitle.setText("VIP超级会员7项尊享权益");
            } else {
                idLlSendVipHirt.setVisibility(View.VISIBLE);
                idTVQY.setVisibility(View.VISIBLE);
                idTvVipTitle.setText("VIP超级会员8项尊享权益");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.linear_wx, R.id.linear_alipay, R.id.linear_card, R.id.tv_go_pay})
    public void OnClick(View view) {

        // ClickThrottle gates every branch, including channel switching, so a click it rejects is
        // ignored entirely.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_wx:
                payType = 1;
                imgWxCheck.setImageResource(R.drawable.icon_vip_pay_check);
                imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                break;
            case R.id.linear_alipay:
                payType = 2;
                imgWxCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_check);
                imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                break;
            // The card row is clickable but changes nothing: payType stays on WeChat or Alipay,
            // and imgCardCheck stays unchecked.
            case R.id.linear_card:
                break;
            case R.id.tv_go_pay:
                // A user who is already VIP only gets a toast, and no payment is started.
                if (LoginManager.getInstance().isVip()) {
                    ToastUtils.showShort("您已经是尊贵的VIP了");
                } else
                    pay();
                break;
            default:
                tryExit();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for back, so the default back handling does not run and
        // tryExit alone decides whether the screen closes. Other keys fall through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tryExit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set only in tryExit; while it is non-null, each timer tick also pushes the remaining time
     * into it.
     */
    public CloseVipTipDialog2 closeVipDialog;


    public final void tryExit() {

        // The dialog appears only for non-VIP users when showCloseVipTip is 1; otherwise the
        // screen just finishes. The time handed over is tvDjTime's text with its prefix removed,
        // so it has the same form onTick sends later, such as "00:12:34".
        if (!LoginManager.getInstance().isVip() && AppConfig.showCloseVipTip == 1) {
            closeVipDialog = new CloseVipTipDialog2(this);
            closeVipDialog.show();
            String split = tvDjTime.getText().toString().replace("支付剩余：", "");
            closeVipDialog.setDjTime(split);
        } else {
            finish();
        }


    }

    @Override
    public void onDestroy() {
        stopCountDown();
        super.onDestroy();
    }

    /**
     * Builds "00:MM:SS" from milliseconds and drops the sub-second part. For 754300 ms: 754 s,
     * which is 12 min and 34 s, giving "00:12:34". The hour part is fixed at "00" and minutes are
     * not wrapped at 60; the 15-minute timer never exceeds 15 minutes.
     */
    public final String formatTime(long msec) {
        String time = "";
        long second = msec / 1000;
        int temp = (int) (second / 60);
        int secondShi = (int) (second % 60);
        time = "00:";
        if (temp < 10) {
            time += "0" + temp;
        } else {
            time += temp;
        }

        time += ":";
        if (secondShi < 10) {
            time += "0" + secondShi;
        } else {
            time += secondShi;

        }
        return time;
    }


    /**
     * Counts down 15 minutes in 1-second ticks. It is built with the activity but runs only once
     * startCountDown is called. When it ends, the countdown text is hidden.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(15 * 60 * 1000, 1000) {
        @Override
        public void onTick(long msec) {
            String time = formatTime(msec);
            tvDjTime.setText("支付剩余：" + time);
            if (closeVipDialog != null) {
                closeVipDialog.setDjTime(time);

            }
        }

        @Override
        public void onFinish() {
            tvDjTime.setVisibility(View.GONE);
        }
    };


    /**
     * The PayManager is created once and reused, but the listener is set again on each call,
     * replacing the previous one. Payment then starts with the current payType and
     * AppConfig.typeOne.
     */
    public final void pay() {
        if (payHelper == null) {
            payHelper = new PayManager(this);
        }

        payHelper.setPayListener(new PayManager.PayListener() {
            @Override
            public void onPayFailure() {
                // new Handler() binds to the looper of the thread calling onPayFailure. The dialog
                // appears 100 ms later and shows the payType that is selected at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new PayFailureDialog(VipActivity.this)
                                .setType(payType)
                                .setMode(AppConfig.typeOne)
                                .show();
                    }
                }, 100);
            }

            @Override
            public void onPaySuccess() {
                LogUtils.e("onPaySuccess");
                // On success the event is reported, the timer is stopped and its text hidden, the
                // user is marked VIP, and 10 is stored under spf_edit_count in the default MMKV
                // store.
                LoginManager.getInstance().reportSimpleEvent(VipActivity.this, "7");
                stopCountDown();
                LoginManager.getInstance().markVip();
                MMKV.defaultMMKV().encode("spf_edit_count", 10);
            }
        });
        payHelper.pay(payType, AppConfig.typeOne);
    }

    /**
     * cancel has no effect on a timer that never started, so onDestroy can call this for VIP users
     * as well.
     */
    public final void stopCountDown() {
        countDownTimer.cancel();
        tvDjTime.setVisibility(View.GONE);
    }

    public final void startCountDown() {
        countDownTimer.start();
        tvDjTime.setVisibility(View.VISIBLE);
    }

    /**
     * Opens Vip2Activity, not this class, and passes fromContent as an extra.
     */
    public static void start(Context context, String fromContent) {
        Intent intent = new Intent(context, Vip2Activity.class);
        intent.putExtra("fromContent", fromContent);
        context.startActivity(intent);
    }


}
