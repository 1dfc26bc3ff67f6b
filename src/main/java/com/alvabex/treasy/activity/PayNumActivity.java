/*
 * Starts a purchase for the pay type and VIP level passed in the intent, pays through the WeChat
 * or Alipay SDK, and reports the outcome to a static PayManager.PayListener. onCreate shows a
 * progress dialog that cannot be cancelled, asks the server to create an order through
 * purchaseAnalysisCount, and saves the order number in MMKV. Pay type 1 sends a PayReq to WeChat
 * and finishes. Any other type runs Alipay's PayTask on a worker thread. Results come back to
 * resultHandler on the main thread: message 2 carries the Alipay result, and message 1 is
 * scheduled by onResume after another app was opened. Both lead to queryOrder, which turns the
 * server's order status into one listener call and then finishes.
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

public class PayNumActivity extends Activity {
    public IWXAPI wxApi;
    /**
     * Static, so every instance shares it and it outlives the activity. It has to be set through
     * setPayCallback before this activity starts, and several exit paths clear it by passing null.
     */
    public static PayManager.PayListener payCallback;
    /**
     * Never read from the intent. queryOrder fills it from the MMKV key spf_key_order_no, which
     * onCreate writes once the server returns an order.
     */
    public String orderNo;
    /**
     * 1 picks the WeChat branch in onCreate and in PayNumWebClient, and any other value picks the
     * Alipay branch. onCreate overwrites it from the extra arg_paytype, which defaults to 1.
     */
    public int payType = 1;
    public int vipLevel = AppConfig.typeOne;
    public WebView webView;
    public ProgressDialog progressDialog;
    /**
     * Once true, every onResume schedules an order query.
     */
    public boolean launchedExternal = false;

    /**
     * Built in a field initializer on the main thread, so messages sent from the Alipay worker
     * thread are handled there. Codes: 0 shows a network error toast, 1 queries the order, 2
     * carries the Alipay result map.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(PayNumActivity.this, "网络连接失败，请稍候重试！", Toast.LENGTH_SHORT).show();
                    // Finishes before notifying the listener, and leaves the listener set, unlike
                    // the error paths in onCreate and queryOrder.
                    PayNumActivity.this.finish();
                    if (PayNumActivity.this.getPayCallback() != null) {
                        PayNumActivity.this.getPayCallback().onPayFailure();
                    }
                    break;
                case 1:
                    // 从外部支付返回后查询订单状态
                    PayNumActivity.this.queryOrder();
                    break;
                case 2:
                    // The dialog from onCreate is dismissed only here and in onDestroy.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // Only resultStatus 9000 goes on to the server check. A null map or any other
                    // status reports failure and finishes at once.
                    if (result != null && result.get("resultStatus").equals("9000")) {
                        // 向服务端确认订单状态
                        PayNumActivity.this.queryOrder();
                    } else {
                        if (PayNumActivity.this.getPayCallback() != null) {
                            PayNumActivity.this.getPayCallback().onPayFailure();
                        }
                        PayNumActivity.this.finish();
                    }
                    break;
            }
        }
    };

    public static PayManager.PayListener getPayCallback() {
        return payCallback;
    }

    /**
     * Returns the value it just stored, so setPayCallback(null) returns null.
     */
    public static PayManager.PayListener setPayCallback(PayManager.PayListener callback) {
        payCallback = callback;
        return payCallback;
    }

    @Override
    public void finish() {
        // Tears the WebView down before the normal finish and nulls it, so a second finish call
        // skips the teardown.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.finish();
    }

    /**
     * Asks the server for the order's status, makes one listener call from the answer, then
     * finishes. For example, order_status 1 gives onPaySuccess, while 0, any other value, or null
     * data gives onPayFailure.
     */
    public final void queryOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            // Falls back to the number saved by onCreate. If nothing was saved, an empty string is
            // sent.
            orderNo = MMKV.defaultMMKV().decodeString("spf_key_order_no", "");
        }
        ApiRequests.checkOrderStatus(this, orderNo, new ResultCallback<BaseBean<QueryOrderBean>>() {
            @Override
            public void onError(ApiException e) {
                if (PayNumActivity.this.getPayCallback() != null) {
                    PayNumActivity.this.getPayCallback().onPayFailure();
                }
                // Only the error path clears the static listener here; onSuccess leaves it set.
                setPayCallback(null);
                PayNumActivity.this.finish();
            }

            @Override
            public void onSuccess(BaseBean<QueryOrderBean> result) {

                if (result.getData() != null) {
                    // getOrder() is used without a null check, so non-null data must carry an
                    // order object.
                    if (result.getData().getOrder().getOrder_status() == 1) {
                        if (PayNumActivity.this.getPayCallback() != null) {
                            PayNumActivity.this.getPayCallback().onPaySuccess();
                        }
                    } else {
                        if (PayNumActivity.this.getPayCallback() != null) {
                            PayNumActivity.this.getPayCallback().onPayFailure();
                        }
                    }
                } else {
                    if (PayNumActivity.this.getPayCallback() != null) {
                        PayNumActivity.this.getPayCallback().onPayFailure();
                    }
                }
                PayNumActivity.this.finish();
            }
        });
    }

    /**
     * Builds the WebView in code with JavaScript, DOM storage and automatic window opening
     * enabled, and sends every navigation through PayNumWebClient.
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
        webView.setWebViewClient(new PayNumWebClient());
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
                // If no app handles the URL, the exception is ignored. launchedExternal is still
                // set, so onResume still schedules a query.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
            launchedExternal = true;
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * Returns true for every URL, so the WebView never navigates on its own. Pages load only
     * through the explicit loadUrl calls here and in loadOrOpenUrl.
     */
    public class PayNumWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e(url);
            // Any navigation cancels a pending message 0, so the network error path runs only if
            // no URL arrives before that message is handled.
            if (resultHandler.hasMessages(0)) {
                resultHandler.removeMessages(0);
            }
            if (payType == 1) {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        PayNumActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    // view.getUrl() is the page being left, so the next page receives it as its
                    // Referer.
                    extraHeaders.put("Referer", view.getUrl());
                    getWebView().loadUrl(url, extraHeaders);
                }
                launchedExternal = true;
                return true;
            }

            if (!url.startsWith("http") && url.startsWith("https")) {
                return true;
            }


            // Only pay types other than 1 reach this point.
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
        // Fetches the pay type and VIP level before the server call because both are sent with it.
        // The WebView is built first so PayNumWebClient exists before any pay page is loaded.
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

        ApiRequests.purchaseAnalysisCount(this, payType, vipLevel, 1, new ResultCallback<BaseBean<JsonObject>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e(e.getCode() + "----" + e.getMessage());
                // Error code 19030 clears the saved login values in MMKV and opens the login
                // screen without reporting failure. Any other code calls onPayFailure. Both paths
                // clear the listener and finish.
                if (e.getCode() == 19030) {
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false);
                    MMKV.defaultMMKV().encode("spf_username", "");
                    MMKV.defaultMMKV().encode("spf_user_headimg", "");


                    LoginManager.getInstance().goLoginActivity(PayNumActivity.this);
                    setPayCallback(null);
                    PayNumActivity.this.finish();
                } else {
                    if (payCallback != null) {
                        payCallback.onPayFailure();
                    }
                    setPayCallback(null);
                    PayNumActivity.this.finish();
                }
            }

            @Override
            public void onSuccess(BaseBean<JsonObject> result) {
                LogUtils.e(result.getData());
                try {
                    if (getPayType() == 1) {
                        // The WeChat branch runs only when AppConfig.batchOne is 1. Otherwise
                        // onSuccess returns without starting a payment or finishing.
                        if (AppConfig.batchOne == 1) {
                            String mOrderNo = result.getData().get("order_no").getAsString();
                            // Saved before paying so that queryOrder can read it from MMKV even
                            // when the orderNo field is empty.
                            MMKV.defaultMMKV().encode("spf_key_order_no", mOrderNo);
                            String APP_ID = "YOUR_WECHAT_APP_ID";
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(PayNumActivity.this, APP_ID);
                            setWxApi(iwxapi);
                            // pay_url is a JSON object whose fields are copied one for one into
                            // the PayReq. A missing key throws and is handled by the catch below.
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
                            // Finishes right after handing the request to WeChat and clears the
                            // listener, so this class reports no outcome on this path.
                            getWxApi().sendReq(request);
                            PayNumActivity.this.finish();
                            setPayCallback(null);
                        }
                    } else {
                        // The Alipay branch likewise runs only when AppConfig.volunteerTypeOne is
                        // 1.
                        if (AppConfig.volunteerTypeOne == 1) {
                            String mOrderNo = result.getData().get("order_no").getAsString();
                            MMKV.defaultMMKV().encode("spf_key_order_no", mOrderNo);
                            // payV2 blocks until the Alipay flow returns, so it runs on a new
                            // thread. Its result map is posted to resultHandler as message 2.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e(result.getData().get("pay_form").getAsString());
                                    PayTask alipay = new PayTask(PayNumActivity.this);
                                    Map<String, String> result2 = alipay.payV2(result.getData().get("pay_form").getAsString(), true);
                                    LogUtils.e(result2);
                                    // A null result sends no message, so no callback runs and the
                                    // dialog stays up.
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
                    // Missing or mistyped JSON fields land here. The exception is printed, failure
                    // is reported and the activity closes.
                    e.printStackTrace();
                    if (payCallback != null) {
                        payCallback.onPayFailure();
                    }
                    setPayCallback(null);
                    PayNumActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {

        // Dismisses and drops the dialog so it does not outlive the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending order query while the activity is in the background; the next onResume
        // schedules a new one.
        if (resultHandler.hasMessages(1)) {
            resultHandler.removeMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (launchedExternal) {
            // After another app was opened, each return to the foreground waits 5000 ms, then runs
            // queryOrder through message 1. For example, returning at t=0 queries at t=5 s, and
            // leaving again at t=3 s cancels the query in onPause.
            resultHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }
}
