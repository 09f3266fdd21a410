/* Stand-in for Umeng social's share entity (share and sign-in service). */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
