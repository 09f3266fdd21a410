/*
 * Tests UserActivity's profile, the server sync done by User.update, the share rewards, the daily
 * bonus granted by MainActivity, and the logout and key handling, all for the single user u1.
 * logIn stores u1 in the app's SQLite database with integral 7 and rank 9, an icon on the test
 * server and a Sina login in the preferences. column reads one integer back from that row, and
 * popupText reads the text of the newest popup. Share outcomes are steered by the
 * umeng.social.code property and by WXEntryActivity.isOK, which clearShareCode resets after each
 * test.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.User;
import lzy.mrq.mrtest.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class UserActivityTest extends ServerTestCase {
	private SQLiteDatabase db;

	@Before
	public void logIn() {
		db = MrtestSQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		new User("Tester", server.url() + "picture/u1.png", "u1", 1, "token").insert(db);
		// integral and rank are set after the insert: 7 is the base of the share and bonus sums
		// below, and 9 is the rank the profile shows.
		db.execSQL("update user set integral = 7, rank = 9 where uid = 'u1'");
		RuntimeEnvironment.getApplication().getSharedPreferences("mrqPreferences", 0).edit()
				.putString("uid", "u1").putString("loginType", "SINA").commit();
	}

	@After
	public void clearShareCode() {
		System.clearProperty("umeng.social.code");
		WXEntryActivity.isOK = false;
	}

	private int column(String column) {
		// With no u1 row the cursor is empty and getInt throws.
		Cursor cursor = db.rawQuery("select " + column + " from user where uid = 'u1'", null);
		cursor.moveToFirst();
		int value = cursor.getInt(0);
		cursor.close();
		return value;
	}

	private static String popupText() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return ((TextView) popup.getContentView().findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void showsTheProfileDownloadsTheIconAndUploadsAnUnknownUser() throws Exception {
		final UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals("Tester", ((TextView) user.findViewById(R.id.textView1)).getText().toString());
		assertEquals("9", ((TextView) user.findViewById(R.id.textView7)).getText().toString());
		// The percentage and the icon arrive asynchronously from the server, hence waits rather
		// than plain asserts.
		waitFor(() -> "50%".equals(((TextView) user.findViewById(R.id.textView01)).getText().toString()));
		waitFor(() -> user.findViewById(R.id.imageView2).getBackground() instanceof BitmapDrawable);
		// The server did not know u1, so the profile's sync uploaded it.
		waitFor(() -> get("api/user?weibo_id=u1&job_score=0&love_score=0&live_score=0&integral=0")
				.contains("\"status\":true"));
	}

	@Test
	public void syncWritesTheServersTotalsAndRankBack() throws Exception {
		get("api/uploaduser?weiboid=u1&username=Tester");
		get("api/uploaduser?weiboid=u2&username=Other");
		get("api/user?weibo_id=u2&job_score=0&love_score=0&live_score=0&integral=10");
		// The server now knows u1 with 0 and u2 with integral 10; the add columns hold u1's local
		// gains that have not been sent yet.
		db.execSQL("update user set addintegral = 5, addlove = 4 where uid = 'u1'");
		// A one-element array lets the handler, an inner class, set a flag that the lambda below
		// can read.
		final boolean[] synced = { false };
		User.update(db, "u1", new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				synced[0] = true;
			}
		});
		waitFor(() -> synced[0]);
		// Rank 2 because u2's 10 beats u1's 5 (0 on the server plus the 5 sent); the local 7 is
		// replaced and addintegral is zeroed once sent.
		assertEquals(2, column("rank"));
		// The row is updated in place: no second row.
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "user"));
		assertEquals(5, column("integral"));
		assertEquals(54, column("love_score"));
		assertEquals(0, column("addintegral"));
	}

	@Test
	public void aSinaShareEarnsTwoPointsAndAFailedOneSaysSo() throws Exception {
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		user.findViewById(R.id.button1).performClick();
		// A Sina share adds two points: 7 + 2 = 9.
		waitFor(() -> column("integral") == 9);

		// With code 500 the share fails: the popup says so, and the integral stays at 9.
		System.setProperty("umeng.social.code", "500");
		user.findViewById(R.id.button1).performClick();
		waitFor(() -> "发送失败".equals(popupText()));
		assertEquals(9, column("integral"));
	}

	@Test
	public void aWechatShareIsRewardedOnResume() throws Exception {
		ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
		// After the score animation, a Sina share, then the WeChat reward: the integral shown follows both.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof UserActivity.AutoThread) {
				// Joining every AutoThread lets the animation finish updating the shown integral
				// before the share, and settle then runs what it posted, so the animation cannot
				// overwrite the 11 checked below.
				thread.join();
			}
		}
		settle();
		controller.get().findViewById(R.id.button1).performClick();
		waitFor(() -> column("integral") == 9);
		WXEntryActivity.isOK = true;
		// onResume pays the WeChat reward once isOK is set: 9 + 2 = 11, shown in textView9, and
		// isOK is cleared.
		controller.pause().resume();
		settle();
		assertEquals(11, column("integral"));
		assertEquals("11", ((TextView) controller.get().findViewById(R.id.textView9)).getText().toString());
		assertFalse(WXEntryActivity.isOK);
		// A tap on the reward's popup opens the profile.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
		assertEquals(UserActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void theDailyBonusCountsTheDaysSinceTheLastLogin() {
		String threeDaysAgo = new SimpleDateFormat("yyyyMMdd").format(
				new Date(System.currentTimeMillis() - 3 * 86400000L));
		// last_login is stored as yyyyMMdd text, three days of 86400000 ms back.
		db.execSQL("update user set rp = 3000, last_login = ? where uid = 'u1'", new Object[] { threeDaysAgo });
		// Integer sums: 7 * 4 / 5 = 5 and 3 days * 100 = 300, so rp goes from 3000 to 2705.
		Robolectric.buildActivity(MainActivity.class).setup();
		// 4/5 of the integral 7, less 100 a day.
		assertEquals(3000 + 5 - 300, column("rp"));
		// A second start on the same day leaves rp alone, so the first start must have recorded
		// today's login.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(3000 + 5 - 300, column("rp"));
	}

	@Test
	public void logoutBackAndMenu() {
		ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
		UserActivity user = controller.get();
		// A null event is enough for these two keys: MENU shows menu_frame, and BACK starts
		// MainActivity.
		user.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		assertTrue(user.findViewById(R.id.menu_frame).isShown());
		user.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(MainActivity.class.getName(),
				shadowOf(user).getNextStartedActivity().getComponent().getClassName());

		user = Robolectric.buildActivity(UserActivity.class).setup().get();
		// imageButton2 asks first; only after confirm is the uid cleared, MainActivity started and
		// this activity finished.
		user.findViewById(R.id.imageButton2).performClick();
		confirm();
		// The default x means that only a stored empty uid passes.
		assertEquals("", user.getSharedPreferences("mrqPreferences", 0).getString("uid", "x"));
		Intent main = shadowOf(user).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(user.isFinishing());
	}

	@Test
	public void withoutLoginOpensTheLoginScreen() {
		// An empty uid counts as logged out, so the activity sends the user to WelcomeActivity and
		// finishes.
		RuntimeEnvironment.getApplication().getSharedPreferences("mrqPreferences", 0).edit()
				.putString("uid", "").commit();
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(user).getNextStartedActivity().getComponent().getClassName());
		assertTrue(user.isFinishing());
	}
}
