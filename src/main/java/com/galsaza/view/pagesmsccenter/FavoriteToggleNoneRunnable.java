/*
 * FavoriteToggleCallback.onSuccess posts this. It sets the fragment's favorite icon to state 0 and
 * toasts collect_msc_none on the handler's thread.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteToggleNoneRunnable implements Runnable {
    final FavoriteToggleCallback owner;
    
    FavoriteToggleNoneRunnable(FavoriteToggleCallback owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void run() {
    	this.owner.owner.updateFavoriteIcon(0);
    	WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.getString(R.string.collect_msc_none));
    }
}
