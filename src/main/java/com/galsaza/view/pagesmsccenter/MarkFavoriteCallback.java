/*
 * Handles the outcome of a favorite request. Both outcomes hide the progress message and clear
 * every pending callback and message on the fragment's handler. Failure sets icon state 0 and
 * toasts collect_msc_disable at once. Success posts CollectToggleSuccessRunnable, which sets state
 * 1 and toasts collect_msc_ok.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.douban.LoginListener;
import com.galsaza.app.WAApplication;

final class MarkFavoriteCallback implements LoginListener {
    final CreativePlayControlFragment owner;
    
    MarkFavoriteCallback(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void onFailure() {
    	WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    	if(this.owner.handler != null) {
    		this.owner.handler.removeCallbacksAndMessages(null);
        }

    	this.owner.updateFavoriteIcon(0);
    	WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.collect_msc_disable));
    }

    @Override
    public final void onSuccess() {
    	WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    	if(this.owner.handler != null) {
    		this.owner.handler.removeCallbacksAndMessages(null);
        }

    	// Without a handler the success update is dropped.
    	if(this.owner.handler != null) {
    		this.owner.handler.post(new CollectToggleSuccessRunnable(this));
        }
    }
}
