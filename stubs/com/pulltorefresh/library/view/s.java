// Stand-in for the pull-to-refresh library's OnRefreshListener (obfuscated name s), written from this app's callers.
package com.pulltorefresh.library.view;

import android.view.View;

public interface s<V extends View> {
	void onRefresh(PullToRefreshBase<V> refreshView);
}
