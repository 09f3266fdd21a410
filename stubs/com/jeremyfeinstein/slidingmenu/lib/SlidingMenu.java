/*
 * Stand-in for the SlidingMenu library: a small working replacement. The content sits above; the
 * left menu ("behind") and the right menu ("secondary") are shown over it by showMenu,
 * showSecondaryMenu or toggle, and hidden again by showContent.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int LEFT_RIGHT = 2;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	/** Draws the menu while it opens. */
	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final FrameLayout above, behind, secondary;
	private int behindOffset, mode = LEFT;
	private CanvasTransformer transformer;

	public SlidingMenu(Context context) {
		super(context);
		above = new FrameLayout(context);
		behind = new MenuFrame(context);
		secondary = new MenuFrame(context);
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		addView(secondary, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		behind.setVisibility(GONE);
		secondary.setVisibility(GONE);
	}

	/** A menu frame that hands its drawing to the canvas transformer. */
	private class MenuFrame extends FrameLayout {
		MenuFrame(Context context) {
			super(context);
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			if (transformer != null) {
				canvas.save();
				// The transformer always gets 1, a fully open menu, unlike the library, which
				// passes the real open fraction as the menu slides.
				transformer.transformCanvas(canvas, 1f);
				super.dispatchDraw(canvas);
				canvas.restore();
			} else {
				super.dispatchDraw(canvas);
			}
		}
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	public void setSecondaryMenu(View view) {
		secondary.removeAllViews();
		secondary.addView(view);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void showMenu() {
		show(behind);
	}

	public void showSecondaryMenu() {
		if (mode != LEFT) {
			show(secondary);
		}
	}

	public void showContent() {
		behind.setVisibility(GONE);
		secondary.setVisibility(GONE);
	}

	public boolean isMenuShowing() {
		return behind.getVisibility() == VISIBLE || secondary.getVisibility() == VISIBLE;
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	private void show(FrameLayout menu) {
		showContent();
		// The menu leaves behindOffset pixels of the content uncovered.
		LayoutParams params = (LayoutParams) menu.getLayoutParams();
		params.width = getWidth() > behindOffset ? getWidth() - behindOffset : LayoutParams.MATCH_PARENT;
		menu.setLayoutParams(params);
		menu.setVisibility(VISIBLE);
		menu.bringToFront();
	}

	public void setShadowDrawable(int resId) {
		// Here the shadow becomes the left menu's background, whereas the library draws it as a
		// separate strip beside the menu's edge.
		behind.setBackgroundDrawable(getResources().getDrawable(resId));
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	// The menus of this replacement neither slide nor fade: shadow width, fade, touch mode and
	// scroll scale have no effect.
	public void setShadowWidthRes(int resId) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setBehindScrollScale(float scale) {
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		this.transformer = transformer;
	}
}
