/*
 * Maps one row of the option table: insert writes an option for a subquestion, and selectAll reads
 * a subquestion's options back, each carrying the score it adds.
 */
package lzy.mrq.mrtest.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of a subquestion and the score that choosing it adds to the grade.
 */
public class Option {
	public static final String TABLENAME = "option";
	private int subquestion_id;
	private String title;
	private int score;

	public Option(int subquestion_id, String title, int score) {
		this.subquestion_id = subquestion_id;
		this.title = title;
		this.score = score;
	}

	public void insert(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("subquestion_id", subquestion_id);
		values.put("title", title);
		values.put("score", score);
		// insertOrThrow raises an SQLException on failure instead of returning -1.
		db.insertOrThrow(TABLENAME, null, values);
	}

	/**
	 * The options of subquestion id, in the order they were stored.
	 */
	public static List<Option> selectAll(SQLiteDatabase db, int id) {
		List<Option> list = new ArrayList<Option>();
		// Only title and score are read, so they are columns 0 and 1; the subquestion id comes
		// from the argument itself.
		Cursor cursor = db.query(TABLENAME, new String[] { "title", "score" },
				"subquestion_id = ?", new String[] { "" + id }, null, null, "_id");
		while (cursor.moveToNext()) {
			list.add(new Option(id, cursor.getString(0), cursor.getInt(1)));
		}
		cursor.close();
		return list;
	}

	public String getTitle() {
		return title;
	}

	public int getScore() {
		return score;
	}
}
