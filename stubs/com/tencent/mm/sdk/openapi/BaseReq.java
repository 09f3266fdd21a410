/* Stand-in for the WeChat SDK's request (WeChat is another program). */
package com.tencent.mm.sdk.openapi;

public class BaseReq {
	public String transaction;
}
