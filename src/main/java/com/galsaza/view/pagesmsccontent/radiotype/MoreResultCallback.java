/*
 * Handles song search replies for RadioSearchFragment. Success calls showMessageOnUi with false,
 * clears loading state, stores the total and bumps songPage, then has ShowMoreResultRunnable merge
 * and show the list on the UI thread. Failure runs ShowMoreErrorRunnable there.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class MoreResultCallback implements RadioStationListCallback {

    final RadioSearchFragment owner;

    MoreResultCallback(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final int total, final List<RadioStation> results) {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        RadioSearchFragment.clearLoadingState(this.owner);
        this.owner.hideLoading();
        this.owner.songTotal = total;
        // songPage grows by one per non-null reply, even an empty one, and stays put for null.
        this.owner.songPage += results != null ? 1 : 0;
        // With no handler no UI work is queued, though the counters are already changed.
        if (this.owner.handler == null) {
            return;
        }
        this.owner.activity.runOnUiThread(new ShowMoreResultRunnable(this, results));
    }

    @Override
    public final void onUpdate(final int total, final List<RadioStation> results) {
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        if (this.owner.handler == null) {
            return;
        }
        this.owner.activity.runOnUiThread(new ShowMoreErrorRunnable(this));
    }
}
