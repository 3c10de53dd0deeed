/*
 * Receives one list request for StationDetailFragment. It stores the items in albums and counts
 * the response in the static pageSubMode. When the count reaches pageMode, every pending request
 * has answered, so the loading message is hidden and the empty state recomputed. Failures count
 * too: with a handler, the same finishing check is posted as ListLoadFinishRunnable.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class SearchPageCallback implements ListCallback {
    final StationDetailFragment outer;

    SearchPageCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(String tag, int total, List<TidalMediaItem> items) {
        StationDetailFragment.pageSubMode++;
        // The counter is raised before this check, so a response that arrives with no handler
        // still counts toward pageMode.
        if (outer.handler != null) {
            outer.albums = items;
            // hide the loading dialog once every pending request has returned
            if (StationDetailFragment.pageSubMode >= StationDetailFragment.pageMode) {
                WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
                outer.updateEmptyState();
            }
        }
    }

    @Override
    public final void onFailure() {
        StationDetailFragment.pageSubMode++;
        // With no handler, the loading message is hidden at once, whatever the count.
        if (outer.handler == null) {
            WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
        } else {
            outer.handler.post(new ListLoadFinishRunnable(this));
        }
    }
}
