/*
 * Shows a VIP purchase screen and runs the payment for it. initData fills the price views from
 * AppConfig.maxScore and strikes through an "original" price 200 higher. It also uses
 * AppConfig.hasMajorFlag to pick which payment rows appear and which one starts selected. Row
 * clicks change payType and swap the check icons. A pay click passes a throttle, a login check and
 * a VIP check, then startPayment hands payType to PayManager. On success the screen records VIP
 * status and opens MainActivity; on failure it shows a dialog after a short delay.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.MainActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.weight.PayFailureDialog;
import com.tencent.mmkv.MMKV;

import app.util.ClickThrottle;
import app.util.PayManager;

import app.config.AppConfig;
import app.config.LoginManager;

public class VipFragment extends BaseFragment {
    @BindView(R.id.id_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_go_pay)
    public ImageView tvGopay;

    @BindView(R.id.tv_price_vip)
    public TextView tvPriceVip;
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
    @BindView(R.id.id_tv_yj_top)
    public TextView idTvYjTop;
    @BindView(R.id.id_tv_yj_bottom)
    public TextView idTvYjBottom;

    /**
     * Created lazily by startPayment and reused for later payments; its listener is replaced on
     * every call.
     */
    public PayManager payManager;
    /**
     * Channel passed to PayManager.pay: 1 when the linear_wx row is selected, 2 for linear_alipay.
     * initData resets it according to hasMajorFlag.
     */
    public int payType= 1;
    @Override
    public int getLayoutId() {
        return R.layout.frag_vip;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        ImmersionBar.with(this).titleBar(toolbar).init();
        // maxScore is a String holding the sale price. The parseInt calls below throw
        // NumberFormatException if it is not an integer. Example: "98" shows 98 here and
        // "原价:298.0" as the struck-through original.
        tvPriceVip.setText(AppConfig.maxScore);
        idTvYjTop.setText("原价:" + (Integer.parseInt(AppConfig.maxScore) + 200)+".0");
        idTvYjBottom.setText("原价:" + (Integer.parseInt(AppConfig.maxScore) + 200)+".0");
        tvYuanPrice2.setText((Integer.parseInt(AppConfig.maxScore)+200)+".0");
        //划一下
        idTvYjTop.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        idTvYjBottom.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        tvYuanPrice2.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);

        // A hasMajorFlag of 0 shows both rows, 1 shows only linear_wx, and any other value shows
        // only linear_alipay. payType and the check icons follow the row that starts selected, so
        // the default channel is always a visible one.
        if (AppConfig.hasMajorFlag==0){
            mLlWx.setVisibility(View.VISIBLE);
            mLlAlipay.setVisibility(View.VISIBLE);
            payType = 1;
            imgWxCheck.setImageResource(R.drawable.icon_vip_pay_check);
            imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
            imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
        }else if (AppConfig.hasMajorFlag==1){
            mLlWx.setVisibility(View.VISIBLE);
            mLlAlipay.setVisibility(View.GONE);
            payType = 1;
            imgWxCheck.setImageResource(R.drawable.icon_vip_pay_check);
            imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
            imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
        }else {
            mLlWx.setVisibility(View.GONE);
            mLlAlipay.setVisibility(View.VISIBLE);
            payType = 2;
            imgWxCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
            imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_check);
            imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide/show does not rerun initData, so the transparent status bar is reapplied each time
        // the fragment becomes visible again.
        if (!hidden) {
            ImmersionBar.with(this).statusBarAlpha(0).init();
        }
        super.onHiddenChanged(hidden);
    }

    public final void startPayment() {
        if (payManager == null) {
            payManager = new PayManager(getActivity());
        }
        // The listener is attached before pay() so that callbacks for this payment reach it.
        payManager.setPayListener(new PayManager.PayListener() {
            @Override
            public void onPayFailure() {
                // Shows the failure dialog 100 ms later on the calling thread's looper. It uses
                // whatever payType is current at that moment, plus AppConfig.typeOne.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new PayFailureDialog(getDialogContext()).setType(getPayType()).setMode(AppConfig.typeOne).show();
                    }
                }, 100);
            }

            @Override
            public void onPaySuccess() {
                LogUtils.e("onPaySuccess");
                // Reports event "7" first, then marks VIP. Once marked, a later pay click shows
                // the already-VIP toast instead of starting another payment.
                LoginManager.getInstance().reportSimpleEvent(getPayContext(),"7");
                LoginManager.getInstance().markVip();
                MMKV.defaultMMKV().encode("spf_edit_count",10);
                //启动MainActivity
                Intent intent = new Intent(getIntentContext(), MainActivity.class);
                // tabindex 0 tells MainActivity which tab to open.
                intent.putExtra("tabindex",0);
                startActivity(intent);
            }
        });
        payManager.pay(payType, AppConfig.typeOne);
    }
    /**
     * These helpers return attachedContext from BaseFragment. They read it when the callback runs,
     * not when the listener is built.
     */
    private Context getPayContext(){
        return VipFragment.this.attachedContext;
    }
    private Context getIntentContext(){
        return VipFragment.this.attachedContext;
    }
    private int getPayType(){
        return VipFragment.this.payType;
    }

    private Context getDialogContext(){return VipFragment.this.attachedContext;}
    @OnClick({R.id.tv_go_pay,R.id.linear_wx, R.id.linear_alipay, R.id.linear_card})
    public void OnClick(View view) {
        // Gates all bound views, including row selection, on top of ButterKnife's own debounce.
        if (!ClickThrottle.allowClick()) { // 按钮防抖处理
            return;
        }
        switch (view.getId()) {
            case R.id.tv_go_pay:
                // The tap is logged with the current payType before the login check, so taps by
                // logged-out users are reported too.
                LoginManager.getInstance().reportLoginEvent(attachedContext,"VipFragment","1","首页会员-确定支付",""+payType);
                // Login state comes from the MMKV key SPF_IS_LOGIN and defaults to false when the
                // key is absent. A logged-out user goes to the login screen and no payment starts.
                if (MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN",false)){
                    if (LoginManager.getInstance().isVip()){
                        ToastUtils.showShort("您已经是尊贵的VIP了");
                    }else{
                        startPayment();
                    }
                }else{
                    LoginManager.getInstance().goLoginActivity(attachedContext);
                }
                break;
            case R.id.linear_wx:
                LoginManager.getInstance().reportLoginEvent(attachedContext,"VipFragment","1","首页会员-微信选中","");
                payType = 1;
                imgWxCheck.setImageResource(R.drawable.icon_vip_pay_check);
                imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                break;
            case R.id.linear_alipay:
                LoginManager.getInstance().reportLoginEvent(attachedContext,"VipFragment","1","首页会员-支付宝选中","");
                payType = 2;
                imgWxCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                imgAlipayCheck.setImageResource(R.drawable.icon_vip_pay_check);
                imgCardCheck.setImageResource(R.drawable.icon_vip_pay_uncheck);
                break;
        }
    }

}
