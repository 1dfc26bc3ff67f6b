package com.alvabex.treasy;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * The application named by the manifest. It sets up the libraries the screens read from before
 * any screen starts.
 */
public class MainApplication extends Application {
    public static String channel;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);
    }
}
