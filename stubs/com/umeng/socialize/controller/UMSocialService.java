/*
 * Stand-in for Umeng social's service (share and sign-in service): it answers its listeners at
 * once. Its settings are system properties: "umeng.social.code", the code a direct share answers
 * (200 when unset); "umeng.social.uid", "umeng.social.name", "umeng.social.icon" and
 * "umeng.social.token", the account a login answers with (no uid: the login fails).
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String shareContent;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage image) {
	}

	/** The share board belongs to the outside service; here it is only logged. */
	public void openShare(Activity activity, boolean forceLogin) {
		Log.i("UMSocialService", "share board: " + shareContent);
	}

	public void directShare(Context context, SHARE_MEDIA platform,
			SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		listener.onComplete(platform, Integer.getInteger("umeng.social.code", 200),
				new SocializeEntity());
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform,
			SocializeListeners.UMAuthListener listener) {
		String uid = System.getProperty("umeng.social.uid", "");
		if (uid.isEmpty()) {
			listener.onError(new Exception("login refused"), platform);
			return;
		}
		Bundle value = new Bundle();
		value.putString("uid", uid);
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform,
			SocializeListeners.UMDataListener listener) {
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("uid", System.getProperty("umeng.social.uid", ""));
		info.put("screen_name", System.getProperty("umeng.social.name", ""));
		info.put("profile_image_url", System.getProperty("umeng.social.icon", ""));
		info.put("access_token", System.getProperty("umeng.social.token", ""));
		info.put("gender", 1);
		listener.onComplete(200, info);
	}
}
