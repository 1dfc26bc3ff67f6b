/*
 * Checks giving VIP from MeFragmentV2. meTab taps the Me tab of MainActivity's strip and finds the
 * fragment among the fragment manager's fragments. give types a user id into the open dialog and
 * waits for a new v1/give request and the dialog closing, then returns the toast. tap sleeps a
 * real second before each tap so the tab's wall-clock throttle lets it through. userOf logs in by
 * device id through ApiRequests to read a user as the backend holds them. The VIP case refuses an
 * empty and an unknown id, then gives VIP to another device's user. The non-VIP case sees a quota
 * of 0, no dialog, and the VIP page.
 */
package com.alvabex.treasy.fragment;

import static com.alvabex.treasy.activity.PurchaseSteps.click;
import static com.alvabex.treasy.activity.PurchaseSteps.deviceUser;
import static com.alvabex.treasy.activity.PurchaseSteps.lastCall;
import static com.alvabex.treasy.activity.PurchaseSteps.phoneLogin;
import static com.alvabex.treasy.activity.PurchaseSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alvabex.treasy.activity.MainActivity;
import com.alvabex.treasy.activity.Vip2Activity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.lb.ykzyonline.R;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.LoginManager;
import app.tab.MainTab;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.TestBackend;
import support.ToastText;

/**
 * Job 29, giving VIP from the Me tab (MeFragmentV2): a VIP user sees the quota v1/s_num answers and
 * gives VIP to a user id through v1/give; the stand-in refuses an empty or unknown id. A user who
 * is not VIP has no quota, so the give dialog stays closed and the VIP banner leads to the VIP page.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveVipTest {

    /** The Me tab of the main screen the device's sign-in opened. */
    private static MeFragmentV2 meTab(Activity main) {
        // The strip's first child holds one view per tab, in the same order as MainTab, so
        // ME.ordinal() picks the Me tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stabLayout_main)).getChildAt(0);
        click(tabs.getChildAt(MainTab.ME.ordinal()));
        // The fragment exists only after the tab tap, so the search comes after the click.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragmentV2) {
                return (MeFragmentV2) f;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Types the id into the open give dialog and sends it; returns the toast shown. */
    private static String give(String userId) {
        // The request count is taken before sending, so the wait below can tell this request from
        // earlier ones.
        int calls = lastCount();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_id)).setText(userId);
        click(dialog.findViewById(R.id.id_tv_send));
        // Waiting for both the new request and the closed dialog means the answer has been
        // handled, so the toast read next is this answer's toast.
        waitUntil(() -> lastCount() > calls && !dialog.isShowing());
        return ToastText.latest();
    }

    /** A tap on the Me tab, whose click throttle (wall clock) lets one tap a second through. */
    private static void tap(View view) throws InterruptedException {
        // The throttle compares real time, so only a real one-second pause lets a second tap
        // through; each tap adds a second to the run.
        Thread.sleep(1000);
        click(view);
    }

    /** The stand-in's user of a device, as the app's device login reads it (not stored). */
    private static UserInfoBean userOf(Activity activity, String device) {
        AtomicReference<UserInfoBean> user = new AtomicReference<>();
        // The same device id gives the same backend user, so a second call reads that user's
        // current VIP flag.
        ApiRequests.loginByDevice(activity, device, new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> response) {
                user.set(response.getData());
            }

            // An error leaves the reference empty, so waitUntil keeps polling and a failed login
            // shows up as a wait that never ends.
            @Override
            public void onError(ApiException e) {
            }
        });
        waitUntil(() -> user.get() != null);
        return user.get();
    }

    private static int lastCount() {
        return TestBackend.SERVER.received("v1/give").size();
    }

    @Test
    public void aVipUserGivesVipToAKnownUserIdAndAnEmptyOrUnknownIdIsRefused() throws InterruptedException {
        // The stand-in's VIP user (phone 13800000001, three gifts left) logs in on a new device.
        Activity first = deviceUser();
        phoneLogin(first, "13800000001");
        assertTrue(LoginManager.getInstance().isVip());
        MainActivity.start(first);
        Activity main = TestBackend.startNext(first);
        // Another device's user, whose id is given VIP below.
        String device = "give-target-" + System.nanoTime();
        UserInfoBean other = userOf(main, device);
        assertEquals(0, other.getIs_vip());

        MeFragmentV2 me = meTab(main);
        // remainingNum reads "0" until the quota answer arrives, so waiting for another value
        // orders the text check after the load.
        waitUntil(() -> !"0".equals(me.remainingNum));
        assertEquals("剩余名额：" + me.remainingNum + "名", me.idTvPNum.getText().toString());
        assertEquals(View.VISIBLE, me.idLlSendVip.getVisibility());

        tap(me.getView().findViewById(R.id.id_ll_send_vip_onclick));
        // An empty id and an unknown id get the same refusal toast, and the dialog still closes
        // after each, so each give opens a new dialog with tap first.
        assertEquals("用户ID不存在", give(""));
        tap(me.getView().findViewById(R.id.id_ll_send_vip_onclick));
        assertEquals("用户ID不存在", give("99999999"));

        tap(me.getView().findViewById(R.id.id_ll_send_vip_onclick));
        assertEquals("赠送成功", give(String.valueOf(other.getId())));
        // The id is sent under unique_id, and the value is the target's numeric id as text.
        assertEquals(String.valueOf(other.getId()), lastCall("v1/give").get("unique_id"));
        // Logging in again on the target's device shows the change was stored on the backend, not
        // just reported by the toast.
        assertEquals(1, userOf(main, device).getIs_vip());
    }

    @Test
    public void aUserWhoIsNotVipHasNoQuotaToGiveAndIsSentToTheVipPage() throws InterruptedException {
        Activity first = deviceUser();
        MainActivity.start(first);
        Activity main = TestBackend.startNext(first);
        assertFalse(LoginManager.getInstance().isVip());
        MeFragmentV2 me = meTab(main);
        // Without VIP the quota text reads 0, and the send-VIP row is hidden.
        waitUntil(() -> "剩余名额：0名".equals(me.idTvPNum.getText().toString()));
        assertEquals(View.GONE, me.idLlSendVip.getVisibility());

        // The latest dialog is kept before the tap; if the same object is still the latest after
        // it, no give dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(me.getView().findViewById(R.id.id_ll_send_vip_onclick));
        assertSame(before, ShadowDialog.getLatestDialog());

        // The banner is the route to buying VIP for this user.
        tap(me.getView().findViewById(R.id.id_iv_open_vip_banner));
        assertEquals(Vip2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
