/*
 * Shows a non-cancelable dialog after a failed payment and routes its four tappable views through
 * one onClick handler that ButterKnife wires up. The service action asks ApiRequests for a link
 * and opens it in NormalWebTestActivity. If the request fails or returns no data, it falls back to
 * AppConfig values. The retry action hands payment to a PayManager and hides the dialog. Its
 * default listener shows this same instance again on a further failure. The completion action
 * looks up the stored order number on the server and opens MainActivity only for a paid status.
 * The mode and type values should be set through the chained setters before show().
 */
package com.alvabex.treasy.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.MainActivity;
import com.alvabex.treasy.activity.NormalWebTestActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.QueryOrderBean;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.AppUtils;
import app.util.PayManager;

import org.json.JSONObject;

/**
 * 支付失败弹窗
 */
public class PayFailureDialog extends Dialog {

    /**
     * Set once in the constructor from the Context, and used for navigation, toasts and
     * PayManager.
     */
    public Activity activity;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before the dialog is first created.
     */
    @BindView(R.id.tv_lx_service)
    public TextView tvLx;

    /**
     * Compared with AppConfig.typeOne, typeTwo and typeThree after a payment succeeds, and only
     * typeOne has an effect. Both mode and type stay 0 unless a setter is called.
     */
    public int mode ;
    public int type ;
    /**
     * Created lazily on the first retry tap and reused on later taps. A non-null payListener is
     * handed to it unchanged.
     */
    public PayManager payPopup;
    public PayManager.PayListener payListener;

    /**
     * Uses the R.style.myDialog theme.
     */
    public PayFailureDialog(@NonNull Context context) {
        this(context, R.style.myDialog);
    }

    public PayFailureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The cast throws ClassCastException when the Context is not an Activity, for example an
        // application context.
        activity = (Activity) context;
    }

    /**
     * Returns this so calls chain, as in new PayFailureDialog(ctx).setType(t).setMode(m).show().
     */
    public PayFailureDialog setType(int type){
        this.type = type;
        return this;
    }

    public PayFailureDialog setMode(int mode){
        this.mode = mode;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_failure);
        ButterKnife.bind(this);
        // Paint.setFlags replaces the whole flag set with the underline flag alone; it does not
        // add to the existing flags.
        tvLx.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG);//下划线

        // With this set, the back key and outside touches do not close the dialog. Only img_close,
        // retry or a confirmed payment dismiss it.
        setCancelable(false);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", and either one falls back to the "wx" entry
     * of AppConfig.cacheJson. optString gives "" when that key is absent.
     */
    public final void openWebPage(String url){
        JSONObject jsonObject = AppConfig.cacheJson;
        if (TextUtils.isEmpty(url)){
            url = jsonObject.optString("wx");
        }
        NormalWebTestActivity.start(activity, url);
    }

    @OnClick({R.id.tv_lx_service,R.id.img_close,R.id.tv_jixu,R.id.tv_complete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_lx_service:
                // The link request runs only when AppUtils.isWeChatInstalled returns true;
                // otherwise only a toast appears.
                if (AppUtils.isWeChatInstalled(activity)){
                    ApiRequests.getCustomerServiceLinkByDevice(activity, new ResultCallback<BaseBean<String>>() {
                        @Override
                        public void onError(ApiException error) {
                            openWebPage(AppConfig.customerServiceUrl);
                        }

                        @Override
                        public void onSuccess(BaseBean<String> hashMapBaseBean) {
                            String url;
                            // Null data falls back to customerServiceUrl. An empty string is
                            // passed on as is, so openWebPage then falls back to the cached "wx"
                            // entry.
                            if (hashMapBaseBean.getData() ==null){
                                url = AppConfig.customerServiceUrl;
                                openWebPage(url);
                            }else{
                                url = hashMapBaseBean.getData();
                                openWebPage(url);
                            }
                        }


                    });
                } else {
                    ToastUtils.showShort("请安装微信客户端");
                }
                break;
            case R.id.tv_jixu:
                // Reusing the instance means a listener set on an earlier tap is replaced by the
                // next setPayListener call.
                if (payPopup == null){
                    payPopup = new PayManager(activity);
                }
                if (payListener !=null){
                    payPopup.setPayListener(payListener);
                }else{
                    payPopup.setPayListener(new PayManager.PayListener() {
                        @Override
                        public void onPaySuccess() {
                            // For typeOne, the user is marked VIP before MainActivity opens with
                            // tabindex 0. The typeTwo and typeThree branches do nothing.
                            if (mode == AppConfig.typeOne) {
                                LoginManager.getInstance().markVip();
                                Intent intent2 = new Intent(activity, MainActivity.class);
                                intent2.putExtra("tabindex",0);
                                activity.startActivity(intent2);
                            } else if (mode == AppConfig.typeTwo) {
                            } else if (mode == AppConfig.typeThree) {
                            }
                            if (payListener != null){
                                payListener.onPaySuccess();
                            }
                        }

                        // Reopens this same dialog, which was already dismissed when the retry was
                        // tapped.
                        @Override
                        public void onPayFailure() {
                            //展示失败弹窗
                            show();
                        }
                    });
                    payPopup.pay(type,mode);
                }
                // Runs in both branches straight after the listener is set, so the dialog is
                // hidden while payment is in progress.
                dismiss();
                break;
            case R.id.tv_complete:
                // This action does not dismiss the dialog itself; dismissal happens only when the
                // server reports status 1.
                checkPayStatus();
                break;
        }
    }

    public final void checkPayStatus() {
        // Defaults to "" when no order number has been stored, and that value is still sent to the
        // server.
        String orderNo = MMKV.defaultMMKV().decodeString("spf_key_order_no", "");
        ApiRequests.queryOrderResult(activity, orderNo, new ResultCallback<BaseBean<QueryOrderBean>>() {
            @Override
            public void onError(ApiException error) {
                // A failed request shows the same toast as an unpaid order, so the user cannot
                // tell the two apart.
                ToastUtils.showShort("未检测到付款信息，请联系客服");
            }

            @Override
            public void onSuccess(BaseBean<QueryOrderBean> queryOrderBeanBaseBean) {
                if (queryOrderBeanBaseBean.getData() != null){
                    // Only order_status 1 counts as paid; any other value reaches the else branch.
                    if (queryOrderBeanBaseBean.getData().getOrder().getOrder_status() ==1){
                        if (mode == AppConfig.typeOne) {
                            LoginManager.getInstance().markVip();
                            Intent intent2 = new Intent(activity, MainActivity.class);
                            intent2.putExtra("tabindex",0);
                            activity.startActivity(intent2);
                        } else if (mode == AppConfig.typeTwo) {

                        } else if (mode == AppConfig.typeThree) {
                        }
                        Intent intent2 = new Intent(activity, MainActivity.class);
                        intent2.putExtra("tabindex",0);
                        activity.startActivity(intent2);
                        // Dismisses only after navigation has started, so an unpaid or failed
                        // check leaves the dialog open for another try.
                        dismiss();
                    }else{
                        ToastUtils.showShort("未检测到付款信息，请联系客服");
                    }
                }else {
                    ToastUtils.showShort("未检测到付款信息，请联系客服");
                }
            }
        });
    }


}
