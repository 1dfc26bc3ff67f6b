package com.alvabex.treasy;

import support.TestBackend;

/**
 * Robolectric uses this in place of MainApplication in tests: it starts the backend stand-in, and
 * sets the settings that point the app at it, before the app reads them.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        TestBackend.activate();
        super.onCreate();
    }
}
