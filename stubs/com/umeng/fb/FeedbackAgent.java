/*
 * Stand-in for Umeng feedback (an outside service with its own screens): it only logs the request.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		Log.i("FeedbackAgent", "feedback requested by " + context.getClass().getSimpleName());
	}
}
