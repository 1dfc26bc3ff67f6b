/*
 * Loads the HTML form given in EXTRA_FORM into a WebView built in code, with JavaScript and DOM
 * storage turned on. The static FormPayer.pendingCallback is the state shared with FormPayer, and
 * this activity takes it in onDestroy.
 */
package formpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import pay.PayCallback;

/**
 * Shows a pay form (HTML) from FormPayer in a WebView. Links to a payment app (alipays://,
 * weixin://) are handed to the system; closing the page reports cancel to FormPayer's callback.
 */
public class FormPayActivity extends Activity {
    public static final String EXTRA_FORM = "arg_pay_form";

    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web pages load inside the WebView (false). Any other scheme goes to the system
                // as ACTION_VIEW, and returning true stops the WebView from loading it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // When no app handles the scheme, the error is logged and the page stays as it
                    // is.
                    e.printStackTrace();
                }
                return true;
            }
        });
        setContentView(webView);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra(EXTRA_FORM), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        PayCallback callback = FormPayer.pendingCallback;
        // Cleared before cancel is called, so the same callback is never cancelled twice, even if
        // another instance is destroyed later.
        FormPayer.pendingCallback = null;
        if (callback != null) {
            callback.cancel();
        }
        webView.destroy();
        super.onDestroy();
    }
}
