/*
 * Puts the fragment's default cover drawable into the cover image after logging a fixed debug
 * line. It touches a view, so it has to run on the UI thread.
 */
package com.galsaza.view.pagesmsccenter;

import android.util.Log;

final class ResetCoverRunnable implements Runnable {
    final CreativePlayControlFragment owner;
    
    ResetCoverRunnable(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void run() {
    	Log.i("RADIODE load", "2");
    	this.owner.coverImage.setImageResource(CreativePlayControlFragment.getDefaultCoverRes());
    }
}
