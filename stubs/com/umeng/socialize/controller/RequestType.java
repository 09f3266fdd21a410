/* Stand-in for Umeng social's request types (share and sign-in service). */
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
