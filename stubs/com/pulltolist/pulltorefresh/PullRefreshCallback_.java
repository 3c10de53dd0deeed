// Stand-in for the PullToRefreshLayout library's OnRefreshListener under a second name; it is PullRefreshCallback.
package com.pulltolist.pulltorefresh;

public interface PullRefreshCallback_ extends PullRefreshCallback {
}
