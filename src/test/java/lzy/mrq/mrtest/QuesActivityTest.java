/*
 * Drives QuesActivity under Robolectric against the quiz server that ServerTestCase starts, and
 * checks what the screen shows and which activity it starts. intent passes a quiz id, and choose
 * taps one row of the options list. waitFor turns the main looper until the server's answer shows
 * in the progress text. The quiz test walks two questions with one undo and checks the grade
 * handed to AnsActivity; the other tests cover a stopped server and the push payload.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class QuesActivityTest extends ServerTestCase {
	private static Intent intent(int id) {
		return new Intent(RuntimeEnvironment.getApplication(), QuesActivity.class).putExtra("id", id);
	}

	private static void choose(ListView options, int position) {
		// A fresh row built by the adapter stands in for the tapped view, and the position is also
		// passed as the row id.
		options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
	}

	@Test
	public void takesAQuizWithUndoAndHandsTheSummedGradeToTheResult() throws Exception {
		final QuesActivity ques = Robolectric.buildActivity(QuesActivity.class, intent(3)).setup().get();
		final ListView options = (ListView) ques.findViewById(R.id.listView1);
		final TextView count = (TextView) ques.findViewById(R.id.textView9);
		waitFor(() -> "1/2".equals(count.getText().toString()));
		choose(options, 1);
		waitFor(() -> "2/2".equals(count.getText().toString()));
		// The progress bar is laid out once for its new value, not on every frame.
		waitFor(() -> !ques.findViewById(R.id.imageView2).isLayoutRequested());
		// imageButton1 takes back the last pick at once, so the count drops back to 1/2 without a
		// wait.
		ques.findViewById(R.id.imageButton1).performClick();
		assertEquals("1/2", count.getText().toString());
		choose(options, 0);
		waitFor(() -> "2/2".equals(count.getText().toString()));
		// The first pick, position 1 on question 1, was undone, so only the position 0 and
		// position 1 picks made after the undo may add up to the 10 asserted below.
		choose(options, 1);
		waitFor(() -> shadowOf(ques).peekNextStartedActivity() != null);
		Intent next = shadowOf(ques).getNextStartedActivity();
		assertEquals(AnsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("id", -1));
		assertEquals(3 + 7, next.getIntExtra("grade", -1));
	}

	@Test
	public void withoutTheServerAsksToGoOnline() throws Exception {
		// The server is stopped before the activity is built, so the activity's first request to
		// it fails.
		server.stop();
		Robolectric.buildActivity(QuesActivity.class, intent(2)).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("亲，小测要上网帮您计算，请打开网络哦~", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void pushDataNamesTheQuizAndBadDataGivesTheFirst() throws Exception {
		Intent push = new Intent(RuntimeEnvironment.getApplication(), QuesActivity.class)
				.putExtra("com.parse.Data", "{\"myId\":2,\"myType\":3}");
		QuesActivity ques = Robolectric.buildActivity(QuesActivity.class, push).setup().get();
		assertEquals("第2天", ((TextView) ques.findViewById(R.id.textView1)).getText().toString());
		assertEquals(ques.getResources().getColor(R.color.purple),
				((TextView) ques.findViewById(R.id.textView9)).getCurrentTextColor());

		// The same Intent is reused and putExtra replaces the payload; text that is not JSON falls
		// back to day 1.
		push.putExtra("com.parse.Data", "not json");
		ques = Robolectric.buildActivity(QuesActivity.class, push).setup().get();
		assertEquals("第1天", ((TextView) ques.findViewById(R.id.textView1)).getText().toString());

		// Without a type the id still holds.
		push.putExtra("com.parse.Data", "{\"myId\":4}");
		ques = Robolectric.buildActivity(QuesActivity.class, push).setup().get();
		assertEquals("第4天", ((TextView) ques.findViewById(R.id.textView1)).getText().toString());
	}
}
