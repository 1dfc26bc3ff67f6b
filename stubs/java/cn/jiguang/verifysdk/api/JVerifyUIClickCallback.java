// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: a click on a custom view placed on the authorization page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
