/*
 * Ends the list's pull-to-refresh indicator; MixesLoadCallback and MixesRefreshListener post it
 * through handler9.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class MixesRefreshCompleteRunnable implements Runnable {
	final DeezerMyMixesFragment fragment;
	
	MixesRefreshCompleteRunnable(DeezerMyMixesFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		fragment.listView.onRefreshComplete();
	}
}
