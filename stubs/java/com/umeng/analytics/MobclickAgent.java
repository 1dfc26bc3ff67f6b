// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common / analytics), which is not served: custom events go to the log only, nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventID, Map<String, Object> map) {
        Log.d(TAG, "event " + eventID + " " + map);
    }
}
