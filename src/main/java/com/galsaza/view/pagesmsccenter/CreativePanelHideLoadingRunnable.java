/*
 * Hides the fragment's progress message when run; the callbacks here dismiss it by passing false
 * with a null text to showMessageOnUi.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

final class CreativePanelHideLoadingRunnable implements Runnable {
    final CreativePlayControlFragment owner;
    
    CreativePanelHideLoadingRunnable(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void run() {
    	WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
