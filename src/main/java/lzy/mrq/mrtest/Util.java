/*
 * Static helpers for the app: date arithmetic, pictures combined or moved into the app's
 * external-storage folder mrq, bitmap encoding, and a background icon download that signals a
 * handler when it is done. Every file helper goes through dir(), which creates the folder before
 * it is used.
 */
package lzy.mrq.mrtest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {
	/**
	 * The app's folder on external storage: pictures to share and cached icons.
	 */
	private static File dir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "mrq");
		// mkdirs runs on every call and returns false when the folder already exists.
		dir.mkdirs();
		return dir;
	}

	/**
	 * Days from today to the given yyyyMMdd date: 0 for today, -1 for yesterday, 1 for tomorrow.
	 */
	public static long calDays(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			long then = format.parse(date).getTime();
			// Formatting today and parsing it back strips the time, so both values are midnights.
			long today = format.parse(format.format(new Date())).getTime();
			// Rounding absorbs a 23- or 25-hour day across a daylight-saving change: 23 hours
			// gives 0.96, which rounds to 1.
			return Math.round((then - today) / (double) DateUtils.DAY_IN_MILLIS);
		} catch (ParseException e) {
			e.printStackTrace();
			// A date that cannot be parsed counts as today.
			return 0;
		}
	}

	/**
	 * Draws b1 above b2 into one picture and saves it as a JPEG; returns the file's path.
	 */
	public static String combineImages(Bitmap b1, Bitmap b2) {
		// b1 may be null, and then the picture is b2 alone; b2 must not be null. A 100x50 b1 over
		// an 80x40 b2 gives a 100x90 picture.
		int width = Math.max(b1 == null ? 0 : b1.getWidth(), b2.getWidth());
		int top = b1 == null ? 0 : b1.getHeight();
		Bitmap combined = Bitmap.createBitmap(width, top + b2.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(combined);
		if (b1 != null) {
			canvas.drawBitmap(b1, 0, 0, null);
		}
		canvas.drawBitmap(b2, 0, top, null);
		// The file name never changes, so each call overwrites the previous combined picture.
		File file = new File(dir(), "combined.jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			combined.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Frees the pixels at once; the caller gets only the path.
		combined.recycle();
		return file.getAbsolutePath();
	}

	/**
	 * Moves the picture at filepath to the app's folder under the given name; returns its path.
	 */
	public static String initImagePath(String filepath, String name) {
		File target = new File(dir(), name);
		// Any old file with that name is removed before the move.
		target.delete();
		new File(filepath).renameTo(target);
		return target.getAbsolutePath();
	}

	public static byte[] bmpToByteArray(Bitmap bmp) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Downloads the icon at url to <external storage>/mrq/<uid>.jpg in the background, then sends
	 * message 2 to handler.
	 */
	public static void downIcon(final String url, final String uid, final Handler handler) {
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(6000);
					InputStream is = conn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					// The file is named by uid, so each user's icon has its own file and a repeat
					// download overwrites it.
					OutputStream out = new FileOutputStream(new File(dir(), uid + ".jpg"));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					// handler may be null, as WelcomeActivity passes it; a failure sends no
					// message.
					if (handler != null) {
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
