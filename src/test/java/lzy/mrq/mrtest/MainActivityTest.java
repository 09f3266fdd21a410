package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTestCase {
	@Test
	public void listsTheServersQuizzesAndOpensOne() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.listView1);
		waitFor(() -> list.getAdapter().getCount() == 5);
		System.out.println("MainActivity lists " + (list.getAdapter().getCount() - 1) + " quizzes from " + server.url());
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(QuesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("id", -1));
	}
}
