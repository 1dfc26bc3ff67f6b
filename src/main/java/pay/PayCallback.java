/*
 * Each payer ends a payment through one of these; WechatPayer maps WeChat's user-cancel code to
 * cancel.
 */
package pay;

/**
 * Outcome of one payment started through a Payer.
 */
public interface PayCallback {
    void onSuccess();

    void onFailure(int code, String message);

    void cancel();
}
