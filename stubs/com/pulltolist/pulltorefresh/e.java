// Stand-in for the PullToRefreshLayout library's OnRefreshListener (obfuscated name e: a = refresh, b = load more).
package com.pulltolist.pulltorefresh;

public interface e extends PullRefreshCallback {
	void a(PullToRefreshLayout layout);

	void b(PullToRefreshLayout layout);

	@Override
	default void onRefresh(PullToRefreshLayout layout) {
		a(layout);
	}

	@Override
	default void onLoadMore(PullToRefreshLayout layout) {
		b(layout);
	}
}
