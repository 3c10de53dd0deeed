/*
 * Handles podcast search replies for RadioSearchFragment. On success it calls showMessageOnUi with
 * false, clears loading state, stores the total and advances podcastPage, then posts
 * ShowAlbumResultRunnable to the UI thread. On error it posts ShowAlbumErrorRunnable instead.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class AlbumResultCallback implements RadioStationListCallback {

    final RadioSearchFragment owner;

    AlbumResultCallback(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final int total, final List<RadioStation> results) {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        RadioSearchFragment.clearLoadingState(this.owner);
        this.owner.hideLoading();
        this.owner.podcastTotal = total;
        // The page counter moves by one for any non-null reply, even an empty list, and stays put
        // for null.
        this.owner.podcastPage += results != null ? 1 : 0;
        // Without a handler no UI work is queued, though the total and page counter are already
        // updated.
        if (this.owner.handler == null) {
            return;
        }
        this.owner.activity.runOnUiThread(new ShowAlbumResultRunnable(this, results));
    }

    @Override
    public final void onUpdate(final int total, final List<RadioStation> container) {
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        if (this.owner.handler == null) {
            return;
        }
        this.owner.activity.runOnUiThread(new ShowAlbumErrorRunnable(this));
    }
}
