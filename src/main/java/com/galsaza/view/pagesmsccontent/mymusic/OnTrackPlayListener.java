/*
 * Plays a tapped USB disk track by advancing the "USBDiskQueue" queue to the tapped row's
 * position, then expands the host activity's play panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.ItemClickListener;
import com.galsaza.service.QueueUtils;

/**
* Plays the selected track.
*/
final class OnTrackPlayListener implements ItemClickListener
{
	final UsbDiskFragment fragment;

	OnTrackPlayListener(UsbDiskFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int i)
	{
		int queueIndex = i;
		// The row position is used directly as the queue index, which works because
		// TracksLoadCallback fills the adapter from that same queue in order.
		QueueUtils.advanceQueue("USBDiskQueue", queueIndex);
        
		UsbDiskFragment.expandPlayPanel(fragment);
	}
}
