/*
 * onCreate works in a fixed order. The backend and the static resets come before super.onCreate,
 * so the app's own startup already sees them, and the tables are cleared after it, once the
 * database exists. afterTest finishes every open activity before settling the backend; beforeTest
 * and prepareTest have nothing to do.
 */
package com.alvabex.treasy;

import android.app.Activity;

import com.alvabex.treasy.db.RoomData;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import app.util.ClickThrottle;
import butterknife.internal.DebouncingOnClickListener;

import support.TestBackend;

/**
 * Robolectric uses this in place of MainApplication in tests: it starts the backend stand-in, and
 * sets the settings that point the app at it, before the app reads them. The app's singletons
 * outlive a test in this JVM, so each test also starts with Glide on its own cache directory, with
 * the stored follows and picks emptied, and with taps let through as in a fresh app (ButterKnife's
 * static "clicks enabled" flag; ClickThrottle's last tap time, on a clock each test starts anew).
 * Each test ends with its screens finished and its requests done, so that no late answer reaches
 * the next test (ApiObserver drops answers to finishing screens).
 */
public class TestMainApplication extends MainApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        TestBackend.activate();
        // Drops the previous test's Glide singleton, so the next use of Glide builds a fresh one.
        Glide.tearDown();
        ClickThrottle.lastTimeMillis = 0;
        try {
            // The flag is private, so it is set by reflection; a failure aborts the run instead of
            // leaving taps blocked.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Room's clearAllTables may not run on the main thread, so it runs on its own thread and
        // onCreate joins it, finishing with empty tables.
        Thread clear = new Thread(() -> RoomData.Companion.getInstance().clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
        }
        TestBackend.settle(0);
    }
}
