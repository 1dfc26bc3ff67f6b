// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which is not served: sign-in through a platform's app; the platform account of this install (ids made once and kept in the app's preferences) authorizes at once and hands over its profile, and deleting an authorization just completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI singleton;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (singleton == null) {
            singleton = new UMShareAPI();
        }
        return singleton;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile(activity, platform));
    }

    /** The profile of this install's account on the platform: its ids, name and (no) avatar. */
    private static Map<String, String> profile(Context context, SHARE_MEDIA platform) {
        SharedPreferences account = context.getSharedPreferences("umeng_socialize_" + platform.name().toLowerCase(), Context.MODE_PRIVATE);
        if (!account.contains("openid")) {
            account.edit()
                    .putString("openid", UUID.randomUUID().toString().replace("-", ""))
                    .putString("unionid", UUID.randomUUID().toString().replace("-", ""))
                    .apply();
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", account.getString("openid", ""));
        profile.put("unionid", account.getString("unionid", ""));
        profile.put("uid", account.getString("unionid", ""));
        profile.put("name", "微信用户");
        profile.put("iconurl", "");
        return profile;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
