// Stand-in for the PullToRefreshLayout library's PullableListView with pull switches, written from this app's callers.
package com.pulltolist.pulltorefresh.pullableview;

import android.content.Context;
import android.util.AttributeSet;

public class PullableListViewWithControl extends PullableListView {

	public PullableListViewWithControl(Context context) {
		super(context);
	}

	public PullableListViewWithControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
