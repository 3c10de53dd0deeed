/*
 * First step of a two-request vTuner chain. On success it sends VtunerRequests.removeFavorite for
 * trackId, and CollectAddResultCallback handles that result and the UI. On failure the chain ends
 * here: it hides the progress message, posts the favorite state as false and toasts
 * collect_msc_disable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;

final class RemoveFavoriteTokenCallback implements VtunerResultCallback {
    final CreativePlayControlFragment owner;
    final long trackId;
    
    RemoveFavoriteTokenCallback(CreativePlayControlFragment owner, long trackId) {
        super();
    	this.owner = owner;
    	this.trackId = trackId;
    }

    @Override
    public final void onFailure() {
    	WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    	CreativePlayControlFragment.postFavoriteState(this.owner, false);
    	WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.collect_msc_disable));
    }

    @Override
    public final void onSuccess() {
        VtunerRequests.removeFavorite(this.trackId, new CollectAddResultCallback(this));
    }
}
