/*
 * Drives the Me tab of MainActivity under Robolectric by tapping its rows, then checks the
 * activities started, the toasts and dialogs shown, and the requests the test backend recorded.
 * The setup opens the tab and stores the fragment's root view in me, which every test reads. The
 * teardown puts the static AppConfig update fields back to a no-update state, so a test that turns
 * on update offers cannot affect the tests after it. Taps go through tap, which clears the click
 * throttle and idles the main looper. Because of that, several taps in one test are not dropped.
 */
package com.alvabex.treasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvabex.treasy.activity.LoginActivityV2;
import com.alvabex.treasy.activity.MainActivity;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.activity.NormalWebTestActivity;
import com.alvabex.treasy.activity.WechatGroupIntroduceActivity;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import app.config.AppConfig;
import app.config.LoginManager;
import app.dialog.ProgressDialog2;
import app.dialog.UpdateDialog;
import app.dialog.UpdateHintDialog;
import app.tab.MainTab;
import app.util.AppUtils;
import app.util.ClickThrottle;
import support.DeviceUser;
import support.TestBackend;
import support.ToastText;

/**
 * Jobs 32 (Me tab), 31 (customer service), 34 (update check and install) and 30 (the WeChat-group
 * row), from the Me tab of the main screen, with the settings the start loaded from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentV2Test {
    /**
     * The controller stays in a field so tests can pause and resume the main screen, for example
     * while another activity is in front.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of MeFragmentV2. It stays null if no such fragment is attached, and then every
     * findViewById call in the tests fails.
     */
    private View me;

    @Before
    public void openMeTab() {
        main = DeviceUser.main();
        ((ViewGroup) main.get().mTabLayout.getChildAt(0)).getChildAt(MainTab.ME.ordinal()).performClick();
        // Settling lets the tab switch and its loading finish before the fragment list is scanned.
        // Otherwise MeFragmentV2 may not be attached yet.
        TestBackend.settle();
        // If more than one MeFragmentV2 were attached, the last one in the list would set me.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragmentV2) {
                me = f.getView();
            }
        }
    }

    /**
     * Setting configValue to the app's own version code means no newer version is announced, and
     * updateSwitch 0 keeps resumes from offering an update.
     */
    @After
    public void noUpdateConfigured() {
        AppConfig.mode = 0;
        AppConfig.updateSwitch = 0;
        AppConfig.configValue = AppUtils.getVersionCode();
        AppConfig.pendingText = "";
    }

    /** A tap after a pause (the app drops taps less than a second apart); the looper then re-arms ButterKnife's clicks. */
    private static void tap(View view) {
        // A zero timestamp makes the throttle see a long gap since the last tap, so this click
        // always gets through.
        ClickThrottle.lastTimeMillis = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /**
     * Registering this package with the shadow package manager makes the app's installed check
     * pass. The test without it relies on the package being absent.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void meTabShowsTheUserSignedInFromItsHeader() {
        // The header starts in its signed-out text before any login.
        assertEquals("登录/注册", text(R.id.id_tv_user_title));
        tap(me.findViewById(R.id.id_ll_login));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class, next).setup().get();
        // The main screen is paused while the login screen is in front and resumed afterwards, so
        // the fragment refreshes the header on resume.
        main.pause();
        ((EditText) login.findViewById(R.id.id_et_input_phone)).setText("13800000006");
        login.findViewById(R.id.btCode).performClick();
        // The backend issues the code asynchronously, so the test waits until a code exists for
        // the number and then types that same code.
        TestBackend.idleUntil(() -> TestBackend.SERVER.issuedCode("13800000006") != null);
        ((EditText) login.findViewById(R.id.id_et_code)).setText(TestBackend.SERVER.issuedCode("13800000006"));
        // The privacy box is ticked before submitting, because the login button is pressed next.
        login.findViewById(R.id.ivPrivacy).performClick();
        login.findViewById(R.id.tvLogin).performClick();
        // The login screen finishing marks a successful sign-in.
        TestBackend.idleUntil(login::isFinishing);
        main.resume();
        TestBackend.settle();

        // The header masks the middle four digits: 13800000006 keeps 138 and 0006 and becomes
        // 138****0006.
        assertEquals("138****0006", text(R.id.id_tv_user_title));
        assertEquals("ID:" + LoginManager.getInstance().getUserInfo().getId(), text(R.id.id_tv_user_hide));
    }

    @Test
    public void customerServiceOpensTheLinkTheServerGives() {
        installWeChat();
        tap(me.findViewById(R.id.id_rl_my_customer_service));
        // The link comes back from a request, so the test waits until an activity start is queued
        // before taking it.
        TestBackend.idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(main.get()).getNextStartedActivity();

        // The expected link is the configured base URL plus the page path, with the signed-in
        // user's id as uid.
        String expected = AppConfig.baseUrl + "/files/page/kefu.html?uid=" + LoginManager.getInstance().getUserInfo().getId();
        assertEquals(NormalWebTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(expected, next.getStringExtra("arg_url"));
        NormalWebTestActivity web = Robolectric.buildActivity(NormalWebTestActivity.class, next).setup().get();
        // The web view loads exactly the link passed in arg_url.
        assertEquals(expected, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceWithoutWeChatAsksToInstallIt() {
        // The request count is taken before the tap. An unchanged count afterwards proves the tap
        // never asked the server for the link.
        int asked = TestBackend.SERVER.received("v2024/customer_service_url").size();
        tap(me.findViewById(R.id.id_rl_my_customer_service));
        assertEquals("请安装微信客户端", ToastText.latest());
        TestBackend.settle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals(asked, TestBackend.SERVER.received("v2024/customer_service_url").size());
    }

    @Test
    public void updateCheckOffersTheNewVersionDownloadsItAndAsksToInstall() throws Exception {
        // The stand-in's settings announce version 2 (the app is 1), the APK on its /files/ path.
        // The device around the downloader: free storage, INTERNET granted at install (the user
        // grants the other three when asked).
        ShadowStatFs.registerStats(main.get().getExternalCacheDir(), 1024, 1024, 1024);
        // Robolectric denies permissions until they are granted, so all four are granted up front
        // and the download can run without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES);
        // Download requests made so far. A larger count at the end shows that this tap fetched the
        // APK.
        int downloads = TestBackend.SERVER.received("files/app/update.apk").size();
        tap(me.findViewById(R.id.id_rl_my_ts_gx));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog);
        assertEquals(AppConfig.updateNotice, ((TextView) update.findViewById(R.id.dg_updata_centent_tx)).getText().toString());

        // Pressing the update button starts the download. The install intent appears only after
        // the file is written, so the test waits for it.
        update.findViewById(R.id.btn_update_app).performClick();
        TestBackend.idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent install = shadowOf(main.get()).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.alvabex.gaokao.fileprovider", install.getData().getAuthority());
        // The download is saved under the external cache directory as gk plus the current version
        // code plus .apk.
        File apk = new File(main.get().getExternalCacheDir(), "gk" + AppUtils.getVersionCode() + ".apk");
        assertTrue(TestBackend.SERVER.received("files/app/update.apk").size() > downloads);
        // The file holds the exact body the backend served for that path, so the bytes reached
        // disk.
        assertEquals("stub apk /files/app/update.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The update dialog is gone once the install intent has been sent.
        assertFalse(update.isShowing());
    }

    @Test
    public void updateCheckWithNoNewerVersionSaysItIsCurrent() {
        // This repeats the teardown value so the test does not depend on the order tests run in.
        AppConfig.configValue = AppUtils.getVersionCode();
        tap(me.findViewById(R.id.id_rl_my_ts_gx));
        assertEquals("已是最新版本", ToastText.latest());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void automaticOfferOnResumeStopsOnceTheDialogIsClosed() {
        // With updateSwitch 1, resuming the main screen offers the update dialog without a tap.
        AppConfig.updateSwitch = 1;
        main.pause().resume();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog && update.isShowing());

        update.findViewById(R.id.id_iv_dis).performClick();
        // The stored flag defaults to true here, so reading false proves that closing the dialog
        // wrote it.
        assertFalse(MMKV.defaultMMKV().decodeBool("spf_order_UPATA", true));
        main.pause().resume();
        // After another resume, the dialog that was closed is still not showing.
        assertFalse(update.isShowing());
    }

    @Test
    public void complaintRowOpensTheConfiguredPageForTheUser() {
        tap(me.findViewById(R.id.id_rl_my_ts_jy));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.baseUrl + "/files/page/complaint.html?uid=" + LoginManager.getInstance().getUserInfo().getId(),
                next.getStringExtra("arg_url"));
    }

    @Test
    public void weChatGroupRowShowsForTheUsersFlagAndOpensTheGroups() {
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_me_wechat_group).getVisibility());
        tap(me.findViewById(R.id.rl_me_wechat_group));
        assertEquals(WechatGroupIntroduceActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataUpdateProgressEndsInTheServersUpdateNotes() {
        // The progress dialog is built and shown directly, without any tap in the Me tab.
        ProgressDialog2 progress = new ProgressDialog2(main.get());
        progress.show();
        // The notes dialog appears only after the progress step finishes, so the test waits for it
        // to be the latest dialog.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateHintDialog);
        Dialog notes = ShadowDialog.getLatestDialog();

        assertFalse(progress.isShowing());
        assertEquals("2025-06-25", ((TextView) notes.findViewById(R.id.tv1)).getText().toString());
        assertEquals("院校库已更新至2025年（示例）", ((TextView) notes.findViewById(R.id.tv2)).getText().toString());
        // The last index_version request carried the signed-in user's id as unique_id.
        assertEquals(String.valueOf(LoginManager.getInstance().getUserInfo().getId()),
                TestBackend.SERVER.received("v4/index_version").get(TestBackend.SERVER.received("v4/index_version").size() - 1).get("unique_id"));
    }

    @Test
    public void dataUpdateProgressEndsQuietlyWhenItsScreenIsClosed() throws InterruptedException {
        // A count taken before showing. Equality at the end proves that finishing the screen
        // stopped the request.
        int asked = TestBackend.SERVER.received("v4/index_version").size();
        ProgressDialog2 progress = new ProgressDialog2(main.get());
        progress.show();
        main.get().finish();
        // Real time passes before settling, so the checks below cover work the dialog would
        // otherwise have done after being shown.
        Thread.sleep(6000);
        TestBackend.settle();

        assertEquals(asked, TestBackend.SERVER.received("v4/index_version").size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateHintDialog);
    }
}
