/* Stand-in for Umeng social's Sina single sign-on handler (share and sign-in service). */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
