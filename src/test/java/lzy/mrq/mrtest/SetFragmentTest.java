/*
 * Checks the buttons of MainActivity's settings: where each one leads when logged out and when
 * logged in, the push switch, the colour buttons and the banner. opened clicks one button and
 * returns the class of the activity that click started. The login state comes from a User row
 * together with the uid kept in the mrqPreferences preferences.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.User;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SetFragmentTest extends ServerTestCase {
	@After
	public void clearOnlineConfig() {
		// The banner test sets this property, and clearing it keeps later tests on the path with
		// no banner.
		System.clearProperty("umeng.online.adv_show");
	}

	private static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String opened(MainActivity main, int button) {
		main.findViewById(button).performClick();
		// getNextStartedActivity takes the intent off the queue, so each call reads the next one;
		// if the click started nothing it gives null and this line throws.
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loggedOutEveryAccountButtonAsksToLogIn() {
		assertEquals(WelcomeActivity.class.getName(), opened(main(), R.id.button1));
		// Each button is tried on a new MainActivity, and the toast read right after the click
		// shows that this button produced it.
		assertEquals(WelcomeActivity.class.getName(), opened(main(), R.id.button3));
		assertEquals("请先登录后,查看历史题目", ShadowToast.getTextOfLatestToast());
		assertEquals(WelcomeActivity.class.getName(), opened(main(), R.id.button10));
		assertEquals("请先登录后,查看题目收藏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loggedInTheButtonsOpenProfileHistoryAndCollection() {
		// The user row and the uid preference must both exist before main() builds the activity,
		// or the name is not shown.
		new User("Tester", "", "u1", 1, "token").insert(MrtestSQLiteOpenHelper
				.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase());
		RuntimeEnvironment.getApplication().getSharedPreferences("mrqPreferences", 0).edit()
				.putString("uid", "u1").commit();
		MainActivity main = main();
		assertEquals("Tester", ((TextView) main.findViewById(R.id.nameTextView)).getText().toString());
		assertEquals(UserActivity.class.getName(), opened(main, R.id.button1));
		assertEquals(HistoryActivity.class.getName(), opened(main(), R.id.button3));
		assertEquals(CollectActivity.class.getName(), opened(main(), R.id.button10));
	}

	@Test
	public void pushTurnsOffAfterConfirmingAndOnAtOnce() {
		MainActivity main = main();
		SharedPreferences settings = main.getSharedPreferences("mrqPreferences", 0);
		main.findViewById(R.id.button2).performClick();
		// Until the dialog is confirmed, push stays on.
		assertTrue(settings.getBoolean("isParse", true));
		confirm();
		assertFalse(settings.getBoolean("isParse", true));
		main.findViewById(R.id.button2).performClick();
		// The default here is false, so only a stored true passes: turning push back on needs no
		// dialog.
		assertTrue(settings.getBoolean("isParse", false));
	}

	@Test
	public void colourButtonsRestartMainWithTheirType() {
		MainActivity main = main();
		assertEquals(MainActivity.class.getName(), opened(main, R.id.button5));
		// type is the static field that ServerTestCase resets, and the old MainActivity finishes
		// as the new one starts.
		assertEquals(5, DailyTestApplication.type);
		assertTrue(main.isFinishing());
		assertEquals(MainActivity.class.getName(), opened(main(), R.id.button8));
		assertEquals(3, DailyTestApplication.type);
	}

	@Test
	public void theBannerShowsOnlyWhenTheOnlineConfigSaysSo() {
		assertEquals(0, ((ViewGroup) main().findViewById(R.id.adLayout)).getChildCount());
		System.setProperty("umeng.online.adv_show", "yes_show");
		// The property is set only after the first MainActivity was built, so only the second
		// instance shows the one banner view.
		assertEquals(1, ((ViewGroup) main().findViewById(R.id.adLayout)).getChildCount());
	}
}
