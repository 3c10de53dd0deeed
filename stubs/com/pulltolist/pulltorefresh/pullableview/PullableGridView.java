// Stand-in for the PullToRefreshLayout library's PullableGridView, written from this app's callers.
package com.pulltolist.pulltorefresh.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView; its PullToRefreshLayout pulls it at its top and end. */
public class PullableGridView extends GridView {

	public PullableGridView(Context context) {
		super(context);
	}

	public PullableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
