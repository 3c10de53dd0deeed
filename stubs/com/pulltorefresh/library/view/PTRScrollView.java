// Stand-in for the pull-to-refresh library's PullToRefreshScrollView (renamed PTRScrollView), written from this app's callers.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Children given in the layout file move into the inner ScrollView. */
public class PTRScrollView extends PullToRefreshBase<ScrollView> {

	public PTRScrollView(Context context) {
		super(context);
	}

	public PTRScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new ScrollView(context, attrs);
		scrollView.setId(View.generateViewId());
		return scrollView;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		ScrollView scrollView = getRefreshableView();
		if (scrollView != null && child != scrollView && scrollView.getChildCount() == 0) {
			scrollView.addView(child, params);
		} else {
			super.addView(child, index, params);
		}
	}
}
