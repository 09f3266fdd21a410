/*
 * Gives the app a single SQLiteOpenHelper for the file mrtest.db at version 1; the screens and the
 * db classes all take their SQLiteDatabase from getInstance and share it. onCreate builds the five
 * tables that the db classes read, and onUpgrade does nothing.
 */
package lzy.mrq.mrtest.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database helper, shared by every screen.
 */
public class MrtestSQLiteOpenHelper extends SQLiteOpenHelper {
	private static MrtestSQLiteOpenHelper instance;
	private final Context context;

	private MrtestSQLiteOpenHelper(Context context) {
		super(context, "mrtest.db", null, 1);
		this.context = context;
	}

	/**
	 * One helper per application, made on first use.
	 */
	public static synchronized MrtestSQLiteOpenHelper getInstance(Context context) {
		// The application context is kept rather than the screen's, so the helper does not hold a
		// finished Activity; a different application context replaces the helper.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new MrtestSQLiteOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order of user is read by index in UserActivity and User.postUser.
		db.execSQL("create table user (uid text primary key, job_score integer, love_score integer,"
				+ " live_score integer, integral integer, icon text, username text, sex integer,"
				+ " accesstoken text, rp integer, last_login text, last_commit text, addjob integer,"
				+ " addlove integer, addlive integer, addintegral integer, rank integer)");
		// The question _id is the server's id, supplied on insert rather than generated; collect
		// defaults to 0.
		db.execSQL("create table question (_id integer primary key, title text, type integer,"
				+ " picture text, date text, collect integer default 0, grade integer, ans_title text)");
		db.execSQL("create table subquestion (_id integer primary key, question_id integer, title text)");
		// option and notice ids are autoincrement; a notice id is sent to the server as
		// custom_message_id.
		db.execSQL("create table option (_id integer primary key autoincrement, subquestion_id integer,"
				+ " title text, score integer)");
		db.execSQL("create table notice (_id integer primary key autoincrement, question_title text,"
				+ " answer_title text, type integer, date integer, question_id integer,"
				+ " ans_num integer, show integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
