/*
 * Receives the track list of a RhapsodyAlarmSelectFragment. Each reply clears the on-screen
 * message; a success stores the tracks in featuredItems and gives them to the list adapter, which
 * the row click listener then indexes.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class TrackLoadCallback implements ListCallback {

	TrackLoadCallback(RhapsodyAlarmSelectFragment owner) {
		this.owner = owner;
		failureCount = 0;
	}

	@Override
	public final void onError(Throwable throwable) {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		failureCount++;
	}

	@Override
	public final void onLoaded(List objs) {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		// A success resets the consecutive error count kept in failureCount.
		failureCount = 0;
		owner.featuredItems = objs;
		owner.listAdapter.setTracks(owner.featuredItems);
	}

	private int failureCount;

	private final RhapsodyAlarmSelectFragment owner;
}
