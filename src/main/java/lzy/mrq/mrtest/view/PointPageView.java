/*
 * Draws a centred row of pageSize dots spaced pointSpan pixels apart. The dot at pageIndex has
 * radius selectPointSize and the others half that. Every setter stores its value and calls
 * invalidate so the next onDraw uses it.
 */
package lzy.mrq.mrtest.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one a page, the current page's dot drawn larger.
 */
public class PointPageView extends View {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageSize, pageIndex, selectPointSize = 5, pointSpan = 20;

	public PointPageView(Context context) {
		super(context);
	}

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		invalidate();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setSelectPointSize(int selectPointSize) {
		this.selectPointSize = selectPointSize;
		invalidate();
	}

	public void setPointSpan(int pointSpan) {
		this.pointSpan = pointSpan;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// x is the first dot's centre, chosen to centre the whole row. With width 200, 5 pages and
		// span 20, x = (200 - 80) / 2 = 60, and the centres fall at 60, 80, 100, 120 and 140.
		float x = (getWidth() - (pageSize - 1) * pointSpan) / 2f, y = getHeight() / 2f;
		// With pageSize 0 nothing is drawn, and a pageIndex outside 0 to pageSize-1 leaves every
		// dot small.
		for (int i = 0; i < pageSize; i++) {
			canvas.drawCircle(x + i * pointSpan, y, i == pageIndex ? selectPointSize
					: selectPointSize / 2f, paint);
		}
	}
}
