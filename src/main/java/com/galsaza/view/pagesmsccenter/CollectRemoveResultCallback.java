/*
 * Second step of the chain begun by CollectRemoveCallback; it handles the addFavorite result for
 * the fragment reached through owner.owner. Success hides the progress message, toasts
 * collect_msc_ok and posts the favorite state as true. Failure hides the message, posts false and
 * toasts collect_msc_disable, so the icon turns favorite only when both requests succeed.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;

final class CollectRemoveResultCallback implements VtunerResultCallback {
    final CollectRemoveCallback owner;
    
    CollectRemoveResultCallback(CollectRemoveCallback owner) {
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
    	WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.getString(R.string.collect_msc_ok));
    	CreativePlayControlFragment.postFavoriteState(this.owner.owner, true);
    }
}
