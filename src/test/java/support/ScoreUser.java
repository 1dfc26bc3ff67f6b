/*
 * Gets a user with a score through the real first-fill form instead of writing the score directly.
 * openFirstFill, enterScore and save must run in that order: the form is usable only once its
 * province has loaded, save needs the rank range that enterScore waits for, and the MainActivity
 * intent exists only after the form has finished.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alvabex.treasy.activity.EditScoreActivityV2;
import com.alvabex.treasy.activity.MainActivity;
import com.lb.ykzyonline.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A device user with a score, got the way the app gets one: the launcher with its privacy terms
 * agreed signs a new device in and opens the score form for the first fill, whose save opens
 * MainActivity.
 */
public final class ScoreUser {
    private ScoreUser() {
    }

    /** A new device through the launcher up to the first-fill score form, once its province has come in. */
    public static EditScoreActivityV2 openFirstFill() {
        EditScoreActivityV2 edit = (EditScoreActivityV2) DeviceUser.start();
        // The cast throws ClassCastException if the launcher opened some screen other than the
        // score form.
        TestBackend.idleUntil(() -> text(edit, R.id.tvProvince).length() > 0);
        return edit;
    }

    /** First fill for 北京 with 600 points and the subjects the form offers (物理, 化学, 生物); returns the MainActivity it opens. */
    public static Activity signedIn() {
        return signedInMain().get();
    }

    /** As signedIn, with the controller of the MainActivity, to take it through the lifecycle. */
    public static ActivityController<MainActivity> signedInMain() {
        EditScoreActivityV2 edit = openFirstFill();
        enterScore(edit, "600");
        save(edit);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(edit).getNextStartedActivity()).setup();
    }

    /** Types the score and waits for the rank range the form looks up. */
    public static void enterScore(EditScoreActivityV2 edit, String score) {
        ((TextView) edit.findViewById(R.id.tv_content)).setText("");
        ((EditText) edit.findViewById(R.id.id_et_grade)).setText(score);
        // tv_content is cleared just before, so an earlier range cannot end this wait; the wait
        // ends only when the lookup for the new score has filled it.
        TestBackend.idleUntil(() -> text(edit, R.id.tv_content).length() > 0);
    }

    /** Taps save, confirms in the popup that follows and waits for the form to close. */
    public static void save(EditScoreActivityV2 edit) {
        edit.findViewById(R.id.id_sl_confirm).performClick();
        edit.findViewById(R.id.tvConfirm).performClick();
        TestBackend.idleUntil(edit::isFinishing);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
