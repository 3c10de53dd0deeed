package com.galsaza.view.pagesmsccenter;

/**
 * Wraps refreshView so it can be queued as a Runnable.
 */
final class RefreshRunnable3 implements Runnable {
    final PlayControlFragment3 owner;
    
    RefreshRunnable3(PlayControlFragment3 owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void run() {
    	this.owner.refreshView();
    }
}
