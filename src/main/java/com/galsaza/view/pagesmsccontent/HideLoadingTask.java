/*
 * Hides the owner fragment's wait message; addToCollection posts it 15 seconds after starting a
 * Tidal favorite request.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class HideLoadingTask implements Runnable {
    
    final SongOptionsFragment owner;
    
    HideLoadingTask(SongOptionsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
    
}
