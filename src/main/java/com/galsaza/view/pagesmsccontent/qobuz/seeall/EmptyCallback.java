/*
 * List listener for the tracks fragment that accepts both outcomes and changes nothing: neither a
 * loaded list nor an error touches any state or view.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class EmptyCallback implements ListListener {
	final QobuzSeeAllTracksFragment owner;
	
	EmptyCallback(QobuzSeeAllTracksFragment owner) {
		this.owner = owner;
	}

	@Override public final void onError() {
		
	}

	@Override public final void onListLoaded(List<DeviceModelBase> list) {
		
	}
}
