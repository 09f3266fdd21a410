/*
 * Stores in the notice table the quizzes shared with friends and the answers that come back.
 * createNotice inserts a waiting row and registers its id with the server on a thread, and getPush
 * later fills in the answer for that id. getNoticeList groups the rows by age for display, while
 * afterRead and the delete methods update or remove rows by id. The row id is the link between the
 * local row and the server's message.
 */
package lzy.mrq.mrtest.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lzy.mrq.mrtest.DailyTestApplication;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * A quiz shared with a friend, waiting for the friend's answer. show is 0 while waiting, 1 for an
 * unread answer, 2 for a read one and 3 when the share could not be registered.
 */
public class Notice {
	public static final String TABLENAME = "notice";
	private long _id;
	private String question_title;
	private String answer_title;
	private int type;
	/**
	 * Stored as milliseconds; getPush replaces it with the time the answer arrived.
	 */
	private Date date;
	private int question_id;
	private int ans_num;
	private int show;

	public Notice(String question_title, int type, Date date, int question_id) {
		this.question_title = question_title;
		this.type = type;
		this.date = date;
		this.question_id = question_id;
	}

	/**
	 * Inserts this notice as waiting and registers it with the server in the background; a failed
	 * registration turns it to show 3. Returns its id, the custom_message_id of the share.
	 */
	public long createNotice(final SQLiteDatabase db, final String deviceId, final String packageName) {
		ContentValues values = new ContentValues();
		values.put("question_title", question_title);
		values.put("type", type);
		values.put("date", date.getTime());
		values.put("question_id", question_id);
		values.put("show", 0);
		// db.insert returns -1 when the row cannot be inserted.
		_id = db.insert(TABLENAME, null, values);
		new Thread() {
			public void run() {
				boolean registered = false;
				try {
					// The server must reply with a JSON object holding a boolean status; no
					// answer, a false status or any exception all leave registered false.
					HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet(
							DailyTestApplication.REDIRECT_URL + "api/notice?custom_message_id=" + _id
									+ "&device_id=" + deviceId + "&package=" + packageName));
					registered = new JSONObject(EntityUtils.toString(httpResponse.getEntity()))
							.getBoolean("status");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!registered) {
					// Runs on the worker thread after createNotice has already returned the id.
					db.execSQL("update notice set show = 3 where _id = ?", new Object[] { _id });
				}
			}
		}.start();
		return _id;
	}

	/**
	 * Stores a friend's answer, pushed by the server, into the notice it names.
	 */
	public static void getPush(SQLiteDatabase db, String question_title, String answer_title,
			int ans_num, String custom_message_id) {
		ContentValues values = new ContentValues();
		values.put("question_title", question_title);
		values.put("answer_title", answer_title);
		values.put("ans_num", ans_num);
		values.put("date", new Date().getTime());
		values.put("show", 1);
		// custom_message_id is the local _id that createNotice sent; an id with no row updates
		// nothing.
		db.update(TABLENAME, values, "_id = ?", new String[] { custom_message_id });
	}

	/**
	 * The notices in four groups, today, yesterday, this week and older, the newest first; null when
	 * there is none.
	 */
	@SuppressWarnings("unchecked")
	public static List<Notice>[] getNoticeList(SQLiteDatabase db) {
		// Rows come newest first, so each group is already sorted.
		Cursor cursor = db.query(TABLENAME, null, null, null, null, null, "date desc");
		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		List<Notice>[] lists = new List[4];
		for (int i = 0; i < lists.length; i++) {
			lists[i] = new ArrayList<Notice>();
		}
		// today becomes local midnight at the start of the current day.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		while (cursor.moveToNext()) {
			Notice notice = new Notice(cursor.getString(cursor.getColumnIndex("question_title")),
					cursor.getInt(cursor.getColumnIndex("type")),
					new Date(cursor.getLong(cursor.getColumnIndex("date"))),
					cursor.getInt(cursor.getColumnIndex("question_id")));
			notice._id = cursor.getLong(cursor.getColumnIndex("_id"));
			notice.answer_title = cursor.getString(cursor.getColumnIndex("answer_title"));
			notice.ans_num = cursor.getInt(cursor.getColumnIndex("ans_num"));
			notice.show = cursor.getInt(cursor.getColumnIndex("show"));
			long start = today.getTimeInMillis(), time = notice.date.getTime(), day = DateUtils.DAY_IN_MILLIS;
			// With start at midnight, a notice from 10:00 today goes to group 0, one from 23:00
			// yesterday to group 1, one from noon five days ago to group 2 because it is after
			// start - 6 days, and one from seven days ago to group 3; the week group thus holds
			// the five days before yesterday.
			lists[time >= start ? 0 : time >= start - day ? 1 : time >= start - 6 * day ? 2 : 3]
					.add(notice);
		}
		cursor.close();
		return lists;
	}

	public static void afterRead(SQLiteDatabase db, long id) {
		// Marks a notice as read (show 2); an unknown id changes nothing.
		db.execSQL("update notice set show = 2 where _id = ?", new Object[] { id });
	}

	public static void deleteNotice(SQLiteDatabase db, List<Long> ids) {
		for (Long id : ids) {
			// Each id is deleted by its own statement; ids without a row are ignored.
			deleteOneNotice(db, "" + id);
		}
	}

	public static void deleteOneNotice(SQLiteDatabase db, String id) {
		db.delete(TABLENAME, "_id = ?", new String[] { id });
	}

	public long get_id() {
		return _id;
	}

	public String getQuestion_title() {
		return question_title;
	}

	public String getAnswer_title() {
		return answer_title;
	}

	public int getType() {
		return type;
	}

	public int getQuestion_id() {
		return question_id;
	}

	public int getAns_num() {
		return ans_num;
	}

	public int getShow() {
		return show;
	}
}
