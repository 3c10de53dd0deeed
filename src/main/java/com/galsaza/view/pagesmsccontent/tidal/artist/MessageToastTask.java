/*
 * Runnable posted by RequestCallbackHandler.onSuccess that turns off the fragment's on-screen
 * message and shows a toast from a string resource, leaving trackItems as it is.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class MessageToastTask
	implements Runnable
{

	MessageToastTask(RequestCallbackHandler requestcallbackhandler)
	{
		host = requestcallbackhandler;
	}

	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(host.host.getActivity(), false, null);
		WAApplication.instance.showToast(host.host.getActivity(), host.host.resources.getString(R.string.sourcemanage_tidal_018));
	}

	final RequestCallbackHandler host;
}
