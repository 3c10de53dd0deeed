/*
 * Runnable posted by RequestCallbackHandler.onFailure that reaches the fragment through the
 * handler's host field, turns off the wait message, shows a toast from a string resource, stops
 * loading, removes the options dialog's selectedIndex entry from trackItems when that list exists,
 * and then shows the empty state or the remaining tracks.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ErrorToastTask
	implements Runnable
{

	ErrorToastTask(RequestCallbackHandler requestcallbackhandler)
	{
		host = requestcallbackhandler;
	}

	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(host.host.getActivity(), false, null);
		WAApplication.instance.showToast(host.host.getActivity(), host.host.resources.getString(R.string.sourcemanage_tidal_017));
		host.host.stopLoading();
		if (host.host.trackItems != null)
			host.host.trackItems.remove(host.host.optionsDialog.selectedIndex);
		// If no tracks remain, setEmptyState(true) runs. Otherwise the first remaining item's albumArtUri
		// is passed on with the list.
		if (host.host.trackItems == null || host.host.trackItems.isEmpty())
		{
			host.host.setEmptyState(true);
			return;
		} else
		{
			host.host.loadHeaderImage(host.host.trackItems.get(0).albumArtUri);
			host.host.showList(host.host.trackItems);
			return;
		}
	}

	final RequestCallbackHandler host;
}
