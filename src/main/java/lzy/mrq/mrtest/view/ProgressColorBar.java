/*
 * Resizes an inner image to a percentage of an outer image's measured width, or height when
 * vertical. It waits for the next pre-draw so that outerView has been measured. For example, an
 * outer width of 300 and 45 percent gives 300*45/100 = 135.
 */
package lzy.mrq.mrtest.view;

import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.ImageView;

public class ProgressColorBar {
	private ImageView innerView, outerView;
	private boolean isVertical = false;
	public ProgressColorBar(ImageView innerView, ImageView outerView) {
		this.innerView = innerView;
		this.outerView = outerView;
	}
	public ProgressColorBar(ImageView innerView, ImageView outerView,boolean isVertical) {
		this.innerView = innerView;
		this.outerView = outerView;
		this.isVertical = isVertical;
	}
	public void setProgress( final int percentage) {
		// Values above 110 are ignored entirely; 101–110 are drawn as 100.
		if(percentage<=110){
		ViewTreeObserver viewTreeObserver = outerView
				.getViewTreeObserver();// 监听outerView绘制的回调
		viewTreeObserver.addOnPreDrawListener(new OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The listener removes itself, so each setProgress call resizes only once.
				outerView.getViewTreeObserver().removeOnPreDrawListener(this);
				int shown = (percentage > 100) ? 100 : percentage;
				if(isVertical){
					LayoutParams params = innerView.getLayoutParams();
					// Multiplying before dividing keeps integer precision; for example, a height
					// of 7 at 50 percent gives 350/100 = 3.
					params.height = outerView.getMeasuredHeight() * shown/100;
					innerView.setLayoutParams(params);
				}else{
				LayoutParams params = innerView.getLayoutParams();
				params.width = outerView.getMeasuredWidth() * shown/100;
 				innerView.setLayoutParams(params);
				}
				return true;
			}
		});
		}
	}
}
