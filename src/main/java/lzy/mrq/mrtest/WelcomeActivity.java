/*
 * The login screen. A button picks Sina or QZone, and the social SDK runs OAuth and then fetches
 * the platform's profile. With a 200 status and a profile map, the user is saved to preferences,
 * the database and the server, and the icon download starts. MainActivity then opens while every
 * registered screen is finished. Any failure along the way only shows a toast and leaves the
 * screen open.
 */
package lzy.mrq.mrtest;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;

import java.util.Map;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.User;

/**
 * Logs in with Sina or QZone, stores the user and opens MainActivity.
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {
	private UMSocialService mController;
	private View sinaButton, qqButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.welcome);
		((DailyTestApplication) getApplication()).addActivity(this);
		// Both SSO handlers are registered on this controller before any button can be tapped, so
		// login can use either platform.
		mController = UMServiceFactory.getUMSocialService("login", RequestType.SOCIAL);
		mController.getConfig().setSsoHandler(new QZoneSsoHandler(this));
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		sinaButton = findViewById(R.id.button1);
		sinaButton.setOnClickListener(this);
		qqButton = findViewById(R.id.button2);
		qqButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every view other than sinaButton, which here means qqButton, logs in through QZone.
		login(v == sinaButton ? SHARE_MEDIA.SINA : SHARE_MEDIA.QZONE);
	}

	private void login(final SHARE_MEDIA platform) {
		mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				mController.getPlatformInfo(WelcomeActivity.this, platform,
						new SocializeListeners.UMDataListener() {
							@Override
							public void onComplete(int status, Map<String, Object> info) {
								// A status other than 200, or a null profile, counts as a failed
								// login.
								if (status == 200 && info != null) {
									afterLogin(platform, info);
								} else {
									Toast.makeText(WelcomeActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
								}
							}
						});
			}

			@Override
			public void onError(Exception e, SHARE_MEDIA platform) {
				Toast.makeText(WelcomeActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void afterLogin(SHARE_MEDIA platform, Map<String, Object> info) {
		// The map must hold uid, profile_image_url, screen_name, gender and access_token; a
		// missing key throws, and gender must parse as an integer.
		String uid = info.get("uid").toString();
		String icon = info.get("profile_image_url").toString();
		// MainActivity reads this uid back to restore the user on later starts.
		getSharedPreferences("mrqPreferences", MODE_PRIVATE).edit().putString("uid", uid)
				.putString("loginType", platform.toString()).commit();
		User user = new User(info.get("screen_name").toString(), icon, uid,
				Integer.parseInt(info.get("gender").toString()), info.get("access_token").toString());
		SQLiteDatabase db = MrtestSQLiteOpenHelper.getInstance(this).getWritableDatabase();
		user.insert(db);
		User.postUser(db, uid, user, null);
		Util.downIcon(icon, uid, null);
		// MainActivity starts first, and clearActivity then finishes this screen and every other
		// registered one, so back does not return to the login screen.
		startActivity(new Intent(this, MainActivity.class));
		((DailyTestApplication) getApplication()).clearActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
