/* Stand-in for Umeng social's platform names (share and sign-in service). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, SINA, QZONE, RENREN, DOUBAN, TENCENT
}
