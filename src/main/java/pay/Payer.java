/*
 * FormPayer and WechatPayer report early failures at once, and otherwise later from another
 * activity.
 */
package pay;

import android.app.Activity;

/**
 * One way to pay (WeChat, HTML form); P is the order data that way needs.
 */
public interface Payer<P> {
    void pay(Activity activity, P params, PayCallback callback);
}
