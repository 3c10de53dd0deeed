/*
 * Handles the outcome of a favorite request for CreativePlayControlFragment. Both outcomes first
 * hide the progress message and drop every pending callback and message on the fragment's handler,
 * so queued UI updates cannot run after this result. Failure sets icon state 1 and toasts
 * collect_msc_disable right away. Success posts FavoriteToggleNoneRunnable, which sets state 0.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.douban.LoginListener;
import com.galsaza.app.WAApplication;

/**
 * Mirror of MarkFavoriteCallback: success un-favorites, failure restores icon state 1.
 */
final class FavoriteToggleCallback implements LoginListener {
    final CreativePlayControlFragment owner;
    
    FavoriteToggleCallback(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void onFailure() {
    	WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    	if(this.owner.handler != null) {
    		this.owner.handler.removeCallbacksAndMessages(null);
        }

    	this.owner.updateFavoriteIcon(1);
    	WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.collect_msc_disable));
    }

    @Override
    public final void onSuccess() {
    	WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        if(this.owner.handler != null) {
        	this.owner.handler.removeCallbacksAndMessages(null);
        }

        // Checked again because the post needs the handler; with no handler the icon stays
        // unchanged on success.
        if(this.owner.handler != null) {
        	this.owner.handler.post(new FavoriteToggleNoneRunnable(this));
        }
    }
}
