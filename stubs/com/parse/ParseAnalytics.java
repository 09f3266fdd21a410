/* Stand-in for Parse analytics (an outside push service): it only logs. */
package com.parse;

import android.content.Intent;
import android.util.Log;

public class ParseAnalytics {
	public static void trackAppOpened(Intent intent) {
		Log.i("ParseAnalytics", "opened by " + intent);
	}
}
