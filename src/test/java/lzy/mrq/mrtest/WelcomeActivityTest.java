/*
 * Checks WelcomeActivity's two login buttons against the test server. A QZONE login on button2
 * must store the uid and the login type in the preferences, add a local user row, start
 * MainActivity, save the icon under external storage and upload the user. A refused login on
 * button1 must store nothing and keep the screen open.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.User;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WelcomeActivityTest extends ServerTestCase {
	@After
	public void clearAccount() {
		// The successful login's uid and icon url come from these properties; without them, as in
		// the refused test, the login fails.
		System.clearProperty("umeng.social.uid");
		System.clearProperty("umeng.social.icon");
	}

	@Test
	public void loggingInWithQzoneStoresUploadsAndCachesTheUser() throws Exception {
		System.setProperty("umeng.social.uid", "u7");
		System.setProperty("umeng.social.icon", server.url() + "picture/u7.png");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		welcome.findViewById(R.id.button2).performClick();

		SharedPreferences settings = welcome.getSharedPreferences("mrqPreferences", 0);
		assertEquals("u7", settings.getString("uid", ""));
		assertEquals("QZONE", settings.getString("loginType", ""));
		final SQLiteDatabase db = MrtestSQLiteOpenHelper.getInstance(welcome).getWritableDatabase();
		assertTrue(User.hasUser(db));
		// MainActivity starts at once, while the icon file and the upload come later, hence the
		// waits.
		assertEquals(MainActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		waitFor(() -> new File(Environment.getExternalStorageDirectory(), "mrq/u7.jpg").exists());
		// Known to the server once uploaded.
		waitFor(() -> get("api/user?weibo_id=u7"
				+ "&job_score=0&love_score=0&live_score=0&integral=0").contains("\"status\":true"));
	}

	@Test
	public void aRefusedLoginStoresNothing() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		welcome.findViewById(R.id.button1).performClick();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("mrqPreferences", 0)
				.getString("uid", ""));
		// A refused login does not finish the activity.
		assertFalse(welcome.isFinishing());
	}
}
