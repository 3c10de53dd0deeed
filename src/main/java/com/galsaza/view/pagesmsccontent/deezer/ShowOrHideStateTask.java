/*
 * Runnable that TrackListFragment.update posts for each playback-status event; an inactive status
 * calls hideLoadingDialog and an active one calls hideProgressDialog, and in the fragment both
 * dismiss the options dialog.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.state.PlaybackStatus;

final class ShowOrHideStateTask implements Runnable
{
	final TrackListFragment fragment;
	final PlaybackStatus state;
	
	ShowOrHideStateTask(TrackListFragment fragment, PlaybackStatus state)
	{
		super();
		
		this.fragment = fragment;
		this.state = state;
	}
	
	@Override
	public final void run()
	{
		if (state.active == false)
		{
			fragment.hideLoadingDialog();
		}
		else
		{
			fragment.hideProgressDialog();
		}
	}
}
