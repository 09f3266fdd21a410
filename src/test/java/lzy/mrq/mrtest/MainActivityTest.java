/*
 * Robolectric tests of MainActivity against the test server. They cover the quiz list it
 * downloads, the head pager that pages by itself and opens a quiz on tap, and the notice menu
 * opened on resume. The static flags isAuto and isShowNotice are set before the activity is built
 * in the tests that depend on them.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import lzy.mrq.mrtest.view.HeadViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ServerTestCase {
	@Test
	public void listsTheServersQuizzesAndOpensOne() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.listView1);
		// The head pager is the list's first row.
		waitFor(() -> list.getAdapter().getCount() == 1 + 4);
		System.out.println("MainActivity lists " + (list.getAdapter().getCount() - 1) + " quizzes from " + server.url());
		// A non-empty device_id in preferences shows that startup stored the device id.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mrqPreferences", 0)
				.getString("device_id", "").isEmpty());
		// Position 1 is the first quiz after the head row, which here is quiz 4.
		list.performItemClick(null, 1, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(QuesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("id", -1));
	}

	@Test
	public void theHeadPagerPagesOnByItselfAndATapOpensItsQuiz() throws Exception {
		MainActivity.isAuto = true;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity main = controller.get();
		final HeadViewPager head = (HeadViewPager) main.findViewById(R.id.myViewPager1);
		waitFor(() -> head.getAdapter().getCount() == 3);
		// Reaching item 1 with no touch shows the pager moves on by itself.
		waitFor(() -> head.getCurrentItem() == 1);
		long now = SystemClock.uptimeMillis();
		// ACTION_DOWN clears isAuto, and the matching ACTION_UP at the same point then counts as a
		// tap on the current page.
		head.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(MainActivity.isAuto);
		head.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		// The newest quiz is first, so the second page is quiz 3.
		assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("id", -1));
		// Back on the start screen, it pages on again.
		controller.pause().resume();
		waitFor(() -> head.getCurrentItem() == 2);
	}

	@Test
	public void aWaitingNoticeOpensTheNoticeMenuOnResume() {
		MainActivity.isShowNotice = true;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The waiting flag is consumed when the right menu opens, so a later resume will not open
		// the menu again.
		assertTrue(main.findViewById(R.id.menu_frame_two).isShown());
		assertFalse(MainActivity.isShowNotice);
	}
}
