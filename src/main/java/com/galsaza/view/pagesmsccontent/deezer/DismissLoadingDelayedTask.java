/*
 * Runnable that hides the fragment's loading message when run; showLoadingDelayed posts it after
 * the delay the caller chooses.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.app.WAApplication;

final class DismissLoadingDelayedTask implements Runnable
{
	final TrackListFragment fragment;
	
	DismissLoadingDelayedTask(TrackListFragment fragment)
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
