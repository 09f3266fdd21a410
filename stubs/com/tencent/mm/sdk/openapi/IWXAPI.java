/* Stand-in for the WeChat SDK's API (WeChat is another program). */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean openWXApp();

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
