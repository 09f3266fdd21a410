/*
 * Shared application object: every screen registers itself with addActivity in onCreate, and the
 * stack of registered screens is then closed from the top by removeActivity or all at once by
 * clearActivity. Every screen reads the static fields for the server address and for the index
 * into its colour tables.
 */
package lzy.mrq.mrtest;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.LinkedList;

/**
 * Holds the app-wide state: the server's base URL, the colour type and the stack of open screens.
 */
public class DailyTestApplication extends Application {
	/**
	 * The server's base URL, ending in "/". The system property "mrtest.server" points it elsewhere.
	 */
	public static String REDIRECT_URL = System.getProperty("mrtest.server", "http://127.0.0.1:8080/");
	/**
	 * The colour type, 0..5, that indexes the colour tables of every screen.
	 */
	public static int type = 0;
	/**
	 * Scales the menu up while it opens.
	 */
	public SlidingMenu.CanvasTransformer mTransformer = new SlidingMenu.CanvasTransformer() {
		@Override
		public void transformCanvas(Canvas canvas, float percentOpen) {
			// percentOpen runs from 0 to 1, so the scale runs from 0.75 when closed to 1.0 when
			// fully open, with 0.875 at half open; the pivot is the canvas centre.
			float scale = (float) (percentOpen * 0.25 + 0.75);
			canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
		}
	};
	/**
	 * Kept in registration order, oldest first; the last element is treated as the top of the
	 * stack.
	 */
	private LinkedList<Activity> activities = new LinkedList<Activity>();

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes the calling screen, the newest that is not finishing yet, and drops it from the stack.
	 */
	public void removeActivity() {
		// Screens that are already finishing are dropped first, so the screen that gets finished
		// is a live one.
		while (!activities.isEmpty() && activities.getLast().isFinishing()) {
			activities.removeLast();
		}
		if (!activities.isEmpty()) {
			activities.removeLast().finish();
		}
	}

	/**
	 * Finishes every screen on the stack.
	 */
	public void clearActivity() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * Whether a MainActivity is open beneath the current screen.
	 */
	public boolean isFromMain() {
		for (Activity activity : activities) {
			if (activity instanceof MainActivity && !activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}
}
