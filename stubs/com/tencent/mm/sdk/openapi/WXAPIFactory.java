/*
 * Stand-in for the WeChat SDK's factory (WeChat is another program). Requests are only logged; a
 * response comes back in an Intent whose extra "wx_errcode" holds its code.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, final String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return true;
			}

			public boolean sendReq(BaseReq req) {
				Log.i("WXAPI", "send " + req.transaction);
				return true;
			}

			// Always true here, even without WeChat, where the SDK returns false.
			public boolean openWXApp() {
				Log.i("WXAPI", "open " + appId);
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("wx_errcode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("wx_errcode", BaseResp.ErrCode.ERR_OK);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
