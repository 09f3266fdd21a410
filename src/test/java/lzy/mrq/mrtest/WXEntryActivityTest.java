/*
 * Checks that WXEntryActivity sets the static isOK only for a WeChat response with error code 0,
 * and that it finishes after a response.
 */
package lzy.mrq.mrtest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import lzy.mrq.mrtest.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	/**
	 * The wx_errcode extra is what the WXAPIFactory stub's handleIntent turns into the response's
	 * errCode.
	 */
	private static WXEntryActivity respond(int errCode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
				.putExtra("wx_errcode", errCode);
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	@Test
	public void onlyASuccessfulResponseSetsIsOK() {
		WXEntryActivity.isOK = false;
		assertTrue(respond(-2).isFinishing());
		assertFalse(WXEntryActivity.isOK);
		respond(0);
		assertTrue(WXEntryActivity.isOK);
		// isOK is static, so it is cleared for the tests that follow.
		WXEntryActivity.isOK = false;
	}
}
