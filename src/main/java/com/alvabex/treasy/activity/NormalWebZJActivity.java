/*
 * Shows a remote page in a WebView and lets that page drive the app through this activity, which
 * is registered as the JavaScript object "AppBridge". initParams reads the URL, the name and an
 * optional flag from the launching Intent. initPresenter then configures the WebView and matches
 * the name against fixed titles to pick the query string, headers and toolbar visibility before
 * the first load. The WebViewClient handles every later navigation: payment schemes go to external
 * apps, and other URLs are reloaded with the current page as Referer. Page script can close the
 * screen, jump to other screens, load a new URL or open TPayActivity; onDestroy tears the WebView
 * down and may post event 6.
 */
package com.alvabex.treasy.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.EventPostBean;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.AppUtils;
import app.util.KeyboardAdjuster;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NormalWebZJActivity extends BaseActivity {

    @BindView(R.id.wv)
    public WebView webView;
    @BindView(R.id.loading)
    public LottieAnimationView aviView;

    @BindView(R.id.id_btn_height)
    public TextView idBtnHeight;
    @BindView(R.id.id_toolbar)
    public Toolbar idToolBar;

    /**
     * url starts as the raw extra and is overwritten in initPresenter with the query string
     * appended; the client later passes this expanded value on.
     */
    public String url, name;
    /**
     * A value of 1 makes onDestroy post event 6; it is read from the "flag" extra and is 0 when
     * that extra is absent.
     */
    public int flag = 0;

    /**
     * The launch Intent carries only the URL and name extras, so a screen started this way reads
     * flag as 0 and posts no close event from onDestroy.
     */
    public static void start(Context context, String url, String name) {
        Intent intent = new Intent(context, NormalWebZJActivity.class);
        intent.putExtra("arg_url", url);
        intent.putExtra("arg_name", name);

        context.startActivity(intent);
    }

    /**
     * Lets page script close the screen directly.
     */
    @JavascriptInterface
    public void exit() {
        finish();
    }

    /**
     * Each index is tested on its own and unmatched values fall through, so any value outside 1 to
     * 4 leaves the screen open. Indexes 1 and 2 both open the score editor with flag 1, 3 only
     * closes, and 4 opens the main screen with arguments 2 and 1 and posts event 7 before closing.
     */
    @JavascriptInterface
    public void goSomePage(int pageIndex, String t1, String t2) {
        if (pageIndex == 1) {
            EditScoreActivityV2.launchWithFlag(this, 1);
            finish();
        }
        if (pageIndex == 2) {
            EditScoreActivityV2.launchWithFlag(this, 1);
            finish();
        }

        if (pageIndex == 3) {
            finish();
        }

        if (pageIndex == 4) {
            MainActivity.startWithTabAndOrder(this,2,1);

            EventBus.getDefault().post(new EventPostBean(7, ""));
            finish();
        }
    }

    @JavascriptInterface
    public String ddddddd() {
        return "";
    }

    /**
     * Methods exposed through addJavascriptInterface are called on a WebView background thread,
     * not the main thread, so the load is posted with runOnUiThread; it is sent with the
     * configured base URL as Referer.
     */
    @JavascriptInterface
    public void intentUrl(String url) {
        Map<String, String> extraHeaders = new HashMap<>();//设置refer
        extraHeaders.put("Referer", AppConfig.baseUrl);
        LogUtils.e(url);
        runOnUiThread(() -> webView.loadUrl(url, extraHeaders));
    }

    @Override
    public void onDestroy() {
        // Loading empty HTML first stops the current page and its scripts before the view is
        // removed and destroyed; nulling the field makes a later call skip this block.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // Posted after the base teardown and only when the launcher passed flag 1, so listeners
        // hear of this close only on request.
        if (flag == 1) {
            EventBus.getDefault().post(new EventPostBean(6, ""));
        }
    }

    /**
     * Shows a short notice and forwards both values to TPayActivity as extras t1 and t2; this
     * screen stays open underneath.
     */
    @JavascriptInterface
    public void payWeiXin(String t1, String t2) {
        ToastUtils.showShort("触发微信支付方法");
        Map<String, String> extraHeaders = new HashMap<>();//设置refer
        extraHeaders.put("Referer", t2);
        Intent intent = new Intent(this, TPayActivity.class);
        intent.putExtra("t1", t1);
        intent.putExtra("t2", t2);
        startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_web;
    }

    @Override
    public void initParams() {

        KeyboardAdjuster.install(this);
        url = getIntent().getStringExtra("arg_url");
        name = getIntent().getStringExtra("arg_name");
        // Missing extras give null for url and name and 0 for flag; a null or empty url skips
        // loading entirely in initPresenter.
        flag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public void initPresenter() {
        // The spacer is sized to the navigation bar height but shown only when hasNavigationBar
        // reports false.
        idBtnHeight.setHeight(AppUtils.getNavigationBarHeight(this));
        if (AppUtils.hasNavigationBar(this)) {
            idBtnHeight.setVisibility(View.GONE);
        } else {
            idBtnHeight.setVisibility(View.VISIBLE);
        }

        // Fallback if view binding left the field null; a WebView created here is not attached to
        // the layout.
        if (webView == null) {
            webView = new WebView(this);
        }

        WebSettings webSettings = webView.getSettings(); // 获取webView配置
        // JavaScript must be on for the AppBridge calls and the page's own logic; file access
        // stays off, while DOM and database storage let the page keep state between loads.
        webSettings.setJavaScriptEnabled(true);              // 开放JavaScript有执行权限

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口

        webSettings.setAllowFileAccess(false);               // 不开放文件读取权限

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置只展示一列

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(true);
        webSettings.setDatabaseEnabled(true);               // 开启DatabaseStorage功能
        webSettings.setDomStorageEnabled(true);             // 开启DOMStorage缓存

        webSettings.setGeolocationEnabled(true);        // 开启Geolocation定位功能
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Registered before the first loadUrl so the bridge object exists when the page's scripts
        // first run.
        webView.addJavascriptInterface(this,"AppBridge");

        if (!TextUtils.isEmpty(url)) {
            if (name.equals("专家1对1")) {
                idToolBar.setVisibility(View.GONE);

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("product_id", "0005");
                extraHeaders.put("channel", AppUtils.getChannel());
                extraHeaders.put("token", LoginManager.getInstance().getToken());
                extraHeaders.put("order_demand","3");
                extraHeaders.put("Referer", AppConfig.baseUrl);//设置refer
                url = url + "?product_id=" + "0005" + "&" +
                        "channel=" + AppUtils.getChannel() + "&" +
                        "token=" + LoginManager.getInstance().getToken() + "&" +
                        "order_demand=" + "3" + "&" +
                        "unique_id=" + LoginManager.getInstance().getUserId();

                webView.loadUrl(url, extraHeaders);

            } else if (name.equals("专家帮填")) {
                // Same as the branch above except that order_demand is 2 in both the headers and
                // the query.
                idToolBar.setVisibility(View.GONE);

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("product_id", "0005");
                extraHeaders.put("channel", AppUtils.getChannel());
                extraHeaders.put("token", LoginManager.getInstance().getToken());
                extraHeaders.put("order_demand","2");
                extraHeaders.put("Referer", AppConfig.baseUrl);//设置refer
                url = url + "?product_id=" + "0005" + "&" +
                        "channel=" + AppUtils.getChannel() + "&" +
                        "token=" + LoginManager.getInstance().getToken() + "&" +
                        "order_demand=" + "2" + "&" +
                        "unique_id=" + LoginManager.getInstance().getUserId();

                webView.loadUrl(url, extraHeaders);
            } else if (name.equals("专家分析")) {
                // Here order_demand is 1 in both the headers and the query.
                idToolBar.setVisibility(View.GONE);

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("product_id", "0005");
                extraHeaders.put("channel", AppUtils.getChannel());
                extraHeaders.put("token", LoginManager.getInstance().getToken());
                extraHeaders.put("Referer", AppConfig.baseUrl);//设置refer
                extraHeaders.put("order_demand","1");

                url = url + "?product_id=" + "0005" + "&" +
                        "channel=" + AppUtils.getChannel() + "&" +
                        "token=" + LoginManager.getInstance().getToken() + "&" +
                        "order_demand=" + "1" + "&" +
                        "unique_id=" + LoginManager.getInstance().getUserId();

                webView.loadUrl(url, extraHeaders);
            } else if (name.equals("信息录入")) {
                // Appends with "&", so the incoming url must already carry a query; the headers
                // omit Referer and send order_demand 1, while the query sends 2.
                idToolBar.setVisibility(View.GONE);

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("product_id", "0005");
                extraHeaders.put("channel", AppUtils.getChannel());
                extraHeaders.put("token", LoginManager.getInstance().getToken());
                extraHeaders.put("order_demand","1");

                url = url + "&product_id=" + "0005" + "&" +
                        "channel=" + AppUtils.getChannel() + "&" +
                        "token=" + LoginManager.getInstance().getToken() + "&" +
                        "order_demand=" + "2" + "&" +
                        "unique_id=" + LoginManager.getInstance().getUserId();

                webView.loadUrl(url, extraHeaders);
            } else if (name.equals("查看信息")) {
                // Keeps the toolbar and loads without extra headers; like the branch above, it
                // joins onto an existing query with "&".
                url = url + "&product_id=" + "0005" + "&" +
                        "channel=" + AppUtils.getChannel() + "&" +
                        "token=" + LoginManager.getInstance().getToken() + "&" +
                        "order_demand=" + "2" + "&" +
                        "unique_id=" + LoginManager.getInstance().getUserId();

                webView.loadUrl(url);
            } else {
                // Any other name keeps the toolbar, starts a new query with "?" and order_demand
                // 2, and loads without extra headers.
                url = url + "?product_id=" + "0005" + "&" +
                        "channel=" + AppUtils.getChannel() + "&" +
                        "token=" + LoginManager.getInstance().getToken() + "&" +
                        "order_demand=" + "2" + "&" +
                        "unique_id=" + LoginManager.getInstance().getUserId();

                webView.loadUrl(url);
            }
        }

        // Attached after the first loadUrl; the field is initialised at construction, so it is
        // non-null here.
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void initData() {

    }

    /**
     * 重写WebViewClient
     */
    public WebViewClient webViewClient = new WebViewClient() {

        /**
         * 页面加载完成
         * @param view WebView
         * @param url url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // The shared client hides the loading animation once a page finishes, and
            // onReceivedError does the same, so the animation stops whether the load succeeds or
            // fails.
            if (aviView != null) {
                aviView.cancelAnimation();
                aviView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest errorCode, WebResourceError description) {
            if (aviView != null) {
                aviView.cancelAnimation();
                aviView.setVisibility(View.GONE);
            }
        }

        // Returns true on every path, so the WebView never navigates by itself; each branch either
        // hands the link to another app or loads it explicitly.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing this host triggers back navigation and is still loaded into the
            // view.
            if (url.contains("www.baidu.com")) {
                onBackPressed();
                view.loadUrl(url);
                return true;
            }

            // The link is parsed as an intent URI; adding the browsable category and clearing the
            // component limits it to activities that accept browser links. A parse or launch
            // failure is swallowed and the view stays on the current page.
            if (url.startsWith("alipays://")) {
                try {
                    Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);

                } catch (Exception e) {
                }
                return true;
            }

            // Opened with a plain VIEW intent; if no app handles the scheme, nothing happens.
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
                // The page being left becomes Referer, and bridgeOnlyForHost receives the view,
                // the target and the expanded start URL before the load.
                extraHeaders.put("Referer", view.getUrl());
                NormalWebActivity.bridgeOnlyForHost(webView, url, NormalWebZJActivity.this.url, NormalWebZJActivity.this);
                webView.loadUrl(url, extraHeaders);
            }
            return true;
        }
    };
}
