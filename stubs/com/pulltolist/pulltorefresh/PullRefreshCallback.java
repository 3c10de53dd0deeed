// Stand-in for the PullToRefreshLayout library's OnRefreshListener (renamed PullRefreshCallback), written from this app's callers.
package com.pulltolist.pulltorefresh;

/**
 * The layout calls onRefresh after a pull down and onLoadMore after a pull up. Some callers name
 * the same two calls onPullDown / onRefreshDown and onPullUp; each name leads on to the next.
 */
public interface PullRefreshCallback {
	default void onRefresh(PullToRefreshLayout layout) {
		onPullDown(layout);
	}

	default void onLoadMore(PullToRefreshLayout layout) {
		onPullUp(layout);
	}

	default void onPullDown(PullToRefreshLayout layout) {
		onRefreshDown(layout);
	}

	default void onRefreshDown(PullToRefreshLayout layout) {
	}

	default void onPullUp(PullToRefreshLayout layout) {
	}
}
