/*
 * Runs the app by hand under Robolectric, outside the normal suite: it builds the launcher
 * activity found through the package manager, then replays the comma-separated steps of the click
 * property and prints the visible view tree after each one. Screens are kept like a back stack:
 * shown holds the current controller and BACK holds the stopped ones under it. follow is the one
 * place that builds newly requested activities, answers permission prompts and pops finished
 * screens. find and root look in the latest showing dialog first, and TestBackend.settle runs
 * after every action so network answers arrive before the next step.
 */
package support;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Starts the app as a user would: the backend stand-in, then the launcher activity under
 * Robolectric. Prints the shown screen's view tree (class, id, bounds, text), saves it as
 * target/launch.png (a dialog over the screen behind), and with -Dclick=id1,id2 taps those views
 * by id name in turn, following the screens they open and going back when one finishes ("id#n" is
 * the n-th view with that id, "id:n" the n-th clickable view inside id; a tap on a view that takes
 * none lands on its nearest parent that does; other steps: see step). Not part of the normal test run:
 * mvn -q test -Dtest=LaunchApp [-Dclick=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Reading SERVER runs TestBackend's static setup, which starts the stub server and sets
        // the URL and proxy properties.
        System.out.println("backend stand-in on port " + TestBackend.SERVER.port());
        // Robolectric does not create the manifest's content providers; Picasso needs its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.lb.ykzyonline.com.squareup.picasso");
        // Robolectric's MediaPlayer plays what it is told is there: every video a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The device: free storage with a Download folder, and INTERNET granted at install as the system does.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        // Gives the Download folder 1024 total, free and available blocks, so storage checks find
        // it empty and usable.
        ShadowStatFs.registerStats(downloads, 1024, 1024, 1024);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first launcher entry is used; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        String name = launchers.get(0).activityInfo.name;
        shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup();
        TestBackend.settle();
        Activity activity = follow(shown.get());
        dump(activity);
        String clicks = System.getProperty("click", "");
        // With no click property the value is "", which splits into one empty entry that the blank
        // check skips, so only the first screen is printed and saved.
        for (String id : clicks.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            id = id.trim();
            // Non-tap steps are tried first; step returns false only for an entry other than back
            // that has no "=", and that entry is then treated as a view id.
            if (step(activity, id)) {
                TestBackend.settle();
                activity = follow(activity);
                dump(activity);
                continue;
            }
            // For "tabs:2", the view with id tabs is found and its third clickable descendant is
            // used; if tabs is missing, collect finds nothing and the result is null.
            View view = id.contains(":") ? clickable(find(activity, id.split(":")[0]), Integer.parseInt(id.split(":")[1]))
                    : find(activity, id);
            if (view == null) {
                System.out.println("no view with id " + id);
                continue;
            }
            System.out.println("== click " + id);
            // A moment after the last tap, as a user taps: debounced clicks take it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // Climbs to the nearest ancestor with a click listener, so a tap on a label inside a
            // clickable row reaches the row; if no ancestor has one, the top view gets the click.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            TestBackend.settle();
            activity = follow(activity);
            dump(activity);
        }
        save(activity);
    }

    /**
     * Steps other than a tap: "back" presses back, "event=N" posts the app's EventPostBean N,
     * "paid=kind" marks the signed-in user's latest order of that kind paid (as a test may), and
     * "id=text" types text into that view ("id=sms:phone": the SMS code the stand-in issued to phone).
     */
    private static boolean step(Activity activity, String step) {
        String[] kv = step.split("=", 2);
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (kv.length < 2) {
            return false;
        } else if (kv[0].equals("event")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.alvabex.treasy.bean.EventPostBean(Integer.parseInt(kv[1]), ""));
        } else if (kv[0].equals("paid")) {
            // Looks up the stored user's latest order of the kind given after "=", e.g. "paid=x"
            // marks that user's newest x order as paid.
            TestBackend.SERVER.markPaid(TestBackend.SERVER.latestOrder(app.config.LoginManager.getInstance().getUserInfo().getId(), kv[1]));
        } else {
            ((TextView) find(activity, kv[0])).setText(kv[1].startsWith("sms:") ? TestBackend.SERVER.issuedCode(kv[1].substring(4)) : kv[1]);
        }
        System.out.println("== " + step);
        return true;
    }

    /** The n-th clickable view inside parent, depth first (tabs, tags). */
    private static View clickable(View parent, int n) {
        List<View> all = new ArrayList<>();
        collect(parent, View::isClickable, all);
        // n counts from 0; an n past the last clickable view gives null, which the caller reports
        // as no view.
        return n < all.size() ? all.get(n) : null;
    }

    /** The views inside view, depth first, that match; a match's own children are not searched. */
    private static void collect(View view, java.util.function.Predicate<View> match, List<View> all) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (match.test(child)) {
                all.add(child);
            } else {
                collect(child, match, all);
            }
        }
    }

    /** The shown screen, and the screens under it to go back to when it finishes. */
    private static ActivityController<? extends Activity> shown;
    /**
     * Stopped controllers, newest on top: follow pushes the shown one before it builds a new
     * screen and pops while the shown screen is finishing.
     */
    private static final Deque<ActivityController<? extends Activity>> BACK = new ArrayDeque<>();

    /** Starts the screens the shown one asks for, as the system would, and goes back past finished ones. */
    private static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next;
        // Reads the activity's own started intents first, then those started through the
        // application; the loop runs until both are empty, so it follows screens that start others
        // as soon as they are created.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                || (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            // A permission request arrives as an intent with this action and no component; it is
            // answered in place instead of being built as an activity.
            if (next.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The system's permission prompt: the user allows what the screen asks for.
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                // An int array of zeros reports every permission as granted, because
                // PERMISSION_GRANTED is 0.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                TestBackend.settle();
                continue;
            }
            // The covered screen is paused, stopped and kept on BACK so it can be restarted if the
            // new one finishes.
            BACK.push(shown.pause().stop());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            activity = shown.get();
            TestBackend.settle();
        }
        // Pops past every finishing screen; popped screens that are also finishing are skipped
        // without a restart, and if BACK runs out, the finishing activity itself is returned.
        while (activity.isFinishing() && !BACK.isEmpty()) {
            shown = BACK.pop();
            activity = shown.get();
            if (!activity.isFinishing()) {
                shown.restart().resume();
                TestBackend.settle();
            }
        }
        return activity;
    }

    private static View root(Activity activity) {
        // Only the latest dialog is checked, so an older dialog still showing under a dismissed
        // newer one is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static View find(Activity activity, String idName) {
        String[] name = idName.split("#");
        int id = activity.getResources().getIdentifier(name[0], "id", activity.getPackageName());
        if (id == 0) {
            return null;
        }
        if (name.length > 1) {
            List<View> all = new ArrayList<>();
            collect(root(activity), v -> v.getId() == id, all);
            // For "item#1", ids are matched over the whole tree and the second match is taken, and
            // an index past the matches throws; collect does not descend into a match, so nested
            // views with the same id are not counted.
            return all.get(Integer.parseInt(name[1]));
        }
        View view = root(activity).findViewById(id);
        // Falls back to the activity window when the showing dialog lacks the id, so views behind
        // a dialog can still be found.
        return view != null ? view : activity.getWindow().getDecorView().findViewById(id);
    }

    private static void dump(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName());
        print(root(activity), 0);
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        line.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static void save(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        View root = root(activity);
        // Both sizes are at least 1, since createBitmap rejects zero, which a screen not yet laid
        // out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (root != screen) {
            // A dialog is drawn over the dimmed screen behind it, centred as its window is.
            canvas.drawColor(0x99000000);
            // Shifts by half the size difference: a 600-pixel dialog on a 720-pixel screen starts
            // at x 60.
            canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
        }
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/launch.png");
    }
}
