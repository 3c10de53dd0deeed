package com.galsaza.view.pagesmsccontent.mymusic;

import java.util.List;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueCallback;
import org.teleal.cling.support.c.a.b.a.QueueContextItem;

/**
* Callback called upon queue retrieved.
*/
final class TracksLoadCallback implements QueueCallback
{
	final UsbDiskFragment fragment;

	/**
	 * Constructor.
	 * @param usbdiskfragment
	 */
	TracksLoadCallback(UsbDiskFragment usbdiskfragment)
	{
		fragment = usbdiskfragment;
	}

	/**
	 * A failure leaves the list empty; the loading message is dismissed as after a result.
	 */
	@Override
	public final void onFailure(Throwable throwable) {
		fragment.handler.post(new NotifyDataRunnable(this));
	}

	@Override
	public final void onResult(QueueContextItem result) {
		List<AlbumInfo> resultItems = result.tracks;
		// A null or empty result leaves the items unchanged, but the refresh below is still posted,
		// so the loading message is dismissed either way.
		if(resultItems != null && resultItems.size() != 0){
			//Tag the tracks with the USB disk queue source.
			for(AlbumInfo track : resultItems){
				// This tag matches the queue name OnTrackPlayListener uses when it plays a row.
				track.sourceType =  "USBDiskQueue";
			}
			fragment.adapter.setItems(resultItems);
		}
		// The items are set here, but the list refresh and hiding the loading message are
		// posted to the fragment's handler.
		fragment.handler.post(new NotifyDataRunnable(this));
	}
}
