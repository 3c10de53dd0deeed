/*
 * Receives the track list of a RhapsodyAlarmSelectFragment in the same way as TrackLoadCallback,
 * with its own error count. Each reply clears the on-screen message; a success replaces
 * featuredItems and refreshes the list adapter.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class TrackLoadRetryCallback implements ListCallback {

    TrackLoadRetryCallback(RhapsodyAlarmSelectFragment owner) {
        this.owner = owner;
        failureCount = 0;
    }

    @Override
    public final void onError(Throwable throwable) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // Each error adds one to failureCount.
        failureCount++;
    }

    @Override
    public final void onLoaded(List objs) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // A success resets the count, so it only tracks errors in a row.
        failureCount = 0;
        owner.featuredItems = objs;
        owner.listAdapter.setTracks(owner.featuredItems);
    }

    private int failureCount;

    private final RhapsodyAlarmSelectFragment owner;
}
