// Stand-in for the PullToRefreshLayout library's PullableListView, written from this app's callers.
package com.pulltolist.pulltorefresh.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that lets its PullToRefreshLayout pull at its top and end unless turned off. */
public class PullableListView extends ListView {
	private boolean canPullDown = true;
	private boolean canPullUp = true;

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

	public boolean canPullDown() {
		return canPullDown && !canScrollVertically(-1);
	}

	public boolean canPullUp() {
		return canPullUp && !canScrollVertically(1);
	}
}
