/*
 * Covers the launcher GuideActivity from consent to the main tabs. The tests follow three paths:
 * refusing the privacy dialog, agreeing and being signed in by device, and a device that already
 * has a province reaching MainActivity. Each test first calls TestBackend.newDevice, then builds
 * GuideActivity fresh through launch. The last test also walks MainActivity's tab strip and checks
 * that the singleTask screen is reused, with its new intent delivered through onNewIntent.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.fragment.ExpertConsultationFragment;
import com.alvabex.treasy.fragment.HomeFragment;
import com.alvabex.treasy.fragment.HomeFragmentV3;
import com.alvabex.treasy.fragment.MeFragmentV2;
import com.alvabex.treasy.fragment.VideoFragment;
import com.alvabex.treasy.fragment.VolunteerFragment2;
import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.LoginManager;
import app.dialog.NoAgreeDialog;
import app.dialog.PrivacyDialog;
import support.TestBackend;

/** Job 0 (the start: consent, device sign-in, first screen) and job 1 (the main tabs). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity launch() {
        // setup runs the full create-to-resume lifecycle, so a dialog shown during start is
        // already up when this returns.
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    @Test
    public void freshStartAsksConsentAndRefusingShowsNoAgreeDialog() {
        TestBackend.newDevice();
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        // Cancelling the privacy dialog replaces it with a second dialog as the latest one.
        privacy.findViewById(R.id.btn_canel).performClick();
        Dialog noAgree = ShadowDialog.getLatestDialog();
        assertTrue(noAgree instanceof NoAgreeDialog && noAgree.isShowing());
        // Either no temporary login was sent or no user was stored, so refusing does not leave a
        // signed-in device.
        assertTrue(TestBackend.SERVER.received("v1/temporary_login").isEmpty()
                || LoginManager.getInstance().getUserInfo() == null);
    }

    @Test
    public void agreeingSignsTheDeviceInAndAFirstFillOpensTheScoreForm() {
        String device = TestBackend.newDevice();
        Activity guide = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_sl_confirm).performClick();
        // Waits for the device sign-in triggered by the confirm tap to store the user.
        TestBackend.idleUntil(() -> LoginManager.getInstance().getUserInfo() != null);
        assertTrue(MMKV.defaultMMKV().decodeBool("spf_privacy", false));
        UserInfoBean user = LoginManager.getInstance().getUserInfo();
        assertTrue(user.getId() > 0);
        // The device number sent is the id from newDevice with the suffix _lbo; calls from other
        // devices earlier in the run are filtered out by prefix.
        assertEquals(device + "_lbo", TestBackend.SERVER.received("v1/temporary_login").stream()
                .map(call -> call.get("device_no")).filter(d -> d.startsWith(device)).findFirst().orElse(null));
        Activity next = TestBackend.startNext(guide);
        // A device with no score yet is sent on to the score form.
        assertTrue(next instanceof EditScoreActivityV2);
    }

    @Test
    public void aReturningDeviceWithAProvinceReachesTheMainTabs() throws PackageManager.NameNotFoundException {
        TestBackend.newDevice();
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The device already filled in its score once: the stand-in keeps its province.
        AtomicReference<UserInfoBean> stored = new AtomicReference<>();
        // Signs the device in and saves a province, subject and score through the app's own
        // requests. The wait below ends when the edited profile comes back.
        ApiRequests.loginByDevice(host, app.util.AppUtils.getDeviceId(), new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> response) {
                LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(response.getData()));
                ApiRequests.editUserInfo(host, app.util.AppUtils.getDeviceId(), LoginManager.getInstance().getUserId(), "河南", "理科", "", "560", "", "", new ResultCallback<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> saved) {
                        stored.set(saved.getData());
                    }

                    @Override
                    public void onError(ApiException exception) {
                    }
                });
            }

            @Override
            public void onError(ApiException exception) {
            }
        });
        TestBackend.idleUntil(() -> stored.get() != null);
        // Clears local storage and restores only the privacy consent, so the launcher must fetch
        // the profile from the server again.
        MMKV.defaultMMKV().clear().commit();
        MMKV.defaultMMKV().encode("spf_privacy", true);

        Activity guide = launch();
        TestBackend.idleUntil(() -> LoginManager.getInstance().getUserInfo() != null);
        // The province comes back from the server's copy of the profile.
        assertEquals("河南", LoginManager.getInstance().getUserInfo().getProvince());
        Activity main = TestBackend.startNext(guide);
        assertTrue(main instanceof MainActivity);

        // Job 1: each tab shows its own fragment.
        CommonTabLayout tabs = main.findViewById(R.id.stabLayout_main);
        Class<?>[] expected = {HomeFragment.class, VolunteerFragment2.class, ExpertConsultationFragment.class,
                HomeFragmentV3.class, VideoFragment.class, MeFragmentV2.class};
        // Walks the tabs from last to first, so every tap changes the shown fragment, including
        // the first tab's at the end.
        for (int i = expected.length - 1; i >= 0; i--) {
            // The tab views are the children of the strip's first child, in tab order.
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            tab.performClick();
            TestBackend.settle();
            assertEquals(expected[i], shownFragment((FragmentActivity) main).getClass());
        }

        // A page's switch to a tab reuses this screen (singleTask), which gets the intent as a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(main.getComponentName(), 0).launchMode);
        // startWithTab records the intent on the screen; the test hands it to onNewIntent, as
        // happens when a singleTask screen that is already running is started again.
        MainActivity.startWithTab(main, 2);
        ((MainActivity) main).onNewIntent(shadowOf(main).getNextStartedActivity());
        TestBackend.settle();
        // Tab index 2 shows ExpertConsultationFragment, the same fragment as the third tab in the
        // walk above.
        assertEquals(ExpertConsultationFragment.class, shownFragment((FragmentActivity) main).getClass());
    }

    private static Fragment shownFragment(FragmentActivity activity) {
        // Returns the first fragment that is added, not hidden, and placed in fl_change, or null
        // when none is.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.fl_change) {
                return fragment;
            }
        }
        return null;
    }
}
