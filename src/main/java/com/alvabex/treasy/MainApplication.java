/*
 * Everything is initialized in onCreate, once per process. GuideActivity's MMKV read and the about
 * screen's blankj AppUtils both depend on these calls having run.
 */
package com.alvabex.treasy;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.util.AppUtils;
import io.realm.Realm;

/**
 * The application named by the manifest. It sets up the libraries the screens read from before
 * any screen starts; AppUtils first, because AppConfig reads it when first touched.
 */
public class MainApplication extends Application {
    public static String channel;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppUtils.init(this);
        // Must come before MMKV.defaultMMKV, which GuideActivity calls to read the privacy flag.
        MMKV.initialize(this);
        Realm.init(this);
        Aria.init(this);
        // These creators apply to every SmartRefreshLayout made later that sets no header or
        // footer of its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
