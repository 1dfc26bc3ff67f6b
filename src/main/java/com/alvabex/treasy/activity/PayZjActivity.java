/*
 * Takes a purchase from order creation to a paid or failed result, using the pay type and VIP
 * level from the intent and reporting through a static PayManager.PayListener. onCreate shows a
 * progress dialog that cannot be cancelled and calls purchaseAnalysisTimes. On success it stores
 * the order number in MMKV, then either sends a WeChat PayReq and finishes (pay type 1) or runs
 * Alipay's PayTask on a worker thread. resultHandler handles the Alipay result (message 2) and the
 * delayed query that onResume schedules after another app was opened (message 1). Both end in
 * queryOrder, which asks checkOrderPaid for the status, calls onPaySuccess or onPayFailure, and
 * finishes.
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

import app.util.PayManager;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.config.LoginManager;

public class PayZjActivity extends Activity {
    public IWXAPI wxApi;
    /**
     * One static slot shared by all instances. It can be set through setPayCallback or
     * setPayListener, must be set before launch, and is cleared with null on several exit paths.
     */
    public static PayManager.PayListener payCallback;
    /**
     * Not read from the intent. queryOrder loads it from the MMKV key spf_key_order_no when it is
     * empty.
     */
    public String orderNo;
    /**
     * 1 means the WeChat branch in onCreate and in PayZjWebClient, and any other value means
     * Alipay. onCreate reads it from arg_paytype, defaulting to 1.
     */
    public int payType = 1;
    public int vipLevel = AppConfig.typeOne;
    public WebView webView;
    public ProgressDialog progressDialog;
    /**
     * Set when a URL is handed to another app, and for pay type 1 on every overridden URL. While
     * true, each onResume schedules a query.
     */
    public boolean launchedExternal = false;

    /**
     * Created on the main thread, so results sent from the Alipay thread are handled there. Codes:
     * 0 is the network error path, 1 runs queryOrder, 2 carries the Alipay result map.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(PayZjActivity.this, "网络连接失败，请稍候重试！", Toast.LENGTH_SHORT).show();
                    // The activity finishes before the listener hears about the failure, and the
                    // listener is not cleared on this path.
                    PayZjActivity.this.finish();
                    if (PayZjActivity.this.getPayCallback() != null) {
                        PayZjActivity.this.getPayCallback().onPayFailure();
                    }
                    break;
                case 1:
                    // 从外部支付返回后查询订单状态
                    PayZjActivity.this.queryOrder();
                    break;
                case 2:
                    // Besides onDestroy, this is the only place the onCreate dialog is dismissed.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // A null map or any resultStatus other than 9000 reports failure and finishes.
                    // Only 9000 is checked against the server.
                    if (result != null && result.get("resultStatus").equals("9000")) {
                        // 向服务端确认订单状态
                        PayZjActivity.this.queryOrder();
                    } else {
                        if (PayZjActivity.this.getPayCallback() != null) {
                            PayZjActivity.this.getPayCallback().onPayFailure();
                        }
                        PayZjActivity.this.finish();
                    }
                    break;
            }
        }
    };

    public static PayManager.PayListener getPayCallback() {
        return payCallback;
    }

    /**
     * Returns what it stored. setPayListener below stores the same field but returns nothing.
     */
    public static PayManager.PayListener setPayCallback(PayManager.PayListener callback) {
        payCallback = callback;
        return payCallback;
    }

    public static void setPayListener(PayManager.PayListener listener) {
        payCallback = listener;
    }

    @Override
    public void finish() {
        // Releases the WebView before the normal finish. Nulling it makes repeat calls skip this
        // block.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.finish();
    }

    /**
     * Turns the server's order status into one listener call, then always finishes. For example,
     * order_status 1 calls onPaySuccess, while 0, another value, or null data calls onPayFailure.
     */
    public final void queryOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            // Uses the order number stored in onCreate. If none exists, an empty string is sent to
            // checkOrderPaid.
            orderNo = MMKV.defaultMMKV().decodeString("spf_key_order_no", "");
        }
        ApiRequests.checkOrderPaid(this, orderNo, new ResultCallback<BaseBean<QueryOrderBean>>() {
            @Override
            public void onError(ApiException e) {
                if (PayZjActivity.this.getPayCallback() != null) {
                    PayZjActivity.this.getPayCallback().onPayFailure();
                }
                // The listener is cleared only on this error path; onSuccess keeps it.
                setPayCallback(null);
                PayZjActivity.this.finish();
            }

            @Override
            public void onSuccess(BaseBean<QueryOrderBean> result) {

                if (result.getData() != null) {
                    // getOrder() has no null check, so any non-null data must include an order.
                    if (result.getData().getOrder().getOrder_status() == 1) {
                        if (PayZjActivity.this.getPayCallback() != null) {
                            PayZjActivity.this.getPayCallback().onPaySuccess();
                        }
                    } else {
                        if (PayZjActivity.this.getPayCallback() != null) {
                            PayZjActivity.this.getPayCallback().onPayFailure();
                        }
                    }
                } else {
                    if (PayZjActivity.this.getPayCallback() != null) {
                        PayZjActivity.this.getPayCallback().onPayFailure();
                    }
                }
                PayZjActivity.this.finish();
            }
        });
    }

    /**
     * Creates the WebView in code with JavaScript, DOM storage and automatic window opening on,
     * and routes each navigation to PayZjWebClient.
     */
    public final void initWebView() {
        webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PayZjWebClient());
    }

    public final void loadOrOpenUrl(WebView view, String url) {
        if (url.startsWith("alipays://")
                || url.startsWith("alipayqr://")
                || url.startsWith("intent://platformapi/startapp")) {

            if (url.startsWith("intent://platformapi/startapp")) {
                url = url.replaceFirst("intent://platformapi/startapp", "alipays://platformapi/startApp");
            }
            // 使用系统打开支付宝页面
            try {
                // A missing handler app is ignored, and launchedExternal is set anyway, so
                // onResume still queues a query.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
            launchedExternal = true;
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * Returns true for every URL, so the WebView never follows links itself. Loading happens only
     * through the explicit loadUrl calls here and in loadOrOpenUrl.
     */
    public class PayZjWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e(url);
            // Each navigation removes a queued message 0, so the network error fires only if no
            // URL comes before it runs.
            if (resultHandler.hasMessages(0)) {
                resultHandler.removeMessages(0);
            }
            if (payType == 1) {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        PayZjActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    // Sends the page being left as Referer for the next request.
                    extraHeaders.put("Referer", view.getUrl());
                    getWebView().loadUrl(url, extraHeaders);
                }
                launchedExternal = true;
                return true;
            }

            if (!url.startsWith("http") && url.startsWith("https")) {
                return true;
            }


            // Reached only for pay types other than 1.
            loadOrOpenUrl(view, url);
            return true;
        }
    }

    private WebView getWebView() {
        return webView;
    }

    private Handler getResultHandler() {
        return resultHandler;
    }

    private IWXAPI getWxApi() {
        return wxApi;
    }

    private IWXAPI setWxApi(IWXAPI wxApi2) {
        wxApi = wxApi2;
        return wxApi;
    }

    private int getPayType() {
        return payType;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the pay type and VIP level before the server call that needs them. The WebView is
        // built first so its client exists before a pay page loads.
        super.onCreate(savedInstanceState);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        payType = getIntent().getIntExtra("arg_paytype", 1);
        vipLevel = getIntent().getIntExtra("arg_viplevel", AppConfig.typeOne);

        initWebView();

        ApiRequests.purchaseAnalysisTimes(this, payType, 3, 1, vipLevel, new ResultCallback<BaseBean<JsonObject>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e(e.getCode() + "----" + e.getMessage());
                // Code 19030 clears the stored login values and opens login without a failure
                // callback. Other codes call onPayFailure. Either way the listener is cleared and
                // the activity finishes.
                if (e.getCode() == 19030) {
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false);
                    MMKV.defaultMMKV().encode("spf_username", "");
                    MMKV.defaultMMKV().encode("spf_user_headimg", "");


                    LoginManager.getInstance().goLoginActivity(PayZjActivity.this);
                    setPayCallback(null);
                    PayZjActivity.this.finish();
                } else {
                    if (payCallback != null) {
                        payCallback.onPayFailure();
                    }
                    setPayCallback(null);
                    PayZjActivity.this.finish();
                }
            }

            @Override
            public void onSuccess(BaseBean<JsonObject> result) {
                LogUtils.e(result.getData());
                try {
                    if (getPayType() == 1) {
                        // Runs only when AppConfig.batchOne is 1. Otherwise onSuccess returns with
                        // nothing started and the activity left open.
                        if (AppConfig.batchOne == 1) {
                            String mOrderNo = result.getData().get("order_no").getAsString();
                            // Stored first so that queryOrder can find the order number later
                            // through MMKV.
                            MMKV.defaultMMKV().encode("spf_key_order_no", mOrderNo);
                            String APP_ID = "YOUR_WECHAT_APP_ID";
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(PayZjActivity.this, APP_ID);
                            setWxApi(iwxapi);
                            // Each PayReq field comes from the same-named key in the pay_url
                            // object. A missing key throws into the catch below.
                            JsonObject data = result.getData().get("pay_url").getAsJsonObject();
                            LogUtils.e(data.get("appid").getAsString());
                            //微信支付
                            PayReq request = new PayReq();
                            request.appId = data.get("appid").getAsString();
                            request.partnerId = data.get("partnerid").getAsString();
                            request.prepayId = data.get("prepayid").getAsString();
                            request.nonceStr = data.get("noncestr").getAsString();
                            request.timeStamp = data.get("timestamp").getAsString();
                            request.packageValue = data.get("package").getAsString();
                            request.sign = data.get("sign").getAsString();
                            // After handing off to WeChat the activity finishes and drops the
                            // listener, so no result is reported from here.
                            getWxApi().sendReq(request);
                            PayZjActivity.this.finish();
                            setPayCallback(null);
                        }
                    } else {
                        // Runs only when AppConfig.volunteerTypeOne is 1.
                        if (AppConfig.volunteerTypeOne == 1) {
                            String mOrderNo = result.getData().get("order_no").getAsString();
                            MMKV.defaultMMKV().encode("spf_key_order_no", mOrderNo);
                            // payV2 waits for the Alipay flow to end, so it runs off the main
                            // thread and sends its map to resultHandler as message 2.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e(result.getData().get("pay_form").getAsString());
                                    PayTask alipay = new PayTask(PayZjActivity.this);
                                    Map<String, String> result2 = alipay.payV2(result.getData().get("pay_form").getAsString(), true);
                                    LogUtils.e(result2);
                                    // With a null map no message is sent, so no callback fires and
                                    // the dialog remains.
                                    if (result2 != null) {
                                        Message msgObj = new Message();
                                        msgObj.what = 2;
                                        msgObj.obj = result2;
                                        getResultHandler().sendMessage(msgObj);
                                    }
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                } catch (Exception e) {
                    // The exception is only printed. No callback runs and the activity stays open
                    // with its dialog.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {

        // Dismisses the dialog so it does not outlive the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a queued order query while in the background; onResume queues a new one.
        if (resultHandler.hasMessages(1)) {
            resultHandler.removeMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (launchedExternal) {
            // After another app was opened, each resume waits 5000 ms before message 1 runs
            // queryOrder. For example, returning at t=0 queries at t=5 s, unless onPause at t=2 s
            // removes it.
            resultHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }
}
