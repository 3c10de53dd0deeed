/*
 * Handles the result of the vTuner removeFavorite request sent from
 * RemoveFavoriteTokenCallback.onSuccess, and reaches the fragment through owner.owner. Both
 * outcomes hide the progress message and post the favorite state as false. They differ only in the
 * toast: collect_msc_disable on failure, collect_msc_none on success.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;

/**
 * Final step after RemoveFavoriteTokenCallback.
 */
final class CollectAddResultCallback implements VtunerResultCallback {
    /**
     * Link back to the token step; its owner is the fragment whose UI is updated.
     */
    final RemoveFavoriteTokenCallback owner;
    
    CollectAddResultCallback(RemoveFavoriteTokenCallback owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void onFailure() {
    	WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    	CreativePlayControlFragment.postFavoriteState(this.owner.owner, false);
    	WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.getString(R.string.collect_msc_disable));
    }

    @Override
    public final void onSuccess() {
    	WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    	WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.getString(R.string.collect_msc_none));
    	CreativePlayControlFragment.postFavoriteState(this.owner.owner, false);
    }
}
