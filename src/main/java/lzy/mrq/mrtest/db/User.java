/*
 * Keeps the user's record in the SQLite table and syncs its scores with a server. insert seeds a
 * row; afterAns, afterShare and afterShareAPP each add points to a total column and also to its
 * matching add* column, which collects changes not yet sent. update sends those add* values by
 * HTTP GET on a new thread. On success it overwrites the local totals with the server's values and
 * zeroes the add* columns; when the server reports status false it calls postUser to upload the
 * profile instead. Every public method does nothing, or returns false, when uid is empty.
 */
package lzy.mrq.mrtest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import lzy.mrq.mrtest.DailyTestApplication;
import lzy.mrq.mrtest.Util;
import lzy.mrq.mrtest.view.FloatPopupWindow;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class User {
	/**
	 * Only hasUser, insert and the query calls use this constant; the raw update statements and
	 * db.update in update name the table "user" literally, so renaming this alone does not
	 * retarget them.
	 */
	public static final String TABLENAME = "user";
	private String username;// 用户名
	/**
	 * Neither constructor sets this, and insert always writes 0 to the integral column rather than
	 * this value.
	 */
	public int integral;// 用户积分
	private String icon;// 用户头像
	private String uid;// 用户id
	private int sex;// 用户性别
	private String accesstoken;// 用户授权码

	public User() {
	}

	/**
	 * postUser also builds a User with this constructor from database columns 6, 5, 7 and 8 when
	 * no User is passed in.
	 */
	public User(String username, String icon, String uid, int sex,
			String accesstoken) {
		this.username = username;
		this.icon = icon;
		this.uid = uid;
		this.sex = sex;
		this.accesstoken = accesstoken;
	}

	/**
	 * Returns true if the table has any row at all; it does not filter by uid.
	 */
	public static boolean hasUser(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select * from " + TABLENAME, null);
		if (cursor.getCount() == 0) {
			cursor.close();
			return false;
		} else {
			cursor.close();
			return true;
		}
	}

	/**
	 * New rows start with 50 in each of the three scores and 0 integral. rp is random in
	 * 3000–3999, since nextInt(1000) gives 0–999 plus 3000, and rank is random in 0–2999.
	 */
	public void insert(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("username", username);// 用户名
		values.put("job_score", 50);// 工作值
		values.put("love_score", 50);// 爱情值
		values.put("live_score", 50);// 生活值
		values.put("integral", 0);// 积分
		values.put("icon", icon);// 头像
		values.put("uid", uid);// 用户id
		values.put("sex", sex);// 性别
		values.put("accesstoken", accesstoken);// 授权码
		values.put("rp", new Random().nextInt(1000) + 3000);// RP值
		values.put("rank", new Random().nextInt(3000));// 排行榜
		Date date = new Date();
		// last_login and last_commit are stored as eight-digit yyyyMMdd strings; afterLogin passes
		// last_login to Util.calDays.
		SimpleDateFormat mformat = new SimpleDateFormat("yyyyMMdd");
		values.put("last_login", mformat.format(date));// 最后登录时间
		values.put("last_commit", mformat.format(date));// 最后上传时间
		// These add* counters hold score changes not yet sent by update, which resets them to 0
		// after a successful sync.
		values.put("addjob", 0);
		values.put("addlove", 0);
		values.put("addlive", 0);
		values.put("addintegral", 0);
		db.insert(TABLENAME, null, values);
	}

	/**
	 * type 1 is love, 2 is live and 3 is job. For example, type 2 with score 5 adds 5 to both
	 * live_score and addlive. Any other type writes nothing and returns false. It returns true
	 * once the statement runs, even if no row has this uid.
	 */
	public static boolean afterAns(SQLiteDatabase db, int type, int score,
			String uid) {

		if (!uid.isEmpty()) {
			switch (type) {
			case 1:
				db.execSQL("update user set love_score = love_score + " + score
						+ " ," + "addlove" + " = " + "addlove" + " + " + score
						+ " where uid = ?", new Object[] { uid });
				break;
			case 2:
				db.execSQL("update user set live_score = live_score + " + score
						+ " ," + "addlive" + " = " + "addlive" + " + " + score
						+ " where uid = ?", new Object[] { uid });
				break;
			case 3:
				db.execSQL("update user set job_score = job_score + "
						+ score + " ," + "addjob" + " = " + "addjob" + " + "
						+ score + " where uid = ?", new Object[] { uid });
				break;
			default:
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The +3 to integral and addintegral is written before the switch. An ansType outside 1–4
	 * therefore keeps that +3 but returns before any popup is shown.
	 */
	public static void afterShare(SQLiteDatabase db, int ansType, String uid,
			Context context, View view, int type) {
		if (!uid.isEmpty()) {
			db.execSQL("update user set integral = integral + 3 ," + "addintegral" + " = "
					+ "addintegral" + " + 3 where uid = ?", new Object[] { uid });
			String show = "";
			switch (ansType) {
			case 1:
				show = "爱情值+3"+"\n  积分+3";
				db.execSQL("update user set love_score = love_score + 3 ,addlove = addlove + 3 where uid = ?",
						new Object[] { uid });
				break;
			case 2:
				show = "生活值+3"+"\n  积分+3";
				db.execSQL("update user set live_score = live_score + 3 ,addlive = addlive + 3 where uid = ?",
						new Object[] { uid });
				break;
			case 3:
				show = "事业值+3"+"\n  积分+3";
				db.execSQL("update user set job_score = job_score + 3 ,addjob = addjob + 3 where uid = ?",
						new Object[] { uid });
				break;
			// Type 4 only awards the integral points already added above, with no category score.
			case 4:show = "积分+3";break;
			default:
				return;
			}
			// type selects FloatPopupWindow's background colour index, so it must be 0–5.
			FloatPopupWindow popupWindow = new FloatPopupWindow(context, type,
					view);
	
			popupWindow.show(show);
		}
	}
	
	/**
	 * Adds 2 to integral and addintegral, then shows a popup y pixels below the top of showView.
	 */
	public static void afterShareAPP(SQLiteDatabase db, String uid, Context mContext, View showView,
			int type, int y) {
		if (!uid.isEmpty()) {
			db.execSQL("update user set integral = integral + 2 ," + "addintegral" + " = "
					+ "addintegral" + " + 2 where uid = ?", new Object[] { uid });
			FloatPopupWindow popupWindow = new FloatPopupWindow(mContext, type,
					showView);
			popupWindow.show("积分+2", y);
		}
	}

	/**
	 * Returns true only when the stored last_login leads to an rp adjustment. If no row matches
	 * uid, it returns false.
	 */
	public static boolean afterLogin(SQLiteDatabase db, String uid) {
		if (!uid.isEmpty()) {
			Cursor cursor = db.query(TABLENAME, new String[] { "integral",
					"last_login" }, "uid = ? ", new String[] { uid }, null,
					null, null);
			if (cursor.getCount() == 0) {
				cursor.close();
				return false;
			}
			cursor.moveToFirst();
			int integral = cursor.getInt(0);
			String last_login = cursor.getString(1);
			cursor.close();
			// days is the negated result of Util.calDays on the stored date. Values -1 and 0
			// return false with no writes; any other value runs the three updates below.
			long days = -Util.calDays(last_login);
			if (days == -1) {
				return false;
			} else if (days == 0) {
				return false;// last是今天
			} else {// 登录且更新
				// Integer division. For example, integral 12 adds 12*4/5 = 9 to rp, and days 3
				// then subtracts 300.
				db.execSQL("update user set rp = rp + "
						+ (integral * 4 / 5) + " where uid = ?",
						new Object[] { uid });
				db.execSQL("update user set rp = rp - " + 100 * days
						+ " where uid = ?", new Object[] { uid });
				// Storing today's date here means the next call compares against today rather than
				// the older login.
				db.execSQL("update user set last_login = "
						+ new SimpleDateFormat("yyyyMMdd").format(new Date())
						+ " where uid = ?", new Object[] { uid });
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Sends this user's pending add* values (not the totals) as job_score, love_score, live_score
	 * and integral. uiHandler may be null; otherwise it gets message 1 after local data is
	 * replaced.
	 */
	public static void update(final SQLiteDatabase db, final String uid, final Handler uiHandler) {

		if (!uid.isEmpty()) {
			final Cursor cursor = db.query(TABLENAME, new String[] { "addjob",
					"addlove", "addlive", "addintegral" }, "uid = " + " ? ",
					new String[] { uid }, null, null, null);
			cursor.moveToFirst();
			new Thread() {
				public void run() {
					try {
						String path = DailyTestApplication.REDIRECT_URL
								+ "api/user" + "?weibo_id=" + uid
								+ "&job_score=" + cursor.getString(0)
								+ "&love_score=" + cursor.getString(1)
								+ "&live_score=" + cursor.getString(2)
								+ "&integral=" + cursor.getString(3);
						// The cursor is closed once its four values are in the URL, since nothing
						// else reads it.
						cursor.close();
						HttpGet request = new HttpGet(path);
						HttpResponse httpResponse = new DefaultHttpClient()
								.execute(request);
						String retSrc = EntityUtils.toString(httpResponse
								.getEntity());
						JSONObject jsonObject = new JSONObject(retSrc);// 获取返回的结果
						// When status is false, the profile is uploaded through postUser with the
						// same handler, and the local deltas are left unchanged.
						if (!jsonObject.getBoolean("status")) {
							postUser(db, uid, null, uiHandler);
						} else {
							JSONObject userObject = jsonObject
									.getJSONObject("userData");

							ContentValues values = new ContentValues();
							values.put("job_score",
									userObject.getInt("job_score"));
							values.put("love_score",
									userObject.getInt("love_score"));
							values.put("live_score",
									userObject.getInt("live_score"));
							values.put("integral",
									userObject.getInt("integral"));
							// Zeroing the deltas together with writing the server totals stops the
							// same changes being sent again on the next update.
							values.put("addjob", 0);
							values.put("addlove", 0);
							values.put("addlive", 0);
							values.put("addintegral", 0);
							values.put("rank", userObject.getInt("rank"));
							SimpleDateFormat mformat = new SimpleDateFormat(
									"yyyyMMdd");
							values.put("last_commit",
									mformat.format(new Date()));
							db.update("user", values, "uid = ?", new String[] { uid });

							if (uiHandler != null) {
								uiHandler.sendEmptyMessage(1);
							}
							Log.i("mrq", "update" + userObject.getInt("integral"));
						}

					} catch (Exception e) {
						// Any network or JSON failure is only printed, so the add* values remain
						// and are sent on the next call.
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	/**
	 * 上传用户信息
	 * 
	 * @param user
	 *            为null时从数据库读取用户信息提交
	 */
	public static void postUser(final SQLiteDatabase db, final String uid,
			final User user, final Handler handler) {

		// Reads the user by column position: 6 username, 5 icon, 7 sex and 8 accesstoken. This
		// depends on the column order of the table, not on names.
		if (!uid.isEmpty()) {
			User u = null;
			if (user == null) {
				Cursor cursor = db.query(TABLENAME, null, "uid = ?",
						new String[] { uid }, null, null, null);
				cursor.moveToFirst();
				u = new User(cursor.getString(6),
						cursor.getString(5), uid, cursor.getInt(7),
						cursor.getString(8));
				cursor.close();
			}
			// A caller-supplied User wins; otherwise the one just read from the database is used.
			final User userToPost = (user != null) ? user : u;
			new Thread() {
				public void run() {

					HttpPost httpRequest = new HttpPost(
							DailyTestApplication.REDIRECT_URL
									+ "api/uploaduser");

					// The id goes out as weiboid here, while update sends it as weibo_id.
					List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
					params.add(new BasicNameValuePair("username",
							userToPost.username));
					params.add(new BasicNameValuePair("accesstoken",
							userToPost.accesstoken));
					params.add(new BasicNameValuePair("weiboid", userToPost.uid));
					params.add(new BasicNameValuePair("sex", ""
							+ userToPost.sex));
					params.add(new BasicNameValuePair("icon", userToPost.icon));

					HttpResponse httpResponse;
					try {
						httpRequest
								.setEntity(new UrlEncodedFormEntity(params,
										"UTF-8"));
						httpResponse = new DefaultHttpClient()
								.execute(httpRequest);
						// Only HTTP 200 logs the body and sends message 1; other status codes end
						// silently.
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							Log.i("mrq",
									EntityUtils.toString(httpResponse
											.getEntity()));
							if (handler != null) {// 发送消息
								handler.sendEmptyMessage(1);
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

}
