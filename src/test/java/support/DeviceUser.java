/*
 * Takes a fresh Robolectric device from the launcher to a signed-in screen along the app's own
 * path, then saves a score through the real API call. launch must run before open: launch resets
 * the device id, drives GuideActivity until it finishes and returns the intent it started, and
 * open builds that activity. Every wait goes through TestBackend.idleUntil, so a step that never
 * completes fails with an AssertionError once WAIT_MS runs out.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvabex.treasy.activity.GuideActivity;
import com.alvabex.treasy.activity.MainActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.blankj.utilcode.util.GsonUtils;
import com.lb.ykzyonline.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.LoginManager;
import app.dialog.PrivacyDialog;
import app.util.AppUtils;

/**
 * A signed-in user of a new device, the way the app gets one: the launcher (GuideActivity) with its privacy
 * terms agreed signs the device in (v1/temporary_login) and opens the next screen; a score is then
 * saved as the score form saves it (ApiRequests.editUserInfo, then LoginManager.saveUserInfo).
 */
public final class DeviceUser {
    private DeviceUser() {
    }

    /** Starts the launcher on a new device, agrees to the privacy terms and returns the screen it opens after the device sign-in (the score form). */
    public static Activity start() {
        return open(launch());
    }

    /** The intent of the screen the launcher opens once the privacy terms are agreed and the device is signed in. */
    private static Intent launch() {
        // A fresh device id means the server has never seen this device, so the temporary login
        // creates a new user instead of reusing one from an earlier test.
        TestBackend.newDevice();
        Activity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The privacy dialog appears only after the main looper has run, so the code polls for it
        // instead of expecting it right after setup.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_sl_confirm).performClick();
        // The launcher finishes only after the sign-in answer has arrived, so once it has
        // finished, the next screen's intent is there to read.
        TestBackend.idleUntil(guide::isFinishing);
        return shadowOf(guide).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // The class to build comes from the intent's component; an intent without a component
            // throws NullPointerException here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main screen of a new device user once its first score is saved (the launcher opens the score form first). */
    public static ActivityController<MainActivity> main() {
        Activity scoreForm = start();
        enterScore(scoreForm, "北京", "综合", 600);
        // Under Robolectric this only records the intent on the score form, so the intent is read
        // back and MainActivity is built by hand.
        MainActivity.start(scoreForm);
        Intent intent = shadowOf(scoreForm).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        TestBackend.settle();
        return main;
    }

    /** Saves a score for the stored user as the score form does, and stores the user the server returns. */
    public static void enterScore(Activity activity, String province, String subject, int score) {
        AtomicBoolean done = new AtomicBoolean();
        ApiRequests.editUserInfo(activity, AppUtils.getDeviceId(), LoginManager.getInstance().getUserId(), province, subject, "",
                String.valueOf(score), "0", "", new ResultCallback<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> result) {
                        LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(result.getData()));
                        done.set(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An error answer fails the test with the server's message instead of
                        // going on with an unsaved score.
                        throw new AssertionError(e.getMessage());
                    }
                });
        TestBackend.idleUntil(done::get);
    }
}
