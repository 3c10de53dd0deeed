/*
 * Callback that receives a page number with the list of tracks on it.
 */
package com.galsaza.rhapsody;

import com.galsaza.model.rhapsody.Track;

import java.util.List;

public interface PageLoadListener {
	public void onPageLoaded (int page, List<Track> tracks);
}
