// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which is not served: the share-board entry of a platform.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public SHARE_MEDIA mPlatform;
}
