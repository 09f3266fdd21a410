/*
 * Maps rows of the subquestion table to objects and fills that table, together with the option
 * table, from the server's JSON for one quiz. select reads back one quiz's stored rows, insertAll
 * downloads and writes them in a single transaction, and deleteAll empties both tables and zeroes
 * every question's collect flag. Every method takes its database from the caller and never closes
 * it.
 */
package lzy.mrq.mrtest.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lzy.mrq.mrtest.DailyTestApplication;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One subquestion of a quiz; its options are stored in the option table.
 */
public class Subquestion {
	public static final String TABLENAME = "subquestion";
	private int _id;
	private int question_id;
	private String title;

	/**
	 * The subquestions of quiz id, in order; null when none is stored.
	 */
	public static List<Subquestion> select(SQLiteDatabase db, int id) {
		// Rows come back ordered by _id, which insertAll sets to the server's id, so id 7 is
		// listed before id 12.
		Cursor cursor = db.query(TABLENAME, null, "question_id = ?", new String[] { "" + id },
				null, null, "_id");
		List<Subquestion> list = new ArrayList<Subquestion>();
		while (cursor.moveToNext()) {
			Subquestion subquestion = new Subquestion();
			// Column indexes are looked up by name because the null projection returns every
			// column.
			subquestion._id = cursor.getInt(cursor.getColumnIndex("_id"));
			subquestion.question_id = cursor.getInt(cursor.getColumnIndex("question_id"));
			subquestion.title = cursor.getString(cursor.getColumnIndex("title"));
			list.add(subquestion);
		}
		cursor.close();
		// An empty result becomes null rather than an empty list, so callers must null-check
		// before iterating.
		return list.isEmpty() ? null : list;
	}

	/**
	 * Fetches the subquestions of quiz id with their options from the server and stores them. A
	 * failed fetch stores nothing.
	 */
	public void insertAll(SQLiteDatabase db, int id) {
		try {
			// The request blocks the calling thread, and any network or JSON error goes to the
			// outer catch before the transaction begins.
			HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet(
					DailyTestApplication.REDIRECT_URL + "api/subquestion?id=" + id));
			JSONArray subquestions = new JSONObject(EntityUtils.toString(httpResponse
					.getEntity())).getJSONArray("subquestions");
			// If any insert throws, endTransaction rolls back everything from this call.
			// insertOrThrow throws, for example, on an _id that is already stored.
			db.beginTransaction();
			try {
				for (int i = 0; i < subquestions.length(); i++) {
					JSONObject subquestion = subquestions.getJSONObject(i);
					ContentValues values = new ContentValues();
					// The server's id is both the row's _id and the owner id passed to each
					// Option, which is what ties options to their subquestion.
					values.put("_id", subquestion.getInt("id"));
					values.put("question_id", id);
					values.put("title", subquestion.getString("title"));
					db.insertOrThrow(TABLENAME, null, values);
					JSONArray options = subquestion.getJSONArray("options");
					for (int j = 0; j < options.length(); j++) {
						new Option(subquestion.getInt("id"), options.getJSONObject(j)
								.getString("title"), options.getJSONObject(j).getInt("score"))
								.insert(db);
					}
				}
				db.setTransactionSuccessful();
			} finally {
				// This runs even on failure, and unless setTransactionSuccessful was reached it
				// discards the writes.
				db.endTransaction();
			}
		} catch (Exception e) {
			// Failures are only printed, so a caller learns of one only by finding no rows through
			// select.
			e.printStackTrace();
		}
	}

	/**
	 * Clears the quizzes taken on this device and the collection made from them.
	 */
	public static void deleteAll(SQLiteDatabase db) {
		// There is no where clause, so every quiz's subquestions and options are removed.
		db.delete(TABLENAME, null, null);
		db.delete(Option.TABLENAME, null, null);
		db.execSQL("update question set collect = 0");
	}

	public int get_id() {
		return _id;
	}

	public int getQuestion_id() {
		return question_id;
	}

	public String getTitle() {
		return title;
	}
}
