/*
 * Calls refreshView on the fragment, so a full view refresh can be posted to a handler's thread.
 */
package com.galsaza.view.pagesmsccenter;

final class ViewRefreshRunnable implements Runnable {
    final CreativePlayControlFragment owner;
    
    ViewRefreshRunnable(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void run() {
    	this.owner.refreshView();
    }
}
