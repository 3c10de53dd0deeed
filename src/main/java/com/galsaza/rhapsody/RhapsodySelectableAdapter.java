package com.galsaza.rhapsody;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

/**
 * Adds an enabled flag and a page listener to the artwork base adapter, for subclasses to read.
 */
public class RhapsodySelectableAdapter extends ArtworkBaseAdapter {
	protected boolean enabled = false;
	protected PageLoadListener pageListener;
	public final void setPageListener (PageLoadListener listener) {
		this.pageListener = listener;
	}
	
	/**
	 * True only if the active device's source contains "Rhapsody" and its current track is a
	 * Rhapsody item whose mediaId equals url.
	 */
	protected static boolean isRhapsodyPlaying (String url) {
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (activeDevice == null) {
			return false;
		}
		
		PlayerStatus playerStatus = activeDevice.playerStatus;
		if (!playerStatus.getSource().contains("Rhapsody")) {
			return false;
		}
		if (!(playerStatus.currentTrack instanceof RhapsodyMediaItem)) {
			return false;
		}
		
		RhapsodyMediaItem item = (RhapsodyMediaItem) playerStatus.currentTrack;
		if (item == null) {
			return false;
		}
		
		// A mediaId of "0" never counts as playing, even when url is also "0".
		if (!item.mediaId.equals("0") && item.mediaId.equals(url)) {
			return true;
		}
		return false;
	}
	
	public final void setEnabled (boolean enabled) {
		this.enabled = enabled;
	}
}
