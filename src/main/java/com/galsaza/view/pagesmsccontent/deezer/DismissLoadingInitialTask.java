/*
 * Runnable that hides the fragment's loading message; showLoading posts it 3000 ms after showing
 * that message, so the message closes itself.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.app.WAApplication;

final class DismissLoadingInitialTask implements Runnable
{
	final TrackListFragment fragment;
	
	DismissLoadingInitialTask(TrackListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
