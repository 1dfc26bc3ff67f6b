/*
 * Receives result intents from the WeChat SDK. onCreate and onNewIntent pass each intent to two
 * IWXAPI instances, with this activity as the handler. onResp turns a payment response into a
 * toast, a call on WechatPayer and a call on PayManager, then closes the screen. Responses of
 * other types are ignored and leave the activity open.
 */
package com.lb.ykzyonline.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import wechatpay.WechatPayer;

import app.util.PayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI api;
	public PayManager payResultHandler;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (null == payResultHandler) {
			payResultHandler = new PayManager();
		}

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
		WechatPayer.getInstance().getApi().handleIntent(getIntent(),this);

	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the latest intent. api must already exist at this
		// point, and onCreate creates it.
		setIntent(intent);
		api.handleIntent(intent, this);
		WechatPayer.getInstance().getApi().handleIntent(intent,this);

	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);

		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			WechatPayer.getInstance().onPayResult(baseResp.errCode,baseResp.errStr);

			// An errCode of 0 is success and ERR_COMM is failure. Any other code, such as a user
			// cancel, shows the cancel message but is still reported to PayManager as a failure.
			if (baseResp.errCode == 0) {
				ToastUtils.showShort(getString(R.string.pay_success));
				payResultHandler.onPaySuccess();
			} else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
				ToastUtils.showShort(getString(R.string.pay_fail));
				payResultHandler.onPayFailure();
			} else {
				ToastUtils.showShort(getString(R.string.pay_cancel));
				payResultHandler.onPayFailure();
			}
			finish();
		}
	}
}
