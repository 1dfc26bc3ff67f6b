package support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as a user would: the backend stand-in, then the launcher activity under
 * Robolectric. Prints the shown screen's view tree (class, id, bounds, text), saves it as
 * target/launch.png, and with -Dclick=id1,id2 taps those views by id name in turn (id=text types the
 * text into that field instead), following the screens they open. Not part of the normal test run: mvn -q test -Dtest=LaunchApp [-Dclick=...]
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
        // Robolectric's MediaPlayer plays what it is told is there: every video a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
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
            String[] typed = id.trim().split("=", 2);
            View view = find(activity, typed[0]);
            if (view == null) {
                System.out.println("no view with id " + id);
                continue;
            }
            System.out.println("== " + (typed.length > 1 ? "type " : "click ") + id);
            if (typed.length > 1) {
                ((TextView) view).setText(typed[1]);
            } else {
                // A tap on a view that takes none lands on the nearest parent that does.
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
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

    /** The view with that id name; "name#n" is the n-th (from 0) of several with that id, as the tabs' titles. */
    private static View find(Activity activity, String idName) {
        String[] name = idName.split("#");
        int id = activity.getResources().getIdentifier(name[0], "id", activity.getPackageName());
        if (id == 0) {
            return null;
        }
        if (name.length > 1) {
            List<View> all = new ArrayList<>();
            collect(root(activity), id, all);
            return all.get(Integer.parseInt(name[1]));
        }
        View view = root(activity).findViewById(id);
        return view != null ? view : activity.getWindow().getDecorView().findViewById(id);
    }

    private static void collect(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, into);
        }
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
