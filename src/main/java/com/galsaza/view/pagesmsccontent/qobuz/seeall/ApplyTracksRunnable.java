/*
 * Runs on the fragment's handler with the user's favorite tracks. It sets isFavorite by whether
 * the selected row's track id appears in that list, then hides the loading message and opens the
 * options.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;

import java.util.List;

final class ApplyTracksRunnable implements Runnable {

	final TracksLoadCallback callback;
	final List list;
	ApplyTracksRunnable(TracksLoadCallback callback, List list) {
		this.callback = callback;
		this.list = list;
	}

	@Override
	public void run() {
		QobuzSeeAllTracksFragment f = callback.fragment;
		boolean result = false;
		// A null or empty list, or no loaded rows, leaves result false, so the options offer
		// adding to favorites. Otherwise selectedPosition must be a valid index into items.
		if (list != null && list.size()>0 && f.items != null && f.items.size()>0) {
			DeviceModelBase baseItem = f.items.get(f.selectedPosition);
			if (baseItem instanceof SearchTrack) {
				SearchTrack parentTrack = (SearchTrack) baseItem;
				int count = list.size();
				for (int i = 0; i < count; i++) {
					DeviceModelBase base = (DeviceModelBase) list.get(i);
					if (base instanceof SearchTrack) {
						SearchTrack track = (SearchTrack) base;
						// Ids are compared with equals on the selected track's id, so that id must
						// not be null. The first match ends the scan.
						if (parentTrack.id.equals(track.id)) {
							result = true;
							break;
						}
					}
				}
			}
		}
		
		if(result) {
			f.isFavorite = true;
		} else {
			f.isFavorite = false;
		}
		
		WAApplication.instance.showMessageOnUi(f.getActivity(), false, null);
		
		f.showOptions(f.contentView);
	}

}
