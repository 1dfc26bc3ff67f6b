package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would: the backend stand-in, then the launcher activity under
 * Robolectric. Prints the shown screen's view tree (class, id, bounds, text), saves it as
 * target/launch.png, and with -Dclick=id1,id2 taps those views by id name in turn, following the
 * screens they open; an entry id=text types text into that view, and @Class[:key=text|:#key=number]
 * starts that screen directly (for one no tap reaches yet). Not part of the normal test run: mvn -q test -Dtest=LaunchApp [-Dclick=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in on port " + TestBackend.SERVER.port());
        // Robolectric does not create the manifest's content providers; Picasso needs its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.lb.ykzyonline.com.squareup.picasso");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = launchers.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        TestBackend.settle();
        activity = follow(activity);
        dump(activity);
        String clicks = System.getProperty("click", "");
        for (String id : clicks.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            id = id.trim();
            if (id.startsWith("@")) {
                System.out.println("== show " + id);
                activity.startActivity(intent(activity, id.substring(1)));
                TestBackend.settle();
                activity = follow(activity);
                dump(activity);
                continue;
            }
            String[] typed = id.split("=", 2);
            View view = find(activity, typed[0]);
            if (view == null) {
                System.out.println("no view with id " + id);
                continue;
            }
            System.out.println("== click " + id);
            // A moment after the last tap, as a user taps: debounced clicks take it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            if (typed.length == 2) {
                ((TextView) view).setText(typed[1]);
            } else {
                // A row's text or image: the tap goes to the row (or other view) that takes it.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            TestBackend.settle();
            activity = follow(activity);
            dump(activity);
        }
        save(activity);
    }

    /** Class[:key=text|:#key=number...], the class's package defaulting to the app's activities. */
    private static Intent intent(Activity from, String spec) throws ClassNotFoundException {
        String[] parts = spec.split(":");
        String name = parts[0].contains(".") ? parts[0] : "com.alvabex.treasy.activity." + parts[0];
        Intent intent = new Intent(from, Class.forName(name));
        for (int i = 1; i < parts.length; i++) {
            String[] extra = parts[i].split("=", 2);
            if (extra[0].startsWith("#")) {
                intent.putExtra(extra[0].substring(1), Integer.parseInt(extra[1]));
            } else {
                intent.putExtra(extra[0], extra[1]);
            }
        }
        return intent;
    }

    private static Activity follow(Activity activity) {
        Activity next;
        while ((next = TestBackend.startNext(activity)) != null) {
            activity = next;
            TestBackend.settle();
        }
        return activity;
    }

    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            return null;
        }
        View view = root(activity).findViewById(id);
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
        View root = root(activity);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/launch.png");
    }
}
