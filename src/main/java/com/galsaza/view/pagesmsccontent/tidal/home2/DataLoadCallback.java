/*
 * Receives the result of a detail request for the home fragment and passes it to the fragment's
 * handler. A successful list goes to ListLoadedRunnable, and a failure goes to LoadFailedRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.PlaybackInfo;

import java.util.List;

final class DataLoadCallback implements DetailCallback {
    final TidalHomeFragment fragment;

    public final void onFailure() {
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new LoadFailedRunnable(this));
        }
    }

    DataLoadCallback(final TidalHomeFragment homeFragment) {
        super();
        fragment = homeFragment;
    }

    public final void onSuccess(final List<PlaybackInfo> playItems) {
        // With no handler nothing can be posted, so only the on-screen message is hidden and the
        // received items are dropped.
        if (fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new ListLoadedRunnable(this, playItems));
        }
    }
}
