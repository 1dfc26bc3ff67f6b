/*
 * Tests the in-app web screens by calling what the WebView would call: the AppBridge interface the
 * screen registers, and its WebViewClient and WebChromeClient, read through ShadowWebView. Before
 * each test, home is set to a freshly started device-user activity, and every screen is started
 * from it. openPage starts a NormalWebActivity and takes the built screen from
 * TestBackend.startNext, web returns the shadow of a screen's R.id.wv WebView, and startedScreen
 * names the class of the next started intent. MediaScanner is a content provider that one test
 * registers under MediaStore.AUTHORITY, so the file chooser can start.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import com.lb.ykzyonline.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.config.AppConfig;
import app.config.LoginManager;
import support.DeviceUser;
import support.TestBackend;
import support.ToastText;

/**
 * Job 35: the web pages. Robolectric's WebView runs no script, so the tests call the AppBridge object
 * the screen registers, and the WebView's clients, as a page and the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalWebActivityTest {
    private Activity home;

    @Before
    public void signInDevice() {
        // A new home activity for each test, so intents queued in one test never reach another.
        home = DeviceUser.start();
    }

    private NormalWebActivity openPage(String url, String name) {
        NormalWebActivity.start(home, url, name);
        // startNext consumes the intent that start queued on home.
        return (NormalWebActivity) TestBackend.startNext(home);
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv));
    }

    private static String startedScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Gives null when nothing was started; getNextStartedActivity consumes the intent, so each
        // call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void privacyLinkOnTheLoginScreenLoadsItsPage() {
        LoginActivityV2.launch(home, 1);
        Activity login = TestBackend.startNext(home);
        login.findViewById(R.id.tvPrivacy).performClick();
        Activity page = TestBackend.startNext(login);

        assertTrue(page instanceof NormalWebActivity);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the privacy link opens a NormalWebActivity titled "隐私政策" that loads the privacy
        // page's URL.
        assertEquals("https://app.example/agreement/privacy.html", web(page).getLastLoadedUrl());
    }

    @Test
    public void goSomePageOpensTheMainTabTheNumberNames() {
        String url = AppConfig.baseUrl + "/files/page/banner_1.html";
        NormalWebActivity page = openPage(url, "活动");
        // The object registered as AppBridge is the activity itself, which this cast relies on.
        NormalWebActivity bridge = (NormalWebActivity) web(page).getJavascriptInterface("AppBridge");
        // Number 2 opens MainActivity on tab 1 and finishes the page, while number 4, below, opens
        // tab 2 and leaves the page open.
        bridge.goSomePage(2, "", "");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tabindex", -1));
        assertTrue(page.isFinishing());

        NormalWebActivity other = openPage(url, "活动");
        ((NormalWebActivity) web(other).getJavascriptInterface("AppBridge")).goSomePage(4, "", "");
        assertEquals(2, shadowOf(other).getNextStartedActivity().getIntExtra("tabindex", -1));
        assertFalse(other.isFinishing());
    }

    @Test
    public void goWebPageOpensTheScreenTheNumberNames() {
        String url = AppConfig.baseUrl + "/files/page/banner_2.html";
        NormalWebActivity page = openPage(url, "活动");
        NormalWebActivity bridge = (NormalWebActivity) web(page).getJavascriptInterface("AppBridge");
        // Number 14 opens FindMajorActivity and finishes the page; number 16 with "7" opens
        // another web page at appModuleUrl with that id and the user id.
        bridge.goWebPage(14, "", "");
        assertEquals(FindMajorActivity.class.getName(), startedScreen(page));
        assertTrue(page.isFinishing());

        NormalWebActivity other = openPage(url, "活动");
        ((NormalWebActivity) web(other).getJavascriptInterface("AppBridge")).goWebPage(16, "7", "");
        Intent next = shadowOf(other).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.appModuleUrl + "id=7&userid=" + LoginManager.getInstance().getUserId(), next.getStringExtra("arg_url"));
    }

    @Test
    public void careerPageWithNoIdSaysThereIsNoDataAndCloses() {
        NormalWebActivity page = openPage(AppConfig.baseUrl + "/files/page/banner_1.html", "活动");
        ((NormalWebActivity) web(page).getJavascriptInterface("AppBridge")).goWebPage(13, "", "");

        // Number 13 with an empty id shows the toast "暂无数据", starts nothing and closes the page.
        assertEquals("暂无数据", ToastText.latest());
        assertNull(startedScreen(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteLoadsWithoutTheBridgeOrFileAccess() {
        String url = AppConfig.baseUrl + "/files/page/banner_1.html";
        NormalWebActivity.start(home, url, "活动");
        NormalWebZJActivity.start(home, url + "?a=1", "查看信息");
        // Both screens, taken in the order they were started, must behave the same way.
        for (Activity page : new Activity[] {TestBackend.startNext(home), TestBackend.startNext(home)}) {
            WebView view = page.findViewById(R.id.wv);
            // File access is off from the start.
            assertFalse(view.getSettings().getAllowFileAccess());
            // A link to another site loads in the same view with AppBridge removed, and a link
            // back under baseUrl registers the page as AppBridge again.
            web(page).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/page.html");
            assertEquals("https://other.example/page.html", web(page).getLastLoadedUrl());
            assertNull(web(page).getJavascriptInterface("AppBridge"));
            web(page).getWebViewClient().shouldOverrideUrlLoading(view, AppConfig.baseUrl + "/files/page/banner_2.html");
            assertEquals(page, web(page).getJavascriptInterface("AppBridge"));
        }
    }

    @Test
    public void intentUrlLoadsInPlaceAndExitCloses() {
        NormalWebActivity page = openPage(AppConfig.baseUrl + "/files/page/banner_1.html", "活动");
        NormalWebActivity bridge = (NormalWebActivity) web(page).getJavascriptInterface("AppBridge");
        // intentUrl loads the address in the same WebView instead of starting a screen.
        bridge.intentUrl(AppConfig.baseUrl + "/files/page/banner_2.html");
        assertEquals(AppConfig.baseUrl + "/files/page/banner_2.html", web(page).getLastLoadedUrl());
        bridge.exit();
        assertTrue(page.isFinishing());
    }

    @Test
    public void serviceLinkHandsWeixinLinksToWeChatAndLoadsOthersWithTheReferer() {
        String url = AppConfig.baseUrl + "/files/page/kefu.html?uid=1";
        NormalWebTestActivity.start(home, url);
        NormalWebTestActivity page = (NormalWebTestActivity) TestBackend.startNext(home);
        WebView view = page.findViewById(R.id.wv);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        String next = AppConfig.baseUrl + "/files/page/kefu_2.html";
        // A link within the site loads in place, with the page's current URL sent as the Referer
        // header.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, next);
        assertEquals(next, shadowOf(view).getLastLoadedUrl());
        assertEquals(url, shadowOf(view).getLastAdditionalHttpHeaders().get("Referer"));

        // A weixin link is handed out as an ACTION_VIEW intent carrying that link, and the page
        // then finishes.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/business/?t=abc");
        Intent handOff = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        assertEquals("weixin://dl/business/?t=abc", handOff.getDataString());
        assertTrue(page.isFinishing());
    }

    /**
     * The device's media scanner, as far as the chooser needs it: Robolectric has none, and the
     * framework hands the camera intent's file:// output to it before starting the chooser.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations are not used on this path and return null or 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() {
        // Registering under MediaStore.AUTHORITY must happen before the page opens its chooser.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        NormalWebTestActivity.start(home, AppConfig.baseUrl + "/files/page/upload.html");
        NormalWebTestActivity page = (NormalWebTestActivity) TestBackend.startNext(home);
        WebView view = page.findViewById(R.id.wv);
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        // picked::set stands in for the page's ValueCallback, and the chooser parameters are left
        // null.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, picked::set, null);
        // The chrome client starts its chooser for a result, so the test reads it from the
        // for-result queue.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        Uri image = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK answer whose data is the image must reach the callback as a one-element
        // array holding that URI.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked.get());
    }
}
