/*
 * Robolectric tests of AnsReadActivity, opened with a quiz id, an ansNum and a fixed type 3 as
 * extras. They check the title and answer text, and that the background and third page load the
 * server's 32-pixel pictures. They also check that a recommended quiz opens QuesActivity with its
 * id, the WeChat button's two states, and the toast for an ansNum past the answer list.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AnsReadActivityTest extends ServerTestCase {
	private static ActivityController<AnsReadActivity> read(int id, int ansNum) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnsReadActivity.class)
				.putExtra("id", id).putExtra("ansNum", ansNum).putExtra("type", 3);
		// The controller is returned rather than the activity, so a test can later pause and
		// resume it.
		return Robolectric.buildActivity(AnsReadActivity.class, intent).setup();
	}

	private static boolean isServerPicture(Drawable drawable) {
		// The server's pictures are 32 pixels wide.
		return drawable instanceof BitmapDrawable
				&& ((BitmapDrawable) drawable).getBitmap().getWidth() == 32;
	}

	@Test
	public void showsTheFriendsAnswerWithPicturesAndRecommendations() throws Exception {
		storeQuizzes(MrtestSQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication())
				.getWritableDatabase());
		final AnsReadActivity read = read(2, 2).get();
		final ViewPager pager = (ViewPager) read.findViewById(R.id.viewPager1);
		waitFor(() -> "你的生活节奏有多快".equals(((TextView) read.findViewById(R.id.textView1)).getText().toString()));
		View detail = (View) pager.findViewById(R.id.imageButtonCol).getParent();
		assertEquals("效率达人", ((TextView) detail.findViewById(R.id.textView1)).getText().toString());
		// Pictures load asynchronously, so the test polls until the background is a 32-pixel-wide
		// BitmapDrawable.
		waitFor(() -> isServerPicture(read.findViewById(R.id.backgroundImageView).getBackground()));

		// Index 2 is the third page, and its imageView2 exists only once the pager has created
		// that page, hence the null check.
		pager.setCurrentItem(2);
		waitFor(() -> pager.findViewById(R.id.imageView2) != null
				&& isServerPicture(pager.findViewById(R.id.imageView2).getBackground()));

		pager.setCurrentItem(1);
		waitFor(() -> pager.findViewById(R.id.button1) != null);
		Button recommended = (Button) pager.findViewById(R.id.button1);
		// The label is the quiz id after a "quiz " prefix, so the started intent's id can be
		// compared with the label text.
		assertTrue(recommended.getText().toString().startsWith("quiz "));
		recommended.performClick();
		Intent next = shadowOf(read).getNextStartedActivity();
		assertEquals(QuesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(recommended.getText().toString(), "quiz " + next.getIntExtra("id", -1));
	}

	@Test
	public void theWechatButtonOpensWechatThenGoesBack() {
		ActivityController<AnsReadActivity> controller = read(1, 0);
		Button wechat = (Button) controller.get().findViewById(R.id.buttonWechat);
		wechat.performClick();
		// Pausing and resuming stands in for leaving for WeChat and coming back. Afterwards the
		// same button reads as a back button, and a second click finishes the activity.
		controller.pause().resume();
		assertEquals("返回", wechat.getText().toString());
		wechat.performClick();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void anAnswerPastTheListShowsTheFailureToast() throws Exception {
		// The activity is not kept, and only the toast is checked.
		read(1, 5);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络好像出了点问题,请重试", ShadowToast.getTextOfLatestToast());
	}
}
