/*
 * Base class for the Robolectric tests that need the quiz server. Before each test it pauses the
 * choreographer, starts a QuizServer, points DailyTestApplication at the server's url and resets
 * type; after each test it stops the server. Subclasses call waitFor and settle so that background
 * requests and main-looper work can finish, confirm to accept a dialog, and get to ask the server
 * directly.
 */
package lzy.mrq.mrtest;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import lzy.mrq.mrtest.db.Question;

import server.QuizServer;

/**
 * Starts the server stand-in for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
	protected QuizServer server;

	@Before
	public void startServer() throws Exception {
		// Frames wait for the clock, so a view that keeps asking for layout fails a wait instead of
		// hanging the looper.
		ShadowChoreographer.setPaused(true);
		server = QuizServer.start(0);
		DailyTestApplication.REDIRECT_URL = server.url();
		// type is static, so a colour set by an earlier test would carry over without this reset.
		DailyTestApplication.type = 0;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Runs the main looper, its clock 100 ms on each round, until the condition holds, for at most
	 * ten seconds.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is wall-clock time, while idleFor moves only the looper's clock, so a test
		// that waits on the server fails after about ten real seconds.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// The short sleep gives work off the main looper, such as server requests, real time
			// to finish between rounds.
			Thread.sleep(20);
		}
	}

	/** Taps the positive button of the dialog shown last and lets its handler run. */
	protected static void confirm() {
		// getLatestAlertDialog gives null when no dialog has been shown, so calling this without a
		// dialog fails with a NullPointerException.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** The server's answer to a GET of path. */
	protected String get(String path) throws Exception {
		InputStream in = new URL(server.url() + path).openStream();
		// The \A delimiter makes the whole stream a single token; an empty body makes next throw
		// NoSuchElementException.
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return body;
	}

	/** Lets the main looper run for a second. */
	protected static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Stores quizzes 1 to 4, one of each type, as the start screen would. */
	protected static void storeQuizzes(SQLiteDatabase db) {
		for (int id = 1; id <= 4; id++) {
			new Question(id, "quiz " + id, id, "", "").insert(db);
		}
	}
}
