/*
 * Receives what the WeChat SDK delivers in this activity's intent. onCreate hands the intent to
 * the API, which calls back onReq or onResp, and the activity then finishes without showing
 * anything. Only a response with ERR_OK sets the static isOK flag, and nothing here resets it.
 */
package lzy.mrq.mrtest.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat calls back here after a share; a successful one sets isOK, and the screen that shared
 * gives its reward on resume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	public static boolean isOK = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			isOK = true;
		}
	}
}
