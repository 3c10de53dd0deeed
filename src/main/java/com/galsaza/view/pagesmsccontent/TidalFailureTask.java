/*
 * Runs on the owner's handler after a failed Tidal favorite request. It clears the wait message
 * first, then shows the sourcemanage_tidal_015 string through the owner's activity.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class TidalFailureTask implements Runnable {
    final TidalCallback parent;
    
    TidalFailureTask(TidalCallback caller) {
        super();
        this.parent = caller;
    }
    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
        WAApplication.instance.showToast(parent.owner.getActivity(), parent.owner.getString(R.string.sourcemanage_tidal_015));
    }
}
