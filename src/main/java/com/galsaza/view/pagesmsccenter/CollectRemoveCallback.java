/*
 * First step of a two-request vTuner chain. On success it sends VtunerRequests.addFavorite for the
 * stored trackId, and CollectRemoveResultCallback handles that outcome and the UI update. On
 * failure the chain stops here: it hides the progress message, shows collect_msc_disable and posts
 * the favorite state as false.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;

final class CollectRemoveCallback implements VtunerResultCallback {
    final CreativePlayControlFragment owner;
    /**
     * Track id kept so the follow-up request can use it.
     */
    final long trackId;
    
    CollectRemoveCallback(CreativePlayControlFragment owner, long trackId) {
        super();
    	this.owner = owner;
    	this.trackId = trackId;
    }

    @Override
    public final void onFailure() {
    	WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    	WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.collect_msc_disable));
    	CreativePlayControlFragment.postFavoriteState(this.owner, false);
    }

    @Override
    public final void onSuccess() {
        VtunerRequests.addFavorite(this.trackId, new CollectRemoveResultCallback(this));
    }
}
