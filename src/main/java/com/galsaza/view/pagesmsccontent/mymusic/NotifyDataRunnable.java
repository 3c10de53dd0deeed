/*
 * Refreshes the USB disk list from the adapter's current items, then dismisses the loading message
 * shown while the queue was being fetched.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.app.WAApplication;

/**
 * Runnable to notify the data set changes.
 */
final class NotifyDataRunnable implements Runnable
{
	final TracksLoadCallback callback;

	NotifyDataRunnable(TracksLoadCallback tracksloadcallback)
	{
		callback = tracksloadcallback;
	}

	@Override
	public final void run()
	{
		callback.fragment.adapter.notifyDataSetChanged();
		// Runs on the fragment's handler, so it is safe to touch the views here.
		WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
	}
}
