// Stand-in for the pull-to-refresh library's no-argument refresh listener (readable name), written from this app's callers.
package com.pulltorefresh.library.view;

import android.view.View;

public interface PullToRefreshListener<V extends View> {
	void onRefresh();
}
