/*
 * Shows a web page in a WebView and answers the page's file inputs with a gallery-or-camera
 * chooser. initParams reads the URL that start stored. initPresenter sizes a spacer to the
 * navigation bar, configures the WebView, installs a chrome client whose file chooser stores the
 * page's callback and launches the chooser, then loads the URL. The picked or captured image comes
 * back through onActivityResult, which hands it to the stored callback and then clears it, so each
 * chooser launch must be matched by exactly one result. webViewClient decides per navigation
 * whether to hand off to an external app or reload in place.
 */
package com.alvabex.treasy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;

import app.util.AppUtils;
import app.util.KeyboardAdjuster;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NormalWebTestActivity extends BaseActivity {


    @BindView(R.id.wv)
    public WebView webView;

    @BindView(R.id.loading)
    public LottieAnimationView aviView;

    @BindView(R.id.id_btn_height)
    public TextView idBtnHeight;


    public String url;

    @BindView(R.id.id_toolbar)
    public Toolbar idToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_web_test;
    }

    @Override
    public void initParams() {
        KeyboardAdjuster.install(this);
        url = getIntent().getStringExtra("arg_url");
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

        // The spacer always gets the navigation-bar height, but it is hidden when hasNavigationBar
        // reports a bar and shown otherwise.
        idBtnHeight.setHeight(AppUtils.getNavigationBarHeight(this));
        if (AppUtils.hasNavigationBar(this)) {
            idBtnHeight.setVisibility(View.GONE);
        } else {
            idBtnHeight.setVisibility(View.VISIBLE);
        }
        if (webView == null) {
            webView = new WebView(this);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Returning true from onShowFileChooser tells the WebView that the app will deliver the
        // result through filePathCallback; fileChooserParams is ignored, so the page's accepted
        // types do not narrow the chooser.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            /* 扩展浏览器上传文件 */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                setFileCallbackAboveL(NormalWebTestActivity.this, filePathCallback);
                //打开图库
                openImageChooser(NormalWebTestActivity.this);
                return true;
            }

        });

        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);



    }

    /**
     * Holds the page's callback from onShowFileChooser until handleResultAboveL delivers a value
     * and clears it.
     */
    public ValueCallback<Uri[]> fileCallbackAboveL;
    public ValueCallback<Uri> fileCallback;
    /**
     * Stores the callback on the given activity and returns the same callback unchanged.
     */
    public static ValueCallback<Uri[]> setFileCallbackAboveL(NormalWebTestActivity activity, ValueCallback<Uri[]> callback) {
        activity.fileCallbackAboveL = callback;
        return callback;
    }
    public static void openImageChooser(NormalWebTestActivity activity) {
        activity.launchImageChooser();
    }
    /**
     * The file the camera is asked to write to; it is reused as the result when a capture returns
     * no picked image.
     */
    public Uri cameraImageUri;
    public final void launchImageChooser() {
        // The capture file sits in the external storage root, named from the current time to the
        // second in the pattern yyyyMMdd_hhmmss.
        String imagePath = Environment.getExternalStorageDirectory() + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        cameraImageUri = Uri.fromFile(new File(imagePath + fileName));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        // Gallery picking is the chooser's main intent and the camera capture is added as an extra
        // initial option; both report back under request code 1.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(openAlbumIntent, "选择上传方式");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});
        startActivityForResult(chooserIntent, 1);
    }
    /**
     * RESULT_OK with intent data passes the picked Uri, RESULT_OK with intent data null passes
     * null, RESULT_OK with no intent passes cameraImageUri, and any other result passes null; the
     * callback is always cleared afterwards.
     */
    public void handleResult(int resultCode, Intent intent) {
        Log.e("Base", "调用方法  chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (intent != null) {
                Uri selectedImage = intent.getData();
                if (selectedImage != null) {
                    Log.e("Base", "系统里取到的图片：" + selectedImage.toString());
                    fileCallback.onReceiveValue(selectedImage);
                } else {
                    fileCallback.onReceiveValue(null);
                }
            } else {
                Log.e("Base", "自己命名的图片：" + cameraImageUri.toString());
                fileCallback.onReceiveValue(cameraImageUri);
            }
        } else {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }

    // 5.0以上版本的选择文件操作
    @SuppressLint("NewApi")
    public void handleResultAboveL(int resultCode, Intent intent) {
        // RESULT_OK with no intent, or with an intent whose data is null, is treated as a camera
        // capture and returns cameraImageUri. Passing null on cancel tells the WebView the chooser
        // was dismissed, so the page can open it again.
        Log.e("Base", "调用方法  chooseAbove   " + intent);
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (intent != null) {
                Uri selectedImage = intent.getData();
                if (selectedImage != null) {
                    Uri[] results = new Uri[]{selectedImage};
                    for (int i = 0; i < results.length; i++) {
                        Log.e("Base", "系统里取到的图片：" + results[i].toString());
                    }
                    fileCallbackAboveL.onReceiveValue(results);
                } else {
                    Log.e("Base", "自己命名的图片：" + cameraImageUri.toString());
                    fileCallbackAboveL.onReceiveValue(new Uri[]{cameraImageUri});
                }
            } else {
                Log.e("Base", "自己命名的图片：" + cameraImageUri.toString());
                fileCallbackAboveL.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            // 用户取消了操作
            fileCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so that a later result cannot reach an already-answered callback.
        fileCallbackAboveL = null;
    }

    //把图片发到相册
    public final void scanMediaFile() {
        // Asks the media scanner to index cameraImageUri; this runs for every successful result,
        // including gallery picks.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(cameraImageUri);
        sendBroadcast(mediaScanIntent);
    }



    public static void start(Context context, String url) {
        Intent starter = new Intent(context, NormalWebTestActivity.class);
        starter.putExtra("arg_url", url);
        context.startActivity(starter);
    }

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
            if (url.contains("www.baidu.com")) {
                onBackPressed();
                view.loadUrl(url);
            } else if (url.startsWith("alipays://")) {

                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                    finish();
                } catch (ActivityNotFoundException e) {
                }
            } else {

                Map<String, String> extraHeadas = new HashMap<>();
                extraHeadas.put("Referer", view.getUrl());
                webView.loadUrl(url, extraHeadas);

            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (aviView != null) {
                aviView.cancelAnimation();
                aviView.setVisibility(View.GONE);
            }
        }

    };


    @Override
    public void onDestroy() {
        // Same teardown order as NormalWebActivity: blank page, remove children, destroy, then
        // null the field.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On Lollipop and later the array callback set by onShowFileChooser is answered; older
        // versions use the single-Uri callback. The request code is not checked, so every result
        // is treated as the chooser's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handleResultAboveL(resultCode, intent);
        } else {
            handleResult(resultCode, intent);
        }

    }

}
