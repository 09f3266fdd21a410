/* Stand-in for the Youmi ad service's banner sizes. */
package net.youmi.android.banner;

public enum AdSize {
	SIZE_320x50
}
