package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

/**
 * Runnable that hides the loading message and then updates the empty state from the adapter's
 * contents.
 */
final class GenresRefreshTask
	implements Runnable
{

	GenresRefreshTask(TracksLoadCallback tracksloadcallback)
	{
		host = tracksloadcallback;
	}

	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(host.fragment.getActivity(), false, null);
		// With no adapter, only the loading message is hidden. A non-empty item list takes the
		// empty state hidden; a null or empty list shows it.
		if (host.fragment.adapter != null)
			if (host.fragment.adapter.getItems() != null && host.fragment.adapter.getItems().size() > 0)
				host.fragment.setEmptyState(false);
			else
				host.fragment.setEmptyState(true);
	}

	final TracksLoadCallback host;
}
