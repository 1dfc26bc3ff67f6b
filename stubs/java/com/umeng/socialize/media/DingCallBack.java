// Stand-in for the Umeng DingTalk share callback (com.umeng.umsdk:share-dingding), which is not served: the activity DingTalk returns to; it has no response to handle and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
