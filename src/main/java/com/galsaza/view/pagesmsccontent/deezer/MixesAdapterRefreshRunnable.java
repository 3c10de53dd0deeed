/*
 * Re-notifies the mixes adapter on whatever thread handler9 runs it; it does nothing when the
 * fragment has not yet built its adapter.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class MixesAdapterRefreshRunnable implements Runnable {
	final DeezerMyMixesFragment fragment;
	
	MixesAdapterRefreshRunnable(DeezerMyMixesFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		if (fragment.mixAdapter != null) {
			fragment.mixAdapter.notifyDataSetChanged();
		}
	}
}
