/*
 * Runs a payment without setting a layout: it shows a non-cancelable progress dialog, asks the
 * server for an order, then pays through the WeChat SDK when payType is 1 or through the Alipay
 * SDK on a worker thread otherwise. Outcomes reach the caller through the static PayListener set
 * with assignPayCallback. mHandler puts the asynchronous steps on the main thread: message 0
 * reports a network failure, 1 queries the order's status and 2 carries the Alipay result. After a
 * hand-off to an external payment app, waitingForReturn makes onResume schedule an order query
 * five seconds after the user comes back, and onPause cancels it. An off-screen WebView runs
 * payment pages whose links may hand off to those apps.
 */
package com.alvabex.treasy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.QueryOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;

import app.util.PayManager;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends Activity {
    /**
     * wx api
     */
    public IWXAPI api;

    public ProgressDialog pd;
    /**
     * 1 selects WeChat and any other value selects Alipay; read from the "arg_paytype" extra.
     */
    public int payType = 1;//1微信，2支付宝
    public int vipLevel = AppConfig.typeOne;
    public WebView webView;
    public String orderNo;
    /**
     * Static, so it outlives this instance and is shared by every PayActivity; several failure and
     * hand-off paths reset it to null.
     */
    public static PayManager.PayListener callback;
    /**
     * Set once control has gone to an external app or a pay-page link; it drives the order query
     * in onResume.
     */
    public boolean waitingForReturn = false;
    /**
     * Created on the main thread together with the activity, so handleMessage runs there even when
     * the Alipay thread sends to it.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Network failure closes the screen and reports failure.
                case 0:
                    Toast.makeText(PayActivity.this, "网络连接失败，请稍候重试！", Toast.LENGTH_SHORT).show();
                    PayActivity.this.finish();
                    if (getPayCallback() != null) {
                        getPayCallback().onPayFailure();
                    }
                    break;
                // Scheduled by onResume after the user returns from an external pay app.
                case 1:
                    queryOrder();
                    break;
                case 2:
                    if (pd != null)
                        pd.dismiss();
                    // Alipay result map: only resultStatus "9000" counts as success, anything else
                    // or a null map reports failure, and the screen closes either way.
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    if (payResult != null && payResult.get("resultStatus").equals("9000")) {
                        if (getPayCallback() != null) {
                            getPayCallback().onPaySuccess();
                        }
                    } else {
                        if (getPayCallback() != null) {
                            getPayCallback().onPayFailure();
                        }
                    }
                    PayActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };

    //对外接口
    public static void assignPayCallback(PayManager.PayListener listener) {
        PayActivity.callback = listener;
    }

    public static PayManager.PayListener getPayCallback() {
        return PayActivity.callback;
    }

    @Override
    public void finish() {
        // Tears down the off-screen WebView on every close path; nulling the field makes repeated
        // finish calls skip it.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.finish();
    }

    private void initWebView() {
        // The view is never added to a layout; it only runs pay pages, with PayWebViewClient
        // intercepting their links.
        webView = new WebView(this);
        WebSettings webSettings = webView.getSettings(); // 获取webView配置
        webSettings.setJavaScriptEnabled(true);              // 开放JavaScript有执行权限

        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true);                // 开放文件读取权限
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PayWebViewClient());
    }

    private void queryOrder() {
        // If no order number was set, falls back to the one that onCreate's success path saved
        // under "spf_key_order_no"; an empty result is still sent to the server.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = MMKV.defaultMMKV().decodeString("spf_key_order_no", "");
        }
        ApiRequests.queryOrderResult(PayActivity.this, orderNo, new ResultCallback<BaseBean<QueryOrderBean>>() {
            @Override
            public void onError(ApiException e) {
                // A failed query reports failure and clears the listener before closing.
                if (getPayCallback() != null) {
                    getPayCallback().onPayFailure();
                }
                assignPayCallback(null);
                finish();
            }

            @Override
            public void onSuccess(BaseBean<QueryOrderBean> o) {
                if (o.getData() != null) {
                    // Only order_status 1 counts as paid; any other status or missing data reports
                    // failure, and the screen closes in every case.
                    if (o.getData().getOrder().getOrder_status() == 1) {//支付完成
                        if (getPayCallback() != null) {
                            getPayCallback().onPaySuccess();
                        }
                    } else {
                        if (getPayCallback() != null) {
                            getPayCallback().onPayFailure();
                        }
                    }
                } else {
                    if (getPayCallback() != null) {
                        getPayCallback().onPayFailure();
                    }
                }
                finish();
            }
        });
    }

    //加载支付
    private void loadPayUrl(WebView view, String url) {
        handleUrl(view, url);
    }

    private void handleUrl(WebView view, String url) {
        if (url.startsWith("alipays://") || url.startsWith("alipayqr://") || url.startsWith("intent://platformapi/startapp")) {
            if (url.startsWith("intent://platformapi/startapp")) {
                url = url.replaceFirst("intent://platformapi/startapp", "alipays://platformapi/startApp");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            waitingForReturn = true;
        } else {
            // Ordinary pay-page links stay in the WebView.
            view.loadUrl(url);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second dialog from being created; the dialog cannot be cancelled with
        // back and is dismissed by onDestroy or the Alipay result.
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(false);
            pd.show();
        }
        payType = getIntent().getIntExtra("arg_paytype", 1);
        vipLevel = getIntent().getIntExtra("arg_viplevel", AppConfig.typeOne);
        initWebView();
        // The fourth argument follows the pay type: batchOne for 1 and volunteerTypeOne otherwise.
        ApiRequests.getSchoolScoreLine(this, vipLevel, payType, payType == 1 ? AppConfig.batchOne : AppConfig.volunteerTypeOne, new ResultCallback<BaseBean<JsonObject>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e(e.getCode() + "----" + e.getMessage());
                // Code 19030 is treated as a lost login: the stored login flag, user name and
                // avatar are cleared and the login screen opens. This path clears the listener
                // without reporting failure.
                if (e.getCode() == 19030) {
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false);
                    MMKV.defaultMMKV().encode("spf_username", "");
                    MMKV.defaultMMKV().encode("spf_user_headimg", "");
                    LoginManager.getInstance().goLoginActivity(PayActivity.this);
                    assignPayCallback(null);
                    finish();
                } else {
                    // Any other error reports failure before the listener is cleared.
                    if (getPayCallback() != null) {
                        getPayCallback().onPayFailure();
                    }
                    assignPayCallback(null);
                    finish();
                }

            }

            @Override
            public void onSuccess(BaseBean<JsonObject> o) {
                LogUtils.e(o.getData());
                try {
                    // Each branch runs only when its AppConfig switch equals 1; otherwise the
                    // response is ignored.
                    if (getPayType() == 1) {//微信支付
                        if (AppConfig.batchOne == 1) {
                            // The order number is persisted before paying so that queryOrder can
                            // find it after the user returns.
                            String orderNo = o.getData().get("order_no").getAsString();
                            MMKV.defaultMMKV().encode("spf_key_order_no",orderNo);

                            setWxApi(WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WX_APP_ID"));
                            // Every PayReq field comes from the "pay_url" object; for a missing
                            // key, get returns null and the call on it throws, which lands in the
                            // catch below.
                            JsonObject wxObject = o.getData().get("pay_url").getAsJsonObject();
                            LogUtils.e(wxObject.get("appid").getAsString());
                            PayReq request = new PayReq();
                            request.appId = wxObject.get("appid").getAsString();
                            request.partnerId = wxObject.get("partnerid").getAsString();
                            request.prepayId = wxObject.get("prepayid").getAsString();
                            request.nonceStr = wxObject.get("noncestr").getAsString();
                            request.timeStamp = wxObject.get("timestamp").getAsString();
                            request.packageValue = wxObject.get("package").getAsString();
                            request.sign = wxObject.get("sign").getAsString();
                            getWxApi().sendReq(request);
                            // The screen closes and the listener is cleared right after sendReq,
                            // so the WeChat result is not reported through this activity's
                            // callback.
                            PayActivity.this.finish();
                            assignPayCallback(null);
                        }
                    } else {//支付宝
                        if (AppConfig.volunteerTypeOne == 1) {//支付宝
                            String orderNo = o.getData().get("order_no").getAsString();
                            MMKV.defaultMMKV().encode("spf_key_order_no",orderNo);
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e(o.getData().get("pay_form").getAsString());
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    // payV2 blocks until the Alipay flow ends, so it runs on its
                                    // own thread; the result map goes to mHandler as message 2 and
                                    // is handled on the main thread. A null result sends nothing.
                                    Map<String, String> result = alipay.payV2(o.getData().get("pay_form").getAsString(), true);
                                    LogUtils.e(result);
                                    if (result != null) {
                                        Message msg = new Message();
                                        msg.what = 2;
                                        msg.obj = result;
                                        getHandler().sendMessage(msg);
                                    }
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                } catch (Exception e) {
                    // Catches errors from either branch, including missing keys or wrong value
                    // types in the response.
                    e.printStackTrace();
                    if (getPayCallback() != null) {
                        getPayCallback().onPayFailure();
                    }
                    assignPayCallback(null);
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissed here so that the dialog's window does not outlive the activity.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels a pending order query while the activity is in the background; onResume
        // schedules a fresh one.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForReturn) {
            // For example, returning from the Alipay app runs onResume, and queryOrder follows
            // 5000 ms later unless onPause fires first.
            mHandler.sendEmptyMessageDelayed(1, 5000l);
        }
    }

    private int getPayType() {
        return payType;
    }

    private IWXAPI getWxApi() {
        return api;
    }

    /**
     * Stores the instance and returns the same instance.
     */
    private IWXAPI setWxApi(IWXAPI api) {
        this.api = api;
        return api;
    }

    private Handler getHandler() {
        return mHandler;
    }

    private WebView getWebView() {
        return webView;
    }

    private boolean setWaitingForReturn(boolean b) {
        waitingForReturn = b;
        return waitingForReturn;
    }


    /**
     * Keeps all pay-page navigation under app control by returning true on every path.
     */
    public class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e(url);
            // Any navigation shows that the page is responding, so a pending failure message 0 is
            // dropped.
            if (getHandler().hasMessages(0)) {
                getHandler().removeMessages(0);
            }

            if (getPayType() == 1) {//微信支付
                // WeChat-scheme links go to an external app, and other links reload in the view
                // with the current page as Referer. waitingForReturn is set in both cases, so any
                // link in this mode triggers an order query on resume.
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    // 以当前页面作为Referer加载
                    Map<String, String> extraHeaders = new HashMap<>();//设置refer
                    extraHeaders.put("Referer", view.getUrl());
                    getWebView().loadUrl(url, extraHeaders);
                }
                setWaitingForReturn(true);
            } else {//支付宝
                if (!url.startsWith("http") && url.startsWith("https")) {
                    return true;
                }
                // Alipay mode routes links through handleUrl, which chooses between an app
                // hand-off and an in-view load.
                loadPayUrl(view, url);
            }
            return true;
        }
    }
}
