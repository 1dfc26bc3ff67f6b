package com.alvabex.treasy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import app.util.PayManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信、支付宝WAP支付界面
 */
public class TPayActivity extends Activity {


    public WebView webView;
    public ProgressDialog progressDialog;
    /**
     * payType and payMethod are joined with a space into the string passed to onPayResult on
     * success.
     */
    public int payType = 1;
    public String goodsType = "vip";
    public String payMethod = "wap";
    public boolean isPoll = false;
    /**
     * Static, so it is shared by all instances and outlives any one of them; each use checks it
     * for null first.
     */
    public static PayManager.PayListener payCallback;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // finish runs before the listener is told of the failure.
                case 0:// 网络出错
                    Toast.makeText(TPayActivity.this, "网络连接失败，请稍候重试！", Toast.LENGTH_SHORT).show();
                    finish();
                    if (getPayCallback() != null) {
                        getPayCallback().onPayFailure();
                    }
                    break;
                case 2://支付宝支付返回结果
                    if (getProgressDialog(TPayActivity.this) != null) {
                        getProgressDialog(TPayActivity.this).dismiss();
                    }
                    // Message 2 expects obj to be a string map; only a resultStatus exactly equal
                    // to the compared string counts as success, and any other status or a null map
                    // is reported as failure.
                    Map<String, String> obj = (Map<String, String>) msg.obj;
                    if (obj != null && obj.get("resultStatus").equals("9000")) {
                        callPayResult(TPayActivity.this, "success", goodsType, payType + " " + payMethod);
                        if (getPayCallback() != null) {
                            getPayCallback().onPaySuccess();
                        }
                    } else {
                        if (getPayCallback() != null) {
                            getPayCallback().onPayFailure();
                        }
                    }
                    finish();
                    return;
            }
        }
    };

    public static PayManager.PayListener getPayCallback() {
        return payCallback;
    }

    public class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            } else {
                // An empty header map is passed, so the t2 Referer from onCreate is not sent on
                // these follow-up loads.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                getWebView(TPayActivity.this).loadUrl(url, extraHeaders);
            }
            // Polling is switched on for every intercepted link, in both branches, and true is
            // returned so the WebView does not load the URL a second time itself.
            setPolling(TPayActivity.this, true);
            return true;
        }
    }

    @Override
    public void finish() {
        // Tears the WebView down before finishing so loading stops and its resources are released,
        // including when finish comes from the handler; the null check makes later calls skip this
        // step.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.finish();
    }

    public final void initWebView() {
        webView = new WebView(this);
        WebSettings ws = webView.getSettings();
        // JavaScript, DOM storage and automatic window opening are enabled for the payment page,
        // and wide viewport with overview mode scales it to the screen width.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PayWebViewClient());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
        Intent intent = getIntent();
        String t1 = intent.getStringExtra("t1");
        String t2 = intent.getStringExtra("t2");

        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer",
                t2);
        LogUtils.e(t1);
        // The Referer header from t2 applies only to this first load.
        webView.loadUrl(t1, extraHeaders);

    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared after dismissing so a repeated onDestroy skips the dismiss.
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * These static accessors read or write fields of the given instance, so the handler and the
     * inner client reach activity state through an explicit activity reference.
     */
    public static ProgressDialog getProgressDialog(TPayActivity activity) {
        return activity.progressDialog;
    }

    public static String getGoodsType(TPayActivity activity) {
        return activity.goodsType;
    }

    public static int getPayType(TPayActivity activity) {
        return activity.payType;
    }

    public static String getPayMethod(TPayActivity activity) {
        return activity.payMethod;
    }

    public static void callPayResult(TPayActivity activity, String result, String goodsType, String payType) {
        activity.onPayResult(result, goodsType, payType);
    }

    public static WebView getWebView(TPayActivity activity) {
        return activity.webView;
    }

    /**
     * Returns the value it was given, so a caller can use the new state directly.
     */
    public static boolean setPolling(TPayActivity activity, boolean isPoll) {
        activity.isPoll = isPoll;
        return isPoll;
    }


    /**
     * Empty hook reached through callPayResult on success; it is final, so subclasses cannot add
     * behaviour here.
     */
    public final void onPayResult(String result, String goodsType, String payType) {

    }

    // 跳转支付后返回时，延迟发送消息1
    @Override
    public void onResume() {
        super.onResume();
        if (isPoll) {
            // Posts message 1 after 5000 ms once a link click has set isPoll; only setPolling with
            // true is called here, so every later resume posts it again.
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending message on pause means it is delivered only if the screen stays in
        // the foreground for the full five seconds.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }
}
