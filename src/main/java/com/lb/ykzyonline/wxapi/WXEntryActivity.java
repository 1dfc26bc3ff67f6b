/*
 * Passes each intent it receives to IWXAPI.handleIntent, which calls back onReq or onResp on this
 * activity; onResp logs the response type and error code, then finishes.
 */
package com.lb.ykzyonline.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Started by WeChat after a sign-in or share request; hands the intent to the WeChat API and closes
 * once the answer has been read.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// handleIntent returns false when the intent did not come from WeChat; nothing will call
		// back then, so the activity closes at once.
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so getIntent reflects it, then lets the API dispatch it the same
		// way as the first one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.d("WXEntryActivity", "onResp, type = " + baseResp.getType() + ", errCode = " + baseResp.errCode);
		// Closes after every response, success or error alike, because the result is only logged
		// here.
		finish();
	}
}
