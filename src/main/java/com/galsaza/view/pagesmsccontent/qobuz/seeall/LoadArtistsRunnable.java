/*
 * Runnable that shows the loading message and then starts an album search for the fragment's
 * artist name from its current offset, with the results going to the fragment's callback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class LoadArtistsRunnable implements Runnable {
	final SeeAllArtistsFragment owner;
	
	LoadArtistsRunnable(SeeAllArtistsFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), true, 
				owner.resources.getString(R.string.loading));
    	// Offset selects where the search starts, and the callback object was built together with
    	// the fragment.
    	CatalogJsonParser.searchAlbums(owner.artistName, owner.offset, owner.callback);
	}
}
