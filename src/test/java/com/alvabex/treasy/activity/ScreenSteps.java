package com.alvabex.treasy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.util.ClickThrottle;
import support.DeviceUser;
import support.TestBackend;

/** Steps shared by the majors, careers and search tests: sign-in, opening a screen, reading and tapping its views. */
final class ScreenSteps {
    private ScreenSteps() {
    }

    /**
     * A signed-in user of a new device (support.DeviceUser: the launcher, its privacy terms agreed, signs
     * the device in). Robolectric does not create the manifest's content providers; PicassoProvider
     * (from Picasso's manifest) is created here as the system would.
     */
    static void signIn() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.lb.ykzyonline.com.squareup.picasso");
        DeviceUser.start();
    }

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Calls the app's own start method from a plain activity and starts the screen it asked for. */
    static <T extends Activity> T open(Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return next(host);
    }

    /** Starts the screen the given one asked for, as the system would, or returns null. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            OPENED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rebuilds a screen opened here from its saved state, as the system does on rotation; returns the new one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreate(T screen) {
        for (ActivityController<? extends Activity> controller : OPENED) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not opened by ScreenSteps");
    }

    /**
     * Closes the screens a test opened, as leaving them would: EventBus is one instance for the whole
     * test run, and a screen left started would still take the next test's events.
     */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Lets pending frames run, then lays the window out at a phone's size so that list rows exist. */
    static View render(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** Texts of the shown views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }

    /** The shown text view under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the clickable row holding it, a while after any earlier tap (ClickThrottle drops taps within a second). */
    static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        ClickThrottle.lastTimeMillis = 0;
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
