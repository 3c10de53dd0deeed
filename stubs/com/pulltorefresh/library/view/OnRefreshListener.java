// Stand-in for the pull-to-refresh library's OnRefreshListener (readable name), written from this app's callers.
package com.pulltorefresh.library.view;

import android.view.View;

public interface OnRefreshListener<V extends View> {
	void onRefresh(PullToRefreshBase<V> refreshView);
}
