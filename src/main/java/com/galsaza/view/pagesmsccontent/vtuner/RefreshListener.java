/*
 * Pull-to-refresh callbacks for VtunerFragment: a only calls refreshCompleted and b only calls
 * loadmoreCompleted on the given layout, so both end at once and the list is left as it is.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class RefreshListener
	implements com.pulltolist.pulltorefresh.e
{

	public final void a(PullToRefreshLayout pullToRefreshLayout)
	{
		pullToRefreshLayout.refreshCompleted();
	}

	public final void b(PullToRefreshLayout pullToRefreshLayout)
	{
		pullToRefreshLayout.loadmoreCompleted();
	}

	final VtunerFragment fragment;

	RefreshListener(VtunerFragment fragment)
	{
		this.fragment = fragment;
	}
}
