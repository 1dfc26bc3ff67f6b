/*
 * One shared instance holds the api and the waiting callback, because the result reaches
 * onPayResult later from another activity. pay builds and registers the api with the order's app
 * id, checks that WeChat is installed, keeps the callback and sends the PayReq. onPayResult takes
 * the callback out only once.
 */
package wechatpay;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.PayCallback;
import pay.Payer;

/**
 * Pays through the WeChat app: sends the signed order with the WeChat SDK, then hands the result
 * that WXPayEntryActivity passes to onPayResult to the waiting callback.
 */
public class WechatPayer implements Payer<WechatPayRequest> {

    private static WechatPayer instance;

    public IWXAPI api;
    /** The callback of the payment now in WeChat; cleared once it has its result. */
    public PayCallback callback;

    public static synchronized WechatPayer getInstance() {
        if (instance == null) {
            instance = new WechatPayer();
        }
        return instance;
    }

    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID");
        }
        return api;
    }

    @Override
    public void pay(Activity activity, WechatPayRequest request, PayCallback callback) {
        // Rebuilt on every pay with the order's appId, replacing any api made by getApi.
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), request.getAppId());
        api.registerApp(request.getAppId());
        // The callback is failed at once and never stored, so no later result can reach it.
        if (!api.isWXAppInstalled()) {
            callback.onFailure(BaseResp.ErrCode.ERR_UNSUPPORT, "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = request.getAppId();
        req.partnerId = request.getPartnerId();
        req.prepayId = request.getPrepayId();
        req.nonceStr = request.getNonceStr();
        req.timeStamp = request.getTimestamp();
        req.packageValue = request.getPackageValue();
        req.sign = request.getSign();
        // Stored before sendReq so the later result finds it. If sending fails, it is cleared
        // again and failed directly, so a stray result cannot call it a second time.
        this.callback = callback;
        if (!api.sendReq(req)) {
            this.callback = null;
            callback.onFailure(BaseResp.ErrCode.ERR_SENT_FAILED, "微信支付请求发送失败");
        }
    }

    /** The pay result WeChat sent back: 0 paid, -2 cancelled by the user, anything else failed. */
    public void onPayResult(int errCode, String errStr) {
        // Taken and cleared before dispatch, so a callback that starts a new payment from
        // onSuccess keeps that payment's new callback.
        PayCallback callback = this.callback;
        this.callback = null;
        // A result with no payment waiting, such as a repeat of one already reported, is dropped.
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.onFailure(errCode, errStr);
        }
    }
}
