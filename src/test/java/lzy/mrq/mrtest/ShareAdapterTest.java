/*
 * Checks that ShareAdapter has exactly the rows in names, in that order, each with its label in
 * textView01 and a background on imageView01.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import lzy.mrq.mrtest.view.ShareAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareAdapterTest {
	@Test
	public void listsItsThreeShareTargets() {
		ShareAdapter adapter = new ShareAdapter(RuntimeEnvironment.getApplication());
		String[] names = { "发送朋友圈", "发送到微信", "发送到微博" };
		assertEquals(names.length, adapter.getCount());
		for (int i = 0; i < names.length; i++) {
			// With no view to reuse and no parent, getView has to inflate each row itself.
			View item = adapter.getView(i, null, null);
			assertEquals(names[i], ((TextView) item.findViewById(R.id.textView01)).getText().toString());
			assertNotNull(item.findViewById(R.id.imageView01).getBackground());
		}
	}
}
