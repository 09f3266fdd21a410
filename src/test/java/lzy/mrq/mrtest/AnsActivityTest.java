/*
 * Robolectric tests of AnsActivity, the result screen opened with a quiz id and a grade. Each test
 * stores the server's quizzes, builds the activity through its lifecycle and clicks past the share
 * prompt. It then checks the answer shown, what gets collected, the restart intent, the points in
 * the user table and the toasts. A user is logged in by inserting a User row and writing uid and
 * loginType to the mrqPreferences shared preferences.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.db.User;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AnsActivityTest extends ServerTestCase {
	private Application app;
	private SQLiteDatabase db;

	@Before
	public void storeQuiz() {
		// The quizzes are stored before any test builds an activity.
		app = RuntimeEnvironment.getApplication();
		db = MrtestSQLiteOpenHelper.getInstance(app).getWritableDatabase();
		storeQuizzes(db);
	}

	private AnsActivity result(int id, int grade) {
		Intent intent = new Intent(app, AnsActivity.class).putExtra("id", id).putExtra("grade", grade);
		// setup drives the activity through create, start and resume, so the screen is fully built
		// when it is returned.
		return Robolectric.buildActivity(AnsActivity.class, intent).setup().get();
	}

	/** Waits for the share prompt, then taps its button, with sharing on or off. */
	private static void pastSharePrompt(final AnsActivity ans, boolean share) throws Exception {
		final View pager = ans.findViewById(R.id.viewPager1);
		// The test waits until a textView1 exists inside the pager before clicking anything.
		waitFor(() -> pager.findViewById(R.id.textView1) != null);
		// imageView2 is clicked only to turn sharing off, and imageView1 then closes the prompt in
		// both cases.
		if (!share) {
			pager.findViewById(R.id.imageView2).performClick();
		}
		pager.findViewById(R.id.imageView1).performClick();
	}

	/** The result page's title. */
	private static String resultTitle(AnsActivity ans) throws Exception {
		final View pager = ans.findViewById(R.id.viewPager1);
		waitFor(() -> pager.findViewById(R.id.imageButtonCol) != null);
		// The title is read from the collect button's parent, so a textView1 elsewhere in the
		// pager is not picked up.
		View detail = (View) pager.findViewById(R.id.imageButtonCol).getParent();
		return ((TextView) detail.findViewById(R.id.textView1)).getText().toString();
	}

	private void logIn(String uid, SHARE_MEDIA platform) {
		new User("name", "", uid, 1, "token").insert(db);
		// commit writes synchronously, so an activity built afterwards sees the login.
		app.getSharedPreferences("mrqPreferences", 0).edit().putString("uid", uid)
				.putString("loginType", platform.toString()).commit();
	}

	private int column(String uid, String column) {
		// column is concatenated into the SQL and must be a real column name, while uid is bound.
		// Only the first matching row is read.
		Cursor cursor = db.rawQuery("select " + column + " from user where uid = ?", new String[] { uid });
		cursor.moveToFirst();
		int value = cursor.getInt(0);
		cursor.close();
		return value;
	}

	@Test
	public void showsTheAnswerForTheGradeCollectsItAndRestarts() throws Exception {
		AnsActivity ans = result(3, 10);
		pastSharePrompt(ans, false);
		// 10 is the bound of the second answer.
		assertEquals("协作型", resultTitle(ans));

		((View) ans.findViewById(R.id.viewPager1).findViewById(R.id.imageButtonCol)).performClick();
		// selectToCollect returns an array of lists, and the collected quiz 3 lands in the list at
		// index 2.
		List<Question> collected = Question.selectToCollect(db)[2];
		assertEquals(3, collected.get(0).get_id());
		assertEquals(10, collected.get(0).getGrade());
		assertEquals("协作型", collected.get(0).getAns_title());

		// imageButton4 restarts the same quiz by passing id 3 to QuesActivity.
		ans.findViewById(R.id.imageButton4).performClick();
		Intent restart = shadowOf(ans).getNextStartedActivity();
		assertEquals(QuesActivity.class.getName(), restart.getComponent().getClassName());
		assertEquals(3, restart.getIntExtra("id", -1));
	}

	@Test
	public void aGradeAboveEveryBoundFindsNoAnswer() throws Exception {
		AnsActivity ans = result(3, 15);
		pastSharePrompt(ans, false);
		// A grade with no matching bound still shows the detail view, with an empty title.
		assertEquals("", resultTitle(ans));
	}

	@Test
	public void aLoggedInUserEarnsPointsAndTheDirectShareReward() throws Exception {
		logIn("u1", SHARE_MEDIA.SINA);
		AnsActivity ans = result(3, 10);
		pastSharePrompt(ans, true);
		// The answer's index, 1, on the career quiz's column, then 3 more for the share.
		waitFor(() -> column("u1", "integral") == 3);
		// Points arrive asynchronously, so integral is polled first and job_score is asserted only
		// after it reaches 3.
		assertEquals(50 + 1 + 3, column("u1", "job_score"));
	}

	@Test
	public void theDirectShareGoesOutWhenTheBackgroundCannotBeFetched() throws Exception {
		logIn("u1", SHARE_MEDIA.SINA);
		AnsActivity ans = result(3, 10);
		// The answer is in; the share prompt, which fetches the background, is still queued.
		long end = System.currentTimeMillis() + 10000;
		// This polls every 20 ms for up to 10 s for shareString to be saved, and the test
		// continues at the deadline even if it never appears.
		while (app.getSharedPreferences("mrqPreferences", 0).getString("shareString", null) == null
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// The server stops after the answer is stored but before the prompt is passed, so integral
		// still reaching 3 shows that the share and its reward did not need the background.
		server.stop();
		pastSharePrompt(ans, true);
		waitFor(() -> column("u1", "integral") == 3);
	}

	@Test
	public void aFailedDirectShareSaysSo() throws Exception {
		logIn("u1", SHARE_MEDIA.QZONE);
		// The property is set only for this test, and the finally block clears it even when
		// waitFor fails, so it cannot leak into later tests.
		System.setProperty("umeng.social.code", "500");
		try {
			pastSharePrompt(result(3, 10), true);
			waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.clearProperty("umeng.social.code");
		}
		assertEquals(0, column("u1", "integral"));
	}

	@Test
	public void sharingWithoutLoginAsksToLogIn() throws Exception {
		AnsActivity ans = result(3, 10);
		pastSharePrompt(ans, true);
		// No logIn call was made, so no uid is stored.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(ans).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedFetchShowsTheToastAndSharesNothing() throws Exception {
		logIn("u1", SHARE_MEDIA.SINA);
		// Quiz 99 provides the failed fetch, and the activity itself is not kept.
		result(99, 10);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络好像出了点问题,请重试", ShadowToast.getTextOfLatestToast());
		// Before the mend, the failure fell through into a direct share, rewarded here.
		settle();
		// This is checked only after settle, so a reward arriving late would still be seen.
		assertEquals(0, column("u1", "integral"));
	}
}
