/*
 * pay rejects a null params or an empty form through the callback and returns. Otherwise it parks
 * the callback in the static pendingCallback and starts FormPayActivity with the form as the
 * EXTRA_FORM extra. The callback is stored before startActivity, so it is in place when the page
 * opens.
 */
package formpay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import pay.PayCallback;
import pay.Payer;

/**
 * Pays by opening the server's HTML form in FormPayActivity. The page gives no result back, so
 * leaving it reports cancel; whether the order was paid is for the server to say.
 */
public class FormPayer implements Payer<FormPayParams> {

    /** The callback of the form page now open; FormPayActivity reports to it once and clears it. */
    static PayCallback pendingCallback;

    @Override
    public void pay(Activity activity, FormPayParams params, PayCallback callback) {
        if (params == null || TextUtils.isEmpty(params.getPayForm())) {
            callback.onFailure(-1, "支付表单为空");
            return;
        }
        // The slot holds one callback, so a second pay before the first page reports replaces the
        // earlier one.
        pendingCallback = callback;
        Intent intent = new Intent(activity, FormPayActivity.class);
        intent.putExtra(FormPayActivity.EXTRA_FORM, params.getPayForm());
        activity.startActivity(intent);
    }
}
