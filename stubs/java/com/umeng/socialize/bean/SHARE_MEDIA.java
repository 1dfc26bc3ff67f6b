// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which is not served: the share and sign-in platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    DINGTALK;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = name().toLowerCase();
        platform.mPlatform = this;
        return platform;
    }
}
