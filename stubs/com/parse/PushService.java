/* Stand-in for Parse push (an outside push service): subscriptions are only logged. */
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PushService {
	public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
		Log.i("PushService", "subscribe " + channel + " -> " + cls.getSimpleName());
	}

	public static void unsubscribe(Context context, String channel) {
		Log.i("PushService", "unsubscribe " + channel);
	}
}
