/*
 * Maps the question table. Quizzes come from the server through insert, and selectAll lists them
 * for the main screen. They can be picked at random for recommendations, marked collected with a
 * grade and an answer title, and split by category for the collection and history screens.
 * fromCursor reads any full row by column name, and byType splits a cursor into four lists.
 */
package lzy.mrq.mrtest.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's quiz: its id is the day number, its type the category (1 love, 2 life, 3 career,
 * 4 other). A collected quiz keeps the grade and the answer title it was collected with.
 */
public class Question {
	public static final String TABLENAME = "question";
	private int _id;
	private String title;
	private int type;
	private String picture;
	private String date;
	private int grade;
	private String ans_title;

	public Question(int _id, String title, int type, String picture, String date) {
		this._id = _id;
		this.title = title;
		this.type = type;
		this.picture = picture;
		this.date = date;
	}

	/**
	 * Columns are looked up by name, so any query that returns all question columns works here;
	 * grade and ans_title are set only on collected quizzes.
	 */
	private static Question fromCursor(Cursor cursor) {
		Question question = new Question(cursor.getInt(cursor.getColumnIndex("_id")),
				cursor.getString(cursor.getColumnIndex("title")),
				cursor.getInt(cursor.getColumnIndex("type")),
				cursor.getString(cursor.getColumnIndex("picture")),
				cursor.getString(cursor.getColumnIndex("date")));
		question.grade = cursor.getInt(cursor.getColumnIndex("grade"));
		question.ans_title = cursor.getString(cursor.getColumnIndex("ans_title"));
		return question;
	}

	/**
	 * Stores a quiz from the server; a stored one keeps its collection.
	 */
	public void insert(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("type", type);
		values.put("picture", picture);
		values.put("date", date);
		// Updating first and inserting only when no row matched keeps the collect, grade and
		// ans_title of a stored quiz; a replace would reset them.
		if (db.update(TABLENAME, values, "_id = ?", new String[] { "" + _id }) == 0) {
			values.put("_id", _id);
			db.insert(TABLENAME, null, values);
		}
	}

	/**
	 * All stored quizzes, the newest first.
	 */
	public static List<Question> selectAll(SQLiteDatabase db) {
		List<Question> list = new ArrayList<Question>();
		// _id desc puts the highest id, the latest day, first.
		Cursor cursor = db.query(TABLENAME, null, null, null, null, null, "_id desc");
		while (cursor.moveToNext()) {
			list.add(fromCursor(cursor));
		}
		cursor.close();
		return list;
	}

	public static String selectFromId(SQLiteDatabase db, int id) {
		Cursor cursor = db.query(TABLENAME, new String[] { "title" }, "_id = ?",
				new String[] { "" + id }, null, null, null);
		// An unknown id gives an empty title.
		String title = cursor.moveToFirst() ? cursor.getString(0) : "";
		cursor.close();
		return title;
	}

	/**
	 * Three quizzes picked at random: their titles, then their ids.
	 */
	public static String[] selectToRecommend(SQLiteDatabase db) {
		// Titles fill slots 0..2 and ids fill slots 3..5; with fewer than three quizzes stored,
		// the rest stay null. With two rows, strings is {t1, t2, null, id1, id2, null}.
		String[] strings = new String[6];
		Cursor cursor = db.rawQuery("select title, _id from " + TABLENAME
				+ " order by random() limit 3", null);
		for (int i = 0; cursor.moveToNext(); i++) {
			strings[i] = cursor.getString(0);
			strings[i + 3] = cursor.getString(1);
		}
		cursor.close();
		return strings;
	}

	public static void collectToQuestion(SQLiteDatabase db, int id, int grade, String title) {
		ContentValues values = new ContentValues();
		values.put("collect", 1);
		values.put("grade", grade);
		values.put("ans_title", title);
		// Only marks a row that exists; an unknown id changes nothing.
		db.update(TABLENAME, values, "_id = ?", new String[] { "" + id });
	}

	/**
	 * The collected quizzes in four lists, indexed by type - 1.
	 */
	public static List<Question>[] selectToCollect(SQLiteDatabase db) {
		return byType(db.query(TABLENAME, null, "collect = 1", null, null, null, "_id desc"));
	}

	/**
	 * The quizzes taken on this device, those whose subquestions are stored, in four lists indexed
	 * by type - 1.
	 */
	public static List<Question>[] selectToHistory(SQLiteDatabase db) {
		return byType(db.rawQuery("select * from " + TABLENAME
				+ " where _id in (select question_id from subquestion) order by _id desc", null));
	}

	@SuppressWarnings("unchecked")
	private static List<Question>[] byType(Cursor cursor) {
		List<Question>[] lists = new List[4];
		for (int i = 0; i < lists.length; i++) {
			lists[i] = new ArrayList<Question>();
		}
		while (cursor.moveToNext()) {
			Question question = fromCursor(cursor);
			// Types outside 1..4 are dropped, and each list keeps the cursor's order.
			if (question.type >= 1 && question.type <= 4) {
				lists[question.type - 1].add(question);
			}
		}
		cursor.close();
		return lists;
	}

	public int get_id() {
		return _id;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getPicture() {
		return picture;
	}

	public String getDate() {
		return date;
	}

	public int getGrade() {
		return grade;
	}

	public String getAns_title() {
		return ans_title;
	}
}
