/*
 * Forwards unchanged to the payer; the shared type P keeps the order data matched to the payer
 * that reads it.
 */
package pay;

import android.app.Activity;

/**
 * Starts a payment with the given payer.
 */
public class PayLauncher {

    public static <P> void launch(Payer<P> payer, Activity activity, P params, PayCallback callback) {
        payer.pay(activity, params, callback);
    }
}
