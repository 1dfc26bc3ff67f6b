/*
 * Opens one of two purchase screens through an Intent. Before starting, it hands that screen the
 * current listener. Outcomes reported through onPaySuccess or onPayFailure go to that same
 * listener. The activity field must be set by the constructor before pay or payExpert is called,
 * since the Intent is built from it.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.alvabex.treasy.activity.PayActivity;
import com.alvabex.treasy.activity.PayZjActivity;

/**
 * Starts a purchase screen (PayActivity for VIP, PayZjActivity for expert packages) with the pay
 * type (1 WeChat, 2 Alipay) and level, and passes the outcome to the listener. The listener is
 * kept for the whole app, so a WeChat result, which arrives in WXPayEntryActivity after the pay
 * screen has closed, reaches it through any PayManager.
 */
public class PayManager {

    /**
     * Static and public, so the last call to setPayListener on any instance replaces it for every
     * instance.
     */
    public static PayListener payListener;

    public Activity activity;

    public PayManager() {
    }

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    public void setPayListener(PayListener listener) {
        payListener = listener;
    }

    /** Buys VIP of the given level. */
    public void pay(int payType, int vipLevel) {
        // The screen is given the listener before it starts, so it can report a result even though
        // it never sees this object.
        PayActivity.assignPayCallback(payListener);
        startScreen(PayActivity.class, payType, vipLevel);
    }

    /** Buys the expert package of the given level. */
    public void payExpert(int payType, int level) {
        PayZjActivity.setPayListener(payListener);
        startScreen(PayZjActivity.class, payType, level);
    }

    private void startScreen(Class<? extends Activity> screen, int payType, int level) {
        Intent intent = new Intent(activity, screen);
        // These keys must match the ones PayActivity and PayZjActivity read. For example, pay(2,
        // 1) sends arg_paytype=2 and arg_viplevel=1.
        intent.putExtra("arg_paytype", payType);
        intent.putExtra("arg_viplevel", level);
        activity.startActivity(intent);
    }

    /**
     * With no listener set, the result is dropped without an error. The same holds for
     * onPayFailure.
     */
    public void onPaySuccess() {
        if (payListener != null) {
            payListener.onPaySuccess();
        }
    }

    public void onPayFailure() {
        if (payListener != null) {
            payListener.onPayFailure();
        }
    }

    public interface PayListener {
        void onPaySuccess();

        void onPayFailure();
    }
}
