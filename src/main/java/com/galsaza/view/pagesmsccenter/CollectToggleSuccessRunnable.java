/*
 * MarkFavoriteCallback.onSuccess posts this onto the fragment's handler. It sets the favorite icon
 * to state 1 and toasts collect_msc_ok on that handler's thread.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class CollectToggleSuccessRunnable implements Runnable {
    final MarkFavoriteCallback owner;
    
    CollectToggleSuccessRunnable(MarkFavoriteCallback owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void run() {
    	this.owner.owner.updateFavoriteIcon(1);
    	WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.getString(R.string.collect_msc_ok));
    }
}
