/*
 * Drives the purchase tests through the app's real screens. deviceUser hands off to
 * DeviceUser.start. phoneLogin launches LoginActivityV2, fills in a phone number and asks for a
 * code. It then polls the test backend until a code has been issued for that phone, submits it,
 * and polls MMKV until the login flag turns true. click and waitUntil advance Robolectric's main
 * looper so that posted work runs. shown, text and lastCall read dialogs, views and the backend's
 * recorded requests. The looper and MMKV are shared process state, so these steps must run on the
 * test thread in the order a user would act.
 */
package com.alvabex.treasy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import support.DeviceUser;
import support.TestBackend;

/**
 * Steps the purchase tests share, each along the app's own path: a new device signed in through
 * GuideActivity (privacy agreed in its dialog), an SMS login through LoginActivityV2, and waiting
 * while the main looper's clock runs (the pay screens post their failure dialogs 100 ms late).
 */
public final class PurchaseSteps {

    private PurchaseSteps() {
    }

    /** A new device: privacy agreed, device login; returns the screen GuideActivity opened. */
    public static Activity deviceUser() {
        return DeviceUser.start();
    }

    /** Signs the stored user in with a new phone number and the SMS code the stand-in issued. */
    public static void phoneLogin(Activity from) {
        // The number is 139 followed by eight zero-padded random digits: nextInt returning 4521
        // gives 13900004521. Each call therefore almost surely uses a number the backend has not
        // seen before.
        phoneLogin(from, "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000)));
    }

    /** Logs in with the phone number and the SMS code the stand-in issued for it. */
    public static void phoneLogin(Activity from, String phone) {
        LoginActivityV2.launch(from, 1);
        // The login screen starts through the app's own launch method; TestBackend.startNext then
        // picks up the activity that the host asked for.
        Activity login = TestBackend.startNext(from);
        ((EditText) login.findViewById(R.id.id_et_input_phone)).setText(phone);
        click(login.findViewById(R.id.btCode));
        // The code request goes over the network, so the code is read only once the backend has
        // recorded one for this phone.
        waitUntil(() -> TestBackend.SERVER.issuedCode(phone) != null);
        ((EditText) login.findViewById(R.id.id_et_code)).setText(TestBackend.SERVER.issuedCode(phone));
        click(login.findViewById(R.id.ivPrivacy));
        click(login.findViewById(R.id.tvLogin));
        // Returns only when the stored SPF_IS_LOGIN flag turns true; waitUntil throws if that has
        // not happened within TestBackend.WAIT_MS.
        waitUntil(() -> MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false));
    }

    /**
     * Taps a view and runs the main looper once: ButterKnife's click listeners ignore every tap until
     * the one before has re-enabled them through a main-looper post.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline runs on real time, while each pass also moves the looper's own clock on by
        // 50 ms. A post delayed by 100 ms, such as a pay screen's failure dialog, therefore comes
        // due after two passes.
        long end = System.nanoTime() + TestBackend.WAIT_MS * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short real sleep gives work on other threads, such as network replies, time
                // to post to the looper before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without checking the condition again, so
                // the caller can still see the interruption.
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The shown dialog of the given type, or null. */
    public static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialogs list can hold dialogs that have closed since, so isShowing keeps
            // only those still on screen; the first match wins.
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last call the stand-in received on a path. */
    public static Map<String, String> lastCall(String path) {
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        // Returns null when the path was never called, so callers must check before reading a key.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }
}
