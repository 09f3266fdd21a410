/*
 * Robolectric tests of the receiver that handles push broadcasts. push builds the intent the way
 * the push service does, with the JSON payload in the com.parse.Data extra, and sends it through
 * the application. One test checks that a friend's answer fills the matching notice, refreshes the
 * open MainActivity's list and sets isShowNotice. The other checks that bad payloads are tolerated
 * and that the evil action starts MainActivity.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Date;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Notice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DailyReceiverTest extends ServerTestCase {
	/** Sends a broadcast as the push service builds it and lets the receiver run. */
	private static void push(String action, String data) {
		Intent intent = new Intent(action);
		if (data != null) {
			// With null data the extra is left out, which is how the missing-payload case is sent.
			intent.putExtra("com.parse.Data", data);
		}
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		settle();
	}

	@Test
	public void aFriendsAnswerFillsItsNoticeAndRefreshesTheList() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = MrtestSQLiteOpenHelper.getInstance(app).getWritableDatabase();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) main.findViewById(R.id.expandableListView1);
		// createNotice returns the new row id, and the payload carries it as custom_message_id so
		// the receiver can find this notice.
		long id = new Notice("quiz 2", 2, new Date(), 2).createNotice(db, "device", "lzy.mrq.mrtest");
		// The flag is cleared first, so its becoming true can only come from the broadcast.
		MainActivity.isShowNotice = false;

		push("lzy.mrq.action.noticereceiver", "{\"question_title\":\"quiz 2\",\"answer_title\":\"效率达人\","
				+ "\"ans_num\":2,\"custom_message_id\":\"" + id + "\"}");
		// The notice is read back from the adapter, which shows the broadcast refreshed the
		// displayed list.
		Notice notice = (Notice) list.getExpandableListAdapter().getChild(0, 0);
		assertEquals("效率达人", notice.getAnswer_title());
		assertEquals(1, notice.getShow());
		assertEquals(2, notice.getAns_num());
		// The menu opened with no notice: its placeholder goes once one is listed.
		assertEquals(View.GONE, main.findViewById(R.id.no_notice_textView).getVisibility());
		assertTrue(MainActivity.isShowNotice);
	}

	@Test
	public void aBadPayloadIsOnlyLoggedAndTheEvilActionOpensMain() {
		MainActivity.isShowNotice = false;
		push("lzy.mrq.action.noticereceiver", "not json");
		push("lzy.mrq.action.noticereceiver", null);
		// Even an unparsable or absent payload sets the flag.
		assertTrue(MainActivity.isShowNotice);

		push("lzy.mrq.action.evil", "{}");
		Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
	}
}
