/*
 * Robolectric tests of the notice list in MainActivity's right menu and of Notice's storage. share
 * creates a notice, waits for its background registration and can deliver the friend's answer
 * through getPush. show looks up one notice's show value across the day groups. The tests cover
 * opening an answered notice, resending a failed share, the long-press delete mode and grouping by
 * day.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Notice;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NoticeFragmentTest extends ServerTestCase {
	private SQLiteDatabase db;

	@Before
	public void openDb() {
		db = MrtestSQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/** A registered share of quiz 2; with an answer, its friend's answer has arrived. */
	private long share(String answer, String deviceId) throws Exception {
		// For a non-empty deviceId the wait below ends as soon as show is not 3, so it does not
		// wait for registration to succeed.
		final long id = new Notice("quiz 2", 2, new Date(), 2).createNotice(db, deviceId, "lzy.mrq.mrtest");
		// Registration runs in the background: a refused one turns the notice to show 3.
		waitFor(() -> deviceId.isEmpty() == (show(id) == 3));
		if (answer != null) {
			// The id is passed as a string, matching the custom_message_id that a push payload
			// carries.
			Notice.getPush(db, "quiz 2", answer, 2, "" + id);
		}
		return id;
	}

	private int show(long id) {
		List<Notice>[] groups = Notice.getNoticeList(db);
		// getNoticeList returns null when no notice is stored, so the null check keeps an empty
		// table from throwing. A result of -1 means the id is in no group.
		for (int i = 0; groups != null && i < groups.length; i++) {
			for (Notice notice : groups[i]) {
				if (notice.get_id() == id) {
					return notice.getShow();
				}
			}
		}
		return -1;
	}

	/** Today's notice list in the right menu of a new MainActivity. */
	private static ExpandableListView notices() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return (ExpandableListView) main.findViewById(R.id.expandableListView1);
	}

	/** Taps today's child, the list's second row. */
	private static void tap(ExpandableListView list, int child) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		View view = adapter.getChildView(0, child, false, null, list);
		// The position is 1 + child because the day group's header row comes first, and the child
		// id is the notice's database _id.
		list.performItemClick(view, 1 + child, adapter.getChildId(0, child));
	}

	@Test
	public void opensAnUnreadAnswerAndMarksItRead() throws Exception {
		long id = share("效率达人", "device");
		ExpandableListView list = notices();
		tap(list, 0);
		Intent read = shadowOf((MainActivity) list.getContext()).getNextStartedActivity();
		assertEquals(AnsReadActivity.class.getName(), read.getComponent().getClassName());
		assertEquals(2, read.getIntExtra("ansNum", -1));
		assertEquals(2, read.getIntExtra("id", -1));
		// A show value of 2 after opening marks the notice as read.
		assertEquals(2, show(id));
	}

	@Test
	public void aFailedShareIsResentToWechat() throws Exception {
		long failed = share(null, "");
		tap(notices(), 0);
		// Tapping the failed share replaces it, so today still holds one notice under a new id and
		// the old id is found nowhere.
		List<Notice> today = Notice.getNoticeList(db)[0];
		assertEquals(1, today.size());
		final long resent = today.get(0).get_id();
		assertEquals(-1, show(failed));
		// Registered this time with the device id that MainActivity stored.
		waitFor(() -> show(resent) == 0);
	}

	@Test
	public void deleteModeSelectsDeselectsAndDeletes() throws Exception {
		share("a", "device");
		share("b", "device");
		ExpandableListView list = notices();
		View noticeView = (View) list.getParent();
		TextView title = (TextView) noticeView.findViewById(R.id.textView1);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// A long press on the first child enters delete mode with that child selected. Each later
		// tap toggles a row, and the title counts the selected rows.
		list.getOnItemLongClickListener().onItemLongClick(list, adapter.getChildView(0, 0, false, null, list), 1, 0);
		assertEquals("你选中了1项", title.getText().toString());
		tap(list, 1);
		assertEquals("你选中了2项", title.getText().toString());
		tap(list, 1);
		assertEquals("你选中了1项", title.getText().toString());
		noticeView.findViewById(R.id.imageButton1).performClick();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Notice.getNoticeList(db)[0].size());
		// The notice that survives was the second one, which shows that only the still-selected
		// first notice was deleted.
		assertEquals(adapter.getChildId(0, 1), Notice.getNoticeList(db)[0].get(0).get_id());
		adapter = list.getExpandableListAdapter();
		list.getOnItemLongClickListener().onItemLongClick(list, adapter.getChildView(0, 0, false, null, list), 1, 0);
		noticeView.findViewById(R.id.imageButton1).performClick();
		// With no notice left the open menu lists none.
		((MainActivity) list.getContext()).showSecondaryMenu();
		settle();
		// With the menu reopened and settled, the empty list has no child views at all.
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void groupsByDayAndIsNullWhenEmpty() throws Exception {
		assertNull(Notice.getNoticeList(db));
		// One day in milliseconds is 24 × 60 × 60 × 1000 = 86,400,000.
		long day = 86400000L;
		for (long daysAgo : new long[] { 0, 1, 3, 10 }) {
			long id = share("a", "device");
			// Dates are moved back 0, 1, 3 and 10 days, and every resulting group holds exactly
			// one notice.
			db.execSQL("update notice set date = ? where _id = ?",
					new Object[] { System.currentTimeMillis() - daysAgo * day, id });
		}
		List<Notice>[] groups = Notice.getNoticeList(db);
		for (List<Notice> group : groups) {
			assertEquals(1, group.size());
		}
	}
}
