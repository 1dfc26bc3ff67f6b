package com.alvabex.treasy;

import com.alvabex.treasy.db.RoomData;
import com.bumptech.glide.Glide;

import support.TestBackend;

/**
 * Robolectric uses this in place of MainApplication in tests: it starts the backend stand-in, and
 * sets the settings that point the app at it, before the app reads them. The app's singletons
 * outlive a test in this JVM, so each test also starts with Glide on its own cache directory and
 * with the stored follows and picks emptied.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        TestBackend.activate();
        Glide.tearDown();
        super.onCreate();
        Thread clear = new Thread(() -> RoomData.Companion.getInstance().clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
