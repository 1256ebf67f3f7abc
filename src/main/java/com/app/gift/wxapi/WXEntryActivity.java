/*
 * Activity the WeChat SDK opens with a result. onCreate hands the intent to IWXAPI, which calls
 * back onReq or onResp, and then the activity closes. A successful SendAuth response stores its
 * code under WX_APP_CODE and sets LoginActivity.isThirdLogin, so LoginActivity can pick both up.
 */
package com.app.gift.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.app.gift.Activity.LoginActivity;
import com.app.gift.util.PrefUtil;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 接收微信授权结果:保存授权码,回到登录页后用它换取 access_token
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.handleIntent(getIntent(), this);
		// The activity finishes in onCreate and shows no screen of its own.
		finish();
	}

	/**
	 * Requests coming from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// An errCode of 0 marks success in the WeChat SDK; other responses and failed
		// authorizations change nothing.
		if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
			PrefUtil.putString("WX_APP_CODE", ((SendAuth.Resp) resp).code);
			LoginActivity.isThirdLogin = true;
		}
	}
}
