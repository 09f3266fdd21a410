/*
 * Shows a fixed-width, coloured popup with a line of text near the top of a parent view. show
 * removes it after four seconds, while showNoDismiss leaves it until dismiss is called. Tapping
 * the popup opens UserActivity with the same type and finishes the current screen, so the Context
 * must be an Activity.
 */
package lzy.mrq.mrtest.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import lzy.mrq.mrtest.R;
import lzy.mrq.mrtest.UserActivity;

public class FloatPopupWindow {

	private Context mContext;
	private PopupWindow mPopupWindow;
	private View parentView;
 private View view;
	/**
	 * Indexed by the constructor's type, so only 0–5 are valid.
	 */
	private int[] draws = { R.drawable.float_blue, R.drawable.float_pink,
			R.drawable.float_green, R.drawable.float_purple,
			R.drawable.float_yellow, R.drawable.float_red };

	public FloatPopupWindow(Context context, final int type, View parentView) {
		mContext = context;
		this.parentView = parentView;
		 view = LayoutInflater.from(mContext).inflate(R.layout.popwindow,
				null);
		// Width is fixed at 200 pixels; height wraps the text.
		mPopupWindow = new PopupWindow(view, 200,
				LayoutParams.WRAP_CONTENT);
		mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(
				draws[type]));
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		mPopupWindow.update();
		mPopupWindow.setTouchable(true);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UserActivity.class);
				intent.putExtra("type", type);
				// The type passed to the constructor goes to UserActivity as the "type" extra.
				mContext.startActivity(intent);
				((Activity) mContext).finish();
				mPopupWindow.dismiss();
			}
		});
	}

	public void show(String showsString) {
		show(showsString, (int) mContext.getResources().getDimension(
				R.dimen.float_default_margin));
	}

	/**
	 * 
	 * @param y
	 *            - 顶端与父视图的距离
	 */
	public void show (String showsString, int y) {
		Log.i("mrq", showsString);
		((TextView) view.findViewById(R.id.textView1)).setText(showsString);
		// If the popup is already showing, only its text changes. Each call still posts its own
		// timer, so an earlier call's timer can close the popup before this one's four seconds are
		// up.
		if (parentView != null && !mPopupWindow.isShowing()) {
				try{
				mPopupWindow.showAtLocation(parentView, Gravity.TOP, 0, y);
				}catch (Exception e) {
					e.printStackTrace();
				}
		}
		Runnable r = new Runnable() {
			public void run() {
				if (parentView != null && mPopupWindow.isShowing()) {
					try{
					mPopupWindow.dismiss();
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
		// new Handler() uses the calling thread's Looper, so show must run on a thread that has
		// one, normally the UI thread.
		new Handler().postDelayed(r, 4000);
	}

	public void showNoDismiss(String showsString) {
	showNoDismiss(showsString, (int) mContext.getResources().getDimension(
			R.dimen.float_default_margin));
}
	/**
	 * 弹出但是不消失
	 */
	public void showNoDismiss(String showsString, int y) {
		Log.i("mrq", showsString);
		((TextView) view.findViewById(R.id.textView1)).setText(showsString);
		// No dismiss timer is posted here; the caller must call dismiss.
		if (!mPopupWindow.isShowing()) {
			mPopupWindow.showAtLocation(parentView, Gravity.TOP, 0, y);
		}
	}
	public void dismiss() {
		if (parentView != null && mPopupWindow.isShowing()) {
			try{
			mPopupWindow.dismiss();
			}catch (Exception e) {
				e.printStackTrace();
			}
	}
}
}
