/*
 * Checks the settings screen's rows: clearing the image disk cache, logging out, the about page,
 * the account-deletion path that leads to customer service, and the statistics events sent on row
 * taps. Most tests start from DeviceUser.start, which returns a signed-in home screen, then open
 * SettingActivity through its start2 method. Server effects are read from TestBackend.SERVER's
 * recorded calls by path, and dialogs are reached through ShadowDialog's latest dialog. Unlike
 * ScreenSteps.tap, the local tap neither climbs to a clickable parent nor runs the looper, so
 * tests that depend on posted work idle or wait on their own.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.lb.ykzyonline.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.ClickThrottle;
import support.DeviceUser;
import support.TestBackend;
import support.ToastText;

/** Jobs 33 (settings), 5 (logout) and 37 (analytics events), on the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** A tap after a pause (the app drops taps less than a second apart). */
    private static void tap(View view) {
        ClickThrottle.lastTimeMillis = 0;
        view.performClick();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (the screen posts delayed messages). */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // Each check first advances the main looper's clock by 100 ms so delayed posts come due,
        // then evaluates the condition handed to idleUntil.
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static ActivityController<SettingActivity> openSettings(Activity from) {
        SettingActivity.start2(from);
        // Builds the screen from the intent start2 recorded on the caller, so it sees the same
        // extras the app passed. The controller is returned so a test can drive the lifecycle
        // later.
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /**
     * Returns the last call received for the path; an empty list makes get throw
     * IndexOutOfBoundsException.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void clearingTheCacheEmptiesTheImageCacheAndShowsWhatIsLeft() throws Exception {
        Activity home = DeviceUser.start();
        // Places a 2048-byte file in image_manager_disk_cache under the cache dir, so the cache is
        // not empty before clearing.
        File cache = new File(home.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture.0"))) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = openSettings(home).get();
        tap(settings.findViewById(R.id.id_rl_clear_cache));
        // Confirms the clearing in the dialog the row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_openvip).performClick();
        TextView size = settings.findViewById(R.id.id_tv_cache);
        // The size label is updated after the clearing work runs, and reads 0.0B once the folder
        // is empty.
        waitFor(() -> "0.0B".equals(size.getText().toString()));
        assertFalse(new File(cache, "picture.0").exists());
    }

    @Test
    public void logoutClearsTheSignInButKeepsTheDeviceUser() {
        Activity home = DeviceUser.start();
        LoginActivityV2.launch(home, 1);
        LoginActivityV2 login = (LoginActivityV2) TestBackend.startNext(home);
        // The privacy box is ticked before the sign-in button is tapped.
        login.findViewById(R.id.ivPrivacy).performClick();
        login.findViewById(R.id.id_btn_wxlogin).performClick();
        TestBackend.idleUntil(login::isFinishing);
        // The signed-in user's id is kept so it can be compared after logout.
        int user = LoginManager.getInstance().getUserInfo().getId();

        ActivityController<SettingActivity> settings = openSettings(home);
        View exit = settings.get().findViewById(R.id.tv_exit);
        assertEquals(View.VISIBLE, exit.getVisibility());
        tap(exit);
        // Reading with a default of true means an absent key does not end the wait; only an
        // explicit false does.
        waitFor(() -> !MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", true));

        assertEquals("退出成功", ToastText.latest());
        assertEquals("", MMKV.defaultMMKV().decodeString("spf_username"));
        assertEquals("", MMKV.defaultMMKV().decodeString("spf_user_headimg"));
        // The same user record stays loaded after logout, with the same id.
        assertEquals(user, LoginManager.getInstance().getUserInfo().getId());
        // The exit row's visibility is checked only after a pause and resume, where the screen
        // refreshes it.
        settings.pause().resume();
        assertEquals(View.GONE, exit.getVisibility());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        SettingActivity settings = openSettings(DeviceUser.start()).get();
        tap(settings.findViewById(R.id.id_rl_about_us));
        Activity about = TestBackend.startNext(settings);

        assertTrue(about instanceof AboutUsActivity);
        String name = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // The version label is the app name followed by " V1.0".
        assertEquals(name + " V1.0", ((TextView) about.findViewById(R.id.id_tv_version)).getText().toString());
    }

    @Test
    public void agreeingToDeleteTheAccountOnlyOpensCustomerService() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers the package com.tencent.mm with the shadow package manager before the deletion
        // row is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        SettingActivity settings = openSettings(DeviceUser.start()).get();
        int user = LoginManager.getInstance().getUserInfo().getId();
        tap(settings.findViewById(R.id.id_rl_destory_acount));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_agree).performClick();
        // Agreeing starts a web page screen; the wait ends as soon as an intent is recorded.
        TestBackend.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NormalWebTestActivity.class.getName(), next.getComponent().getClassName());
        // The URL is the configured base URL plus the customer service page, with the user id as
        // uid.
        assertEquals(AppConfig.baseUrl + "/files/page/kefu.html?uid=" + user, next.getStringExtra("arg_url"));
        assertFalse(ask.isShowing());
        // Agreeing does not remove the account: the same user stays loaded.
        assertEquals(user, LoginManager.getInstance().getUserInfo().getId());
    }

    @Test
    public void withoutWeChatCustomerServiceSaysSoAndClosesItsLoadingDialog() {
        SettingActivity settings = openSettings(DeviceUser.start()).get();
        tap(settings.findViewById(R.id.id_rl_destory_acount));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();

        // With that package not installed, the toast appears and the latest dialog is no longer
        // showing, with no looper run needed.
        assertEquals("请安装微信客户端", ToastText.latest());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRowsEventReachesTheStatisticsEndpointWithTheUser() {
        SettingActivity settings = openSettings(DeviceUser.start()).get();
        int user = LoginManager.getInstance().getUserInfo().getId();
        tap(settings.findViewById(R.id.id_rl_user_xieyi));
        // Events from other rows may arrive too, so the wait is for the last statistics call to
        // name this row's event.
        TestBackend.idleUntil(() -> !TestBackend.SERVER.received("v2/statistics").isEmpty()
                && "设置-用协".equals(last("v2/statistics").get("event_name")));

        Map<String, String> event = last("v2/statistics");
        // The event carries the stored user id, the page name and type 1.
        assertEquals(String.valueOf(user), event.get("unique_id"));
        assertEquals("SettingActivity", event.get("pagename"));
        assertEquals("1", event.get("type"));
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals("https://docs.example/agreement/terms.html", page.getStringExtra("arg_url"));
    }

    @Test
    public void anEventWithNoStoredUserIsDroppedAndTheRowStillWorks() {
        TestBackend.SERVER.port();
        // The screen is built directly, with no DeviceUser, so no user is stored when the row is
        // tapped.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int sent = TestBackend.SERVER.received("v2/statistics").size();
        tap(settings.findViewById(R.id.id_rl_yinsi));
        TestBackend.settle();

        // No statistics call was added, yet the row still opened its privacy page.
        assertEquals(sent, TestBackend.SERVER.received("v2/statistics").size());
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertNotNull(page);
        assertEquals("https://docs.example/agreement/privacy.html", page.getStringExtra("arg_url"));
    }
}
