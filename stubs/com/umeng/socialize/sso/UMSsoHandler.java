/* Stand-in for Umeng social's single sign-on handlers (share and sign-in service). */
package com.umeng.socialize.sso;

public class UMSsoHandler {
}
