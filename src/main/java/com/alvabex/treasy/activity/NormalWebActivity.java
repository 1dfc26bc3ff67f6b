package com.alvabex.treasy.activity;

import android.annotation.SuppressLint;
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
import com.alvabex.treasy.bean.BaseBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.KeyboardAdjuster;

import java.util.HashMap;
import java.util.Map;

public class NormalWebActivity extends BaseActivity {

    /**
     * Filled from the "arg_url" extra and is null when started without it. It also serves as the
     * reference host for bridgeOnlyForHost.
     */
    public String url;

    public String title;

    @BindView(R.id.wv)
    public WebView webView;

    @BindView(R.id.loading)
    public LottieAnimationView aviView;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.id_toolbar)
    public Toolbar idToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_web;
    }

    @Override
    public void initParams() {
        KeyboardAdjuster.install(this);
        // The keys must match the ones written by start.
        url = getIntent().getStringExtra("arg_url");
        LogUtils.e("url---》", url);
        title = getIntent().getStringExtra("arg_name");
        mTvTitle.setText(title);
    }

    /**
     * The name passed here becomes the toolbar title once initParams runs in the new screen.
     */
    public static void start(Context context, String url, String name) {
        Intent starter = new Intent(context, NormalWebActivity.class);
        starter.putExtra("arg_url", url);
        starter.putExtra("arg_name", name);
        context.startActivity(starter);
        android.util.Log.d("TAG", "start: "+url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initPresenter() {

        // webView is normally bound from the layout; a WebView created here is never added to any
        // view.
        if (webView == null) {
            webView = new WebView(this);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //这里定义方法的别名
        webView.addJavascriptInterface(NormalWebActivity.this, "AppBridge");

        // 设置默认地址和内部跳转
        if (!TextUtils.isEmpty(url)) {
            idToolBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
        webView.setWebViewClient(webViewClient);

    }

    /**
     * Only a page on the host this screen was opened with gets the bridge; the change takes effect
     * with the next page load.
     */
    static void bridgeOnlyForHost(WebView view, String link, String openedUrl, Object bridge) {
        // Two addresses on the same host keep the bridge and any other host loses it.
        // TextUtils.equals treats two null hosts as equal, so two unparseable or hostless links
        // also keep it.
        if (TextUtils.equals(Uri.parse(link).getHost(), Uri.parse(openedUrl).getHost())) {
            view.addJavascriptInterface(bridge, "AppBridge");
        } else {
            view.removeJavascriptInterface("AppBridge");
        }
    }

    @JavascriptInterface
    public void intentUrl(String url) {
        // JavaScript interface calls arrive on a background thread, so the WebView call is posted
        // to the UI thread.
        runOnUiThread(() -> webView.loadUrl(url));
    }

    @JavascriptInterface
    public void payWeiXin(String url, String s1) {
        Map<String, String> extraHeadas = new HashMap<>();
        extraHeadas.put("Referer", s1);
        runOnUiThread(() -> webView.loadUrl(url));
    }

    @JavascriptInterface
    public void exit() {
        finish();
    }

    @JavascriptInterface
    public void goSomePage(int type, String id, String sid) {
        // Types 1, 2 and 4 open MainActivity on tabs 0, 1 and 2. Types 1, 2 and 3 close this
        // screen, while type 4 leaves it open underneath. Any other value does nothing.
        if (type == 1) {
            MainActivity.startWithTab(this, 0);
            finish();
        }
        if (type == 2) {
            MainActivity.startWithTab(this, 1);
            finish();
        }
        if (type == 3) {
            finish();
        }
        if (type == 4) {
            MainActivity.startWithTab(this, 2);
        }
    }

    @JavascriptInterface
    public void goWebPage(int type, String id, String sid) {
        // Types 11 to 15 close this screen after launching their target. Types 16, 18 and 19 leave
        // it open, and 17 or any unlisted value is ignored.
        if (type == 11) {
            ExpertConsultationActivity.start(this);
            finish();
        }
        if (type == 12) {
            //院校详情
            SchoolTabActivity.start(this);
            finish();
        }
        if (type == 13) {
            // Type 13 needs a non-empty id. Otherwise it shows a short toast, and it closes the
            // screen in both cases.
            if (id != null&&!id.isEmpty()) {
                //专业详情
                ProfessionDetailActivityV2.launch(this, "" + id,1);
            }else{
                ToastUtils.showShort("暂无数据");
            }
            finish();

        }
        if (type == 14) {
            FindMajorActivity.launch(this);
            finish();
        }
        if (type == 15) {
            //会员
            VipActivity.start(this, "NormalWebActivity-考情分析");
            finish();
        }
        if (type == 16) {
            //独家内容
            String urls = AppConfig.appModuleUrl + "id=" + id + "&userid=" + LoginManager.getInstance().getUserId();
              LogUtils.e("ddddddddddddddddddd"+urls);
            NormalWebActivity.start(this, urls, "独家内容,侵权必究");
        }
        if (type==18){
            FindMajorActivity.launch(this);
        }
        if(type==19){
            // The code is fetched asynchronously. Only a non-null result builds the zyPageUrl
            // address (sid, spname from id, code, province) and opens it in a new web screen.
            // Errors and null data leave the page unchanged.
            ApiRequests.getH5Code(this, new ResultCallback<BaseBean<String>>() {
                @Override
                public void onError(ApiException error) {

                }

                @Override
                public void onSuccess(BaseBean bean) {
                    if(bean.getData()!=null){
                        String code= (String) bean.getData();
                        String area= LoginManager.getInstance().getUserInfo().getProvince();;
                        //专业详情
                        String url=AppConfig.zyPageUrl+"?sid="+sid+"&spname="+id+"&code="+code+"&province="+area;
                        LogUtils.e("a>>>>>"+id);
                        start(NormalWebActivity.this,url,"专业详情");
                    }
                }
            });

        }
    }

    /**
     * Kept in a field so initPresenter can attach the same client after the first loadUrl call.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {

            if (aviView != null) {
                aviView.cancelAnimation();
                aviView.setVisibility(View.GONE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is a substring test, so the text also matches when it appears in a path or
            // query.
            if (url.contains("www.baidu.com")) {
                onBackPressed();
                view.loadUrl(url);
            } else if (url.startsWith("alipays://")) {
                try {
                    // The intent is parsed from the URI, given the browsable category and stripped
                    // of any component. This way only apps with a browsable activity can receive
                    // it, whatever component the link names.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                // Any failure, such as a bad URI or no handling app, is swallowed. Returning true
                // stops the WebView from trying the scheme itself.
                return true;
            } else if (url.startsWith("weixin://")) {
                // A missing handling app is ignored, and the WebView then loads the same link with
                // a Referer header.
                Map<String, String> extraHeadas = new HashMap<>();
                extraHeadas.put("Referer", "https://web.example");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                view.loadUrl(url, extraHeadas);
            } else {
                // The bridge check must come before loadUrl, because the attach or removal only
                // applies to the next page load. Returning true stops the WebView from loading the
                // link a second time.
                idToolBar.setVisibility(View.VISIBLE);
                bridgeOnlyForHost(view, url, NormalWebActivity.this.url, NormalWebActivity.this);
                view.loadUrl(url);
                return true;
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On newer platform versions this callback also fires for failed subresources, so the
            // animation can be hidden before the main page finishes.
            if (aviView != null) {
                aviView.cancelAnimation();
                aviView.setVisibility(View.GONE);
            }
        }

    };


    @Override
    public void onDestroy() {
        if (webView != null) {
            // Blank content stops the current page, and child views are detached before destroy
            // releases the WebView. The field is then nulled so the check above skips a second
            // teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
