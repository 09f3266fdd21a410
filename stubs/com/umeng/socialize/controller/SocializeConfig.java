/* Stand-in for Umeng social's share configuration (share and sign-in service): it keeps nothing. */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
	public void setSsoHandler(UMSsoHandler handler) {
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
	}

	public void setDefaultShareLocation(boolean share) {
	}

	public void supportWXPlatform(Context context, String appId, String url) {
	}

	public void supportWXCirclePlatform(Context context, String appId, String url) {
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
	}

	public void setShareSms(boolean share) {
	}

	public void setShareMail(boolean share) {
	}
}
