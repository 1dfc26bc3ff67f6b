/*
 * Helpers that the school, follow and compare tests call. signIn brings up a signed-in device user
 * with a stored 理科 score of 600, then reopens the static click-debounce flags. tick moves the main
 * looper's clock on and lets pending backend replies land. data and schools read the sample JSON
 * straight from disk, so that expected values come from the same data the backend serves. row,
 * text and texts read what list rows and view trees show on screen. signIn should run first in a
 * test, because it leaves the flags open for the taps that follow.
 */
package com.alvabex.treasy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import support.DeviceUser;
import support.TestBackend;

/** What the school, follow and compare tests share: a signed-in user, the stand-in's data, view look-ups. */
final class SchoolTestSupport {
    private SchoolTestSupport() {
    }

    /**
     * A new device signed in the app's way (support.DeviceUser: the launcher, consent, device login)
     * with a score saved for the province as the score form saves it. Returns the screen the
     * launcher opened, to start screens from.
     */
    static Activity signIn(String province) {
        // The system creates a manifest's content providers at start; Robolectric only on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.lb.ykzyonline.com.squareup.picasso").close();
        Activity host = DeviceUser.start();
        // The subject and score are always 理科 and 600, so any test that reads bands or lines
        // assumes those values.
        DeviceUser.enterScore(host, province, "理科", 600);
        // This runs after sign-in, so the taps a test makes next are accepted even if an earlier
        // test left the flags off.
        allowClicks();
        return host;
    }

    /**
     * utilcode's and ButterKnife's debounced clicks block all such clicks until a re-enable task
     * posted on the main looper runs; Robolectric drops that task when a test ends, while the flag,
     * a static, lives on into the next test. Set it as the dropped task would have.
     */
    private static void allowClicks() {
        try {
            java.lang.reflect.Field utilcode = com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
            utilcode.setAccessible(true);
            // Both fields are static, so null is passed as the target object.
            utilcode.setBoolean(null, true);
            java.lang.reflect.Field butterKnife = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            butterKnife.setAccessible(true);
            butterKnife.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If either field cannot be found or set, the test fails here at once rather than
            // later on a click that is quietly ignored.
            throw new IllegalStateException(e);
        }
    }

    /** Lets the debounce window of utilcode's click listeners pass, then runs what is due. */
    static void tick() {
        // One second of looper time passes the debounce window; settle then handles the backend's
        // replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.settle();
    }

    /** The stand-in's sample data (stubs/server/data.json). */
    static JsonObject data() {
        try {
            // The path is relative to the working directory the tests run in.
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<JsonObject> schools() {
        List<JsonObject> out = new ArrayList<>();
        // data() reads and parses the file again on every call, so each schools() call returns
        // fresh objects.
        for (JsonElement e : data().getAsJsonArray("schools")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject school(int sid) {
        for (JsonObject sc : schools()) {
            if (sc.get("sid").getAsInt() == sid) {
                return sc;
            }
        }
        // An unknown sid throws rather than returning null, so a wrong id fails where it is used.
        throw new IllegalArgumentException("no school " + sid);
    }

    /**
     * The row of a list whose view textId shows value, scrolled into view as a user would; null if
     * no row shows it.
     */
    static View row(androidx.recyclerview.widget.RecyclerView list, int textId, String value) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // RecyclerView binds only the rows near its visible area, so each position is scrolled
            // to, and the looper is idled 50 ms to lay it out, before its holder is looked up.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A position with no bound holder is skipped rather than failing the search.
            if (holder != null && value.equals(text(holder.itemView, textId))) {
                return holder.itemView;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so a blank label never appears in the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
