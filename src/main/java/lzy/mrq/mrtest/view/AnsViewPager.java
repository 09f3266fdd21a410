/*
 * A ViewPager subclass that adds no behaviour. Its two constructors let it be built in code or
 * inflated from a layout.
 */
package lzy.mrq.mrtest.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the result screens: the result, the recommendations and the ad.
 */
public class AnsViewPager extends ViewPager {
	public AnsViewPager(Context context) {
		super(context);
	}

	public AnsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
