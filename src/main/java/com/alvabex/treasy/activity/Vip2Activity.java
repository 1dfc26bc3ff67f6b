/*
 * A VIP purchase screen that loads the plan list and a payment config, shows the chosen plan's
 * price with a countdown, and takes the user through agreement, login and order creation into
 * WeChat or form payment. initParams registers for EventBus, initPresenter builds the loading
 * popup, starts a 10 ms ticker and fires the two independent requests, and onDestroy disposes the
 * ticker and unregisters. Payment choice lives in payType and the plan in mSelVipPlan and level,
 * which createOrder reads when it sends the order. Both payment paths end in onPaySuccess or
 * onPayFailure, and an event with id 9 can restart submission with a new payType.
 */
package com.alvabex.treasy.activity;

import com.lxj.xpopup.XPopup;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.OnlineCfgBean;
import com.alvabex.treasy.bean.VipPlanInfo;
import com.alvabex.treasy.dialog.VipRetentionPop;
import com.alvabex.treasy.weight.PayFailureDialog;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;

import formpay.FormPayParams;
import formpay.FormPayer;

import pay.PayCallback;

import wechatpay.WechatPayRequest;
import wechatpay.WechatPayer;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

@SuppressLint("SetTextI18n")
public class Vip2Activity extends BaseActivity {

    /**
     * Each view below is injected by ButterKnife from the matching id in activity_vip_zd, so none
     * can be used before binding.
     */
    @BindView(R.id.id_tv_qy)
    public TextView idTvQy;
    @BindView(R.id.tv_price_vip)
    public TextView tvPriceVip;
    @BindView(R.id.tv_price_vip_bottom)
    public TextView tvPriceBottom;
    @BindView(R.id.linear_alipay)
    public LinearLayout linearAlipay;
    @BindView(R.id.linear_wx)
    public LinearLayout linearWx;
    @BindView(R.id.id_iv_ali_icon)
    public ImageView idIvAliIcon;
    @BindView(R.id.id_iv_wx_icon)
    public ImageView idIvWxIcon;
    @BindView(R.id.tv_small_price_vip)
    public TextView tvSmallPriceVip;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.ll_top_price)
    public LinearLayout llTopPrice;
    @BindView(R.id.new_tv)
    public TextView newTv;
    @BindView(R.id.vip_line)
    public LinearLayout vipLine;
    @BindView(R.id.vip_line1)
    public LinearLayout vipLine1;
    @BindView(R.id.id_vip_tv_txt)
    public TextView id_vip_tv_txt;
    @BindView(R.id.iv_wx_pay)
    public ImageView iv_wx_pay;
    @BindView(R.id.iv_al_pay)
    public ImageView iv_al_pay;
    @BindView(R.id.tv_old_price)
    public TextView tv_old_price;
    @BindView(R.id.tv_old_down)
    public TextView tv_old_down;
    @BindView(R.id.small_line)
    public LinearLayout smallLine;
    @BindView(R.id.tvminute)
    public TextView tvminute;
    @BindView(R.id.tvsecond)
    public TextView tvsecond;
    @BindView(R.id.tvmillisecond)
    public TextView tvmillisecond;
    @BindView(R.id.idIvPrivate)
    public ImageView idIvPrivate;
    @BindView(R.id.idRlPrivate)
    public RelativeLayout idRlPrivate;
    /**
     * Payment channel sent with the order and used to pick the result parser: 1 means WeChat, 2
     * means Alipay form payment.
     */
    public int payType = 1;//1wx，2zfb
    /**
     * Created in initPresenter; createOrder, onPayFailure and onPaySuccess all use it, so those
     * must not run before initPresenter.
     */
    public LoadingPopupView loadingPopup;
    //选中的套餐
    public VipPlanInfo mSelVipPlan = null;
    //档次id
    public int level = 0;
    /**
     * Overwritten in initParams with the "fromContent" extra, which is null when the extra is
     * absent, and sent in the success and failure reports.
     */
    public String fromContent = "VIP";
    /**
     * Set from the config's vip_log_pay; until that response arrives the default 2 makes
     * submitPayment demand agreement and login.
     */
    public int log_pay = 2;
    /**
     * Set from the config: 1 shows vipLine, 2 shows vipLine1, anything else shows newTv; it is
     * also passed to the retention popup.
     */
    public int price_tag = 1;
    /**
     * Set from the config: 1 shows llPrice and hides the top price row and smallLine, any other
     * value swaps them.
     */
    public int top_price_tag = 1;
    /**
     * Handle of the 10 ms countdown ticker, disposed in onDestroy so it stops touching the views.
     */
    public Disposable mDisposable;
    /**
     * Guard that lets the retention popup appear at most once; it is set when the popup shows, not
     * on payment.
     */
    public boolean showPaySuccess = false;

    /**
     * Launches the screen, passing the source label that later appears in the payment reports.
     */
    public static void start(Context context, String fromContent) {
        Intent intent = new Intent(context, Vip2Activity.class);
        intent.putExtra("fromContent", fromContent);
        context.startActivity(intent);
    }

    /**
     * 点击监听器
     */
    @OnClick({R.id.linear_alipay, R.id.linear_wx, R.id.idRlPrivate, R.id.linear_bottom})
    public void OnClick(View view) {
        // payType is changed even when no plan is loaded; updatePayView then only shows a toast
        // and the icons keep their old state.
        switch (view.getId()) {
            case R.id.linear_alipay:
                //支付宝
                payType = 2;
                updatePayView(mSelVipPlan);
                break;
            case R.id.linear_wx:
                //微信
                payType = 1;
                updatePayView(mSelVipPlan);
                break;
            case R.id.idRlPrivate:
                //协议
                if (MMKV.defaultMMKV().decodeBool("buy_vip_private", false)) {
                    idIvPrivate.setImageResource(R.drawable.ic_vip_txt_false);
                    MMKV.defaultMMKV().putBoolean("buy_vip_private", false);
                } else {
                    idIvPrivate.setImageResource(R.drawable.ic_vip_txt_true);
                    MMKV.defaultMMKV().putBoolean("buy_vip_private", true);
                }
                break;
            case R.id.linear_bottom:
                //支付信息提交
                submitPayment();
                break;
        }
    }

    /**
     * Each gate stops the submission: with log_pay equal to 2 the agreement flag must be set, or a
     * toast shows, and the stored login flag must be true, or the login screen opens instead of an
     * order. Any other log_pay skips both checks.
     */
    public final void submitPayment() {
        if (log_pay == 2) {
            //普通
            if (!MMKV.defaultMMKV().decodeBool("buy_vip_private", false)) {
                ToastUtils.showLong("请阅读并同意支付协议");
                return;
            } else {
                //登录校验
                if (MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
                    //提交支付
                    createOrder();
                } else {
                    //登录
                    LoginActivityV2.launch(this, 1);
                }
            }
        } else {
            //提交支付
            createOrder();
        }
    }

    /**
     * The first back press with a plan loaded opens VipRetentionPop instead of leaving; later
     * presses, or any press before the plan list arrives, close the screen.
     */
    @Override
    public void onBackPressed() {
        if (!showPaySuccess && mSelVipPlan != null) {
            showPaySuccess = true;
            //展示
            new XPopup.Builder(this)
                    .hasStatusBar(false)
                    .hasStatusBarShadow(false)
                    .asCustom(new VipRetentionPop(this, mSelVipPlan, price_tag))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker posts to the main thread every 10 ms, so without disposal it would keep
        // writing to the views after the activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * encode writes false, so the agreement is cleared on every visit; MMKV's encode returns
     * whether the write succeeded, and on success the unchecked icon is shown.
     */
    @Override
    public void initData() {
        //初始化协议
        if (MMKV.defaultMMKV().encode("buy_vip_private", false)) {
            idIvPrivate.setImageResource(R.drawable.ic_vip_txt_false);
        } else {
            idIvPrivate.setImageResource(R.drawable.ic_vip_txt_true);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        //初始化参数等后初始化界面
        fromContent = this.getIntent().getStringExtra("fromContent");

        //EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_zd;
    }

    @Override
    public void initPresenter() {
        // Creating the loading popup here is what createOrder and the payment callbacks depend on.
        LoginManager.getInstance().reportSimpleEvent(Vip2Activity.this, "3");
        loadingPopup = new XPopup.Builder(this).asLoading("正在支付中...");
        //初始化
        setAgreementText(id_vip_tv_txt);
        // Filled once right away so the countdown shows before the first ticker emission 10 ms
        // later.
        refreshEndTime();
        mDisposable = Observable.interval(10L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::doSomeThing);
        //默认套餐
        ApiRequests.getVipList(this, new ResultCallback<BaseBean<List<VipPlanInfo>>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(BaseBean<List<VipPlanInfo>> response) {
                if (null == response || null == response.getData()) return;
                //初始化
                for (VipPlanInfo t1 : response.getData()) {
                    if (t1.getIsDefault() == 1) {
                        mSelVipPlan = t1;
                        break;
                    }
                }
                if (mSelVipPlan == null && response.getData().size() > 0) {
                    mSelVipPlan = response.getData().get(0);
                }
                if (mSelVipPlan != null) {
                    level = mSelVipPlan.getLevel();
                    //默认支付方式
                    if (mSelVipPlan.getIsWith() == 1) {
                        payType = 2;
                    } else {
                        payType = 1;
                    }
                    updatePayView(mSelVipPlan);
                }
            }
        });
        // Runs in parallel with the plan request; its values control the price layout and whether
        // submitPayment checks agreement and login.
        ApiRequests.getExpertPayConfig(this, new ResultCallback<BaseBean<OnlineCfgBean>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(BaseBean<OnlineCfgBean> onlineCfgBeanBaseBean) {
                if (onlineCfgBeanBaseBean != null) {
                    log_pay = onlineCfgBeanBaseBean.getData().getVip_log_pay();
                    price_tag = onlineCfgBeanBaseBean.getData().getPrice_tag();
                    top_price_tag = onlineCfgBeanBaseBean.getData().getTop_price_tag();
                    if (top_price_tag == 1) {
                        llPrice.setVisibility(View.VISIBLE);
                        smallLine.setVisibility(View.GONE);
                        llTopPrice.setVisibility(View.GONE);
                    } else {
                        llPrice.setVisibility(View.INVISIBLE);
                        llTopPrice.setVisibility(View.VISIBLE);
                        smallLine.setVisibility(View.VISIBLE);
                    }

                    //价格标志类型
                    if (price_tag == 1) {
                        vipLine.setVisibility(View.VISIBLE);
                        vipLine1.setVisibility(View.GONE);
                        newTv.setVisibility(View.GONE);
                    } else if (price_tag == 2) {
                        vipLine1.setVisibility(View.VISIBLE);
                        vipLine.setVisibility(View.GONE);
                        newTv.setVisibility(View.GONE);
                    } else {
                        vipLine1.setVisibility(View.GONE);
                        vipLine.setVisibility(View.GONE);
                        newTv.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    private void doSomeThing(Long aLong) throws Exception {
        refreshEndTime();
    }

    /**
     * Counts down to the next whole ten-minute mark. At 12:37:20.500, minutse is 7, the target is
     * 12:40:00.000 and cha is 159500 ms, so the seconds label shows 159 % 60 = 39, the millisecond
     * label shows 500, and the minute label shows "0" + (10 - 7) = "03".
     */
    public final void refreshEndTime() {
        //时间变动：倒计时到下一个整十分钟
        long cha = 0L;
        int minutse = 0;
        int s = 0;
        int ms = 0;
        Calendar c = Calendar.getInstance();
        minutse = c.get(Calendar.MINUTE) % 10;
        // Adding minutes through Calendar carries into the hour and day, so 12:57 targets 13:00.
        c.add(Calendar.MINUTE, 10 - minutse);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        cha = (c.getTimeInMillis() - System.currentTimeMillis());
        s = (int) (cha / 1000 % 60);
        ms = (int) (cha % 1000);
        tvminute.setText("0" + String.valueOf(10 - minutse));
        if (s < 10) {
            tvsecond.setText("0" + String.valueOf(s));
        } else {
            tvsecond.setText("" + String.valueOf(s));
        }
        tvmillisecond.setText("" + String.valueOf(ms));
    }

    /**
     * Fills every price view from the plan and enables only the payment rows the plan allows.
     * payType itself is not changed here, only its selection icons.
     */
    public final void updatePayView(VipPlanInfo mSelVipPlan) {
        if (mSelVipPlan == null) {
            ToastUtils.showShort("套餐获取失败，请退出重试");
            return;
        }
        idTvQy.setText(Html.fromHtml(mSelVipPlan.getVipContent()));
        tvPriceVip.setText(mSelVipPlan.getPrice());
        tvPriceBottom.setText(mSelVipPlan.getPrice());
        tvSmallPriceVip.setText(mSelVipPlan.getPrice());
        //中划线
        tv_old_price.setText("原价:" + mSelVipPlan.getOriginalPrice());
        // OR-ing the flag keeps the existing paint flags and makes repeated calls harmless.
        tv_old_price.setPaintFlags(tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中横线
        try {
            // Works only when both prices are whole-number strings: "199" and "99" give "直降100元".
            // A value such as "99.9" throws NumberFormatException, which is caught, and the label
            // keeps its previous text.
            int zk = Integer.parseInt(mSelVipPlan.getOriginalPrice()) - Integer.parseInt(mSelVipPlan.getPrice());
            tv_old_down.setText("直降" + zk + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断是否为微信
        if (mSelVipPlan.getPaymentMethods() == 2) {
            linearWx.setClickable(false);
            linearAlipay.setClickable(true);
            idIvWxIcon.setImageResource(R.drawable.icon_pay_wx_logo_no);
            idIvAliIcon.setImageResource(R.drawable.icon_pay_ali_logo_act);
        }
        if (mSelVipPlan.getPaymentMethods() == 1) {
            linearWx.setClickable(true);
            linearAlipay.setClickable(false);
            idIvWxIcon.setImageResource(R.drawable.icon_pay_wx_logo_act);
            idIvAliIcon.setImageResource(R.drawable.icon_pay_ali_logo_no);
        }
        //都可以
        if (mSelVipPlan.getPaymentMethods() == 0) {
            linearWx.setClickable(true);
            linearAlipay.setClickable(true);
            idIvWxIcon.setImageResource(R.drawable.icon_pay_wx_logo_act);
            idIvAliIcon.setImageResource(R.drawable.icon_pay_ali_logo_act);
        }
        //支付选中图标
        iv_wx_pay.setSelected(payType == 1);
        iv_al_pay.setSelected(payType != 1);
    }

    /**
     * 支付协议
     */
    public final void setAgreementText(TextView tvAgreement) {
        tvAgreement.setLineSpacing(8.0f, 1.0f);
        // Without LinkMovementMethod, the ClickableSpan appended below would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText("");
        tvAgreement.append("我已阅读并同意");
        tvAgreement.append(createAgreementLink("《支付协议》", "https://h5.example/pay_terms.html"));
    }

    /**
     * Wraps the whole label in one span. Tapping it opens NormalWebActivity with the URL and uses
     * the label as the title, and the span draws in a fixed orange with no underline.
     */
    public SpannableString createAgreementLink(String linkText, String linkUrl) {
        SpannableString spannableString = new SpannableString(linkText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NormalWebActivity.start(Vip2Activity.this, linkUrl, linkText);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FB3C00"));
                ds.setUnderlineText(false);
            }
        }, 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 支付
     */
    public final void createOrder() {
        // The popup stays up until onPayFailure or onPaySuccess dismisses it.
        loadingPopup.show();
        // Sends the current level and payType, and a third argument chosen by payType from two
        // AppConfig constants.
        ApiRequests.getSchoolScoreLine(Vip2Activity.this, level, payType, payType == 1 ? AppConfig.batchOne : AppConfig.volunteerTypeOne, new ResultCallback<BaseBean<JsonObject>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e(e.getCode() + "----" + e.getErrorMessage());
                // Code 19030 clears the stored login flag, user name and avatar, then sends the
                // user to log in and closes this screen; every other error counts as a payment
                // failure.
                if (e.getCode() == 19030) {
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false);
                    MMKV.defaultMMKV().encode("spf_username", "");
                    MMKV.defaultMMKV().encode("spf_user_headimg", "");
                    LoginManager.getInstance().goLoginActivity(Vip2Activity.this);
                    finish();
                } else {
                    onPayFailure();
                }
            }

            @Override
            public void onSuccess(BaseBean<JsonObject> response) {
                if (response != null) {
                    LogUtils.e(response.getData());
                    // payType is read when the response arrives, not when the order was sent. A
                    // missing field throws inside the parsers and is caught here, and only its
                    // stack trace is printed.
                    try {
                        JsonObject jsonObject = response.getData();
                        if (payType == 1) {
                            payWithWechat(jsonObject);
                        } else {
                            payWithForm(response.getData().get("pay_form").getAsString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //form表单支付
    public void payWithForm(String url) {
        // An empty or null form string fails right away without calling FormPayer.
        if (TextUtils.isEmpty(url)) {
            onPayFailure();
            return;
        }
        FormPayer payer = new FormPayer();
        FormPayParams params = new FormPayParams();
        params.setPayForm(url);
        payer.pay(this, params, new PayCallback() {
            @Override
            public void onSuccess() {
                onPaySuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                onPayFailure();
            }

            // A cancelled payment is reported the same way as a failed one.
            @Override
            public void cancel() {
                onPayFailure();
            }
        });
    }

    /**
     * Dismisses the loading popup and reports the failure with the channel and source. The failure
     * dialog is posted 100 ms later on the looper of the calling thread.
     */
    public final void onPayFailure() {
        loadingPopup.dismiss();
        LoginManager.getInstance().reportLoginEvent(Vip2Activity.this, "Vip2Activity", "1", "支付失败--" + payType, "来源于--》" + fromContent);
        //支付失败对话框
        new Handler().postDelayed(this::showPayFailureDialog, 100);
    }

    /**
     * 支付成功
     */
    public final void onPaySuccess() {
        LogUtils.e("onPaySuccess");
        LoginManager.getInstance().reportLoginEvent(Vip2Activity.this, "Vip2Activity", "1", "支付成功--" + payType, "来源于--》" + fromContent);
        LoginManager.getInstance().reportSimpleEvent(Vip2Activity.this, "7");
        LoginManager.getInstance().markVip();
        //赠送 次数
        MMKV.defaultMMKV().encode("spf_edit_count", 10);
        LoginManager.getInstance().startOneKeyLogin(Vip2Activity.this);
        loadingPopup.dismiss();
        finish();
    }

    /**
     * The order number is saved in MMKV before payment starts, so it is kept even if the payment
     * fails. The signing fields come from the nested "pay_url" object, and any missing key makes
     * get return null and getAsString throw.
     */
    public void payWithWechat(JsonObject wechatInfo) {
        WechatPayer payer = WechatPayer.getInstance();
        WechatPayRequest request = new WechatPayRequest();
        String orderNo = wechatInfo.get("order_no").getAsString();
        MMKV.defaultMMKV().encode("spf_key_order_no", orderNo);
        JsonObject jsonObject = wechatInfo.get("pay_url").getAsJsonObject();
        LogUtils.e(jsonObject.get("appid").getAsString());
        request.setTimestamp(jsonObject.get("timestamp").getAsString());
        request.setSign(jsonObject.get("sign").getAsString());
        request.setPrepayId(jsonObject.get("prepayid").getAsString());
        request.setAppId(jsonObject.get("appid").getAsString());
        request.setNonceStr(jsonObject.get("noncestr").getAsString());
        request.setPartnerId(jsonObject.get("partnerid").getAsString());
        request.setPackageValue(jsonObject.get("package").getAsString());
        payer.pay(this, request, new PayCallback() {
            @Override
            public void onSuccess() {
                onPaySuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                onPayFailure();
            }

            @Override
            public void cancel() {
                onPayFailure();
            }
        });
    }

    /**
     * Tells the dialog which channel failed, using the payType at the moment the dialog is built.
     */
    private void showPayFailureDialog() {
        new PayFailureDialog(this)
                .setType(payType)
                .setMode(AppConfig.typeOne)
                .show();
    }

    @Subscribe
    public void handleEvent(EventPostBean eventPostBean) {
        // Only id 9 is handled; others are ignored.
        switch (eventPostBean.getId()) {
            //支付方式修改
            case 9:
                //根据弹窗进行支付
                payType = Integer.parseInt(eventPostBean.getMessage());
                //开始支付
                submitPayment();
                break;
        }
    }

}
