package com.galsaza.view.pagesmsccenter;

import android.util.Log;

/**
 * Resets the cover to the default artwork. It touches a view, so it must run on the UI thread.
 */
final class ResetCoverRunnable implements Runnable {
    final PlayControlFragment3 owner;
    
    ResetCoverRunnable(PlayControlFragment3 owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void run() {
    	Log.i("RADIODE load", "2");
    	this.owner.coverImage.setImageResource(PlayControlFragment3.getDefaultCoverRes());
    }
}
