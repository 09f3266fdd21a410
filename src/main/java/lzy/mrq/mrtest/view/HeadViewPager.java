/*
 * A ViewPager that takes every touch from its children and parents. A press pauses MainActivity's
 * auto-play flag. A release within 10 pixels of the press counts as a tap and sends message 3 to
 * uiHandler; a longer move turns auto-play back on.
 */
package lzy.mrq.mrtest.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import lzy.mrq.mrtest.MainActivity;

/**
 * 自定义HeadViewPager,按下时暂停自动播放,点击时通知uiHandler
 *
 */
public class HeadViewPager extends ViewPager {
 private float x = 0;
 private float y = 0;
 private Handler uiHandler;
	public HeadViewPager(Context context) {
		super(context);
	}

	public HeadViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setUiHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent me) {
		super.onInterceptTouchEvent(me);
		// Together with returning true, this sends every gesture to onTouchEvent below, even when
		// it starts on a child view.
		this.requestDisallowInterceptTouchEvent(true);
		return true;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isResponse = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX();
			y = event.getY();
			MainActivity.isAuto = false;
			break;
		case MotionEvent.ACTION_UP:
			// 判断是否点击事件
			if (Math.abs(x - event.getX()) < 10 && Math.abs(y - event.getY()) < 10) {
				// For example, a press at (100,50) released at (106,58) moves under 10 in both
				// axes and is a tap. uiHandler must be set before this point, and isAuto stays
				// false after a tap.
				uiHandler.sendEmptyMessage(3);
				isResponse = false;
			} else {
				MainActivity.isAuto = true;
				isResponse = true;
			}
			break;
		default:
			break;
		}
		// A tap returns true without passing ACTION_UP to the ViewPager; all other events go to
		// super.
		if(isResponse)
		return super.onTouchEvent(event);
		else return true;
	}
}
