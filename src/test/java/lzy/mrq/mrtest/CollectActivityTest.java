/*
 * Robolectric tests of CollectActivity and HistoryActivity, run over quizzes stored from the test
 * server before each test. Collected results are written with Question.collectToQuestion, and
 * history entries come from storing subquestions with Subquestion.insertAll. The tests switch
 * category buttons, tap rows through the adapter's own views and check the started intents. They
 * also confirm deletes and press the menu and back keys.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.ListView;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.db.Subquestion;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The collection and the history: the quizzes in four categories, a row opening, delete. */
public class CollectActivityTest extends ServerTestCase {
	private SQLiteDatabase db;

	@Before
	public void storeQuizzes() {
		db = MrtestSQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		storeQuizzes(db);
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.listView1);
	}

	private static Intent tapRow(Activity activity, int position) {
		ListView list = list(activity);
		// The row view comes from the adapter, as in a real tap. The returned intent is the next
		// started activity, or null if none started.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void collectedResultsByCategoryOpenAgainAndDeleteClearsThem() {
		// Quiz 2 is collected with grade 12 and quiz 1 with grade 5. The first list holds one of
		// them and button2's list holds the other.
		Question.collectToQuestion(db, 2, 12, "张弛有度");
		Question.collectToQuestion(db, 1, 5, "温柔守护者");
		CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		// Life, type 2, first.
		assertEquals(1, list(collect).getAdapter().getCount());
		collect.findViewById(R.id.button3).performClick();
		// button3's category holds neither collected quiz.
		assertEquals(0, list(collect).getAdapter().getCount());
		collect.findViewById(R.id.button2).performClick();
		Intent ans = tapRow(collect, 0);
		assertEquals(AnsActivity.class.getName(), ans.getComponent().getClassName());
		assertEquals(1, ans.getIntExtra("id", -1));
		assertEquals(5, ans.getIntExtra("grade", -1));
		// Opening a collected row also sets the static DailyTestApplication.type, here 1 for quiz
		// 1.
		assertEquals(1, DailyTestApplication.type);

		collect.findViewById(R.id.imageButton2).performClick();
		// confirm answers the dialog raised by the delete button, and only after it does the
		// screen restart itself.
		confirm();
		assertEquals(CollectActivity.class.getName(), shadowOf(collect).getNextStartedActivity()
				.getComponent().getClassName());
		// A fresh CollectActivity is built to read the cleared data, and both categories are now
		// empty.
		collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		assertEquals(0, list(collect).getAdapter().getCount());
		collect.findViewById(R.id.button2).performClick();
		assertEquals(0, list(collect).getAdapter().getCount());
	}

	@Test
	public void collectionMenuAndBackKeys() {
		CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		collect.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		assertTrue(collect.findViewById(R.id.menu_frame).isShown());
		// Back starts MainActivity and finishes this screen.
		collect.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(MainActivity.class.getName(), shadowOf(collect).getNextStartedActivity()
				.getComponent().getClassName());
		assertTrue(collect.isFinishing());
	}

	@Test
	public void historyListsTheQuizzesTakenHereAndDeleteClearsThem() {
		// A quiz appears in the history once its subquestions are stored. Quiz 2 shows in the
		// first list and quiz 1 in button2's list.
		new Subquestion().insertAll(db, 2);
		new Subquestion().insertAll(db, 1);
		HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		assertEquals(1, list(history).getAdapter().getCount());
		Intent ques = tapRow(history, 0);
		assertEquals(QuesActivity.class.getName(), ques.getComponent().getClassName());
		assertEquals(2, ques.getIntExtra("id", -1));
		history.findViewById(R.id.button2).performClick();
		assertEquals(1, tapRow(history, 0).getIntExtra("id", -1));
		history.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		assertTrue(history.findViewById(R.id.menu_frame).isShown());

		// A quiz opened from here and abandoned: the delete still finishes this screen.
		QuesActivity quiz = Robolectric.buildActivity(QuesActivity.class, ques).setup().get();
		quiz.findViewById(R.id.imageButton2).performClick();
		confirm();
		history.findViewById(R.id.imageButton2).performClick();
		confirm();
		assertTrue(history.isFinishing());
		// The rebuilt history lists nothing after the confirmed delete.
		history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		assertEquals(0, list(history).getAdapter().getCount());
		// imageButton1 leads back to MainActivity.
		history.findViewById(R.id.imageButton1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity()
				.getComponent().getClassName());
	}
}
