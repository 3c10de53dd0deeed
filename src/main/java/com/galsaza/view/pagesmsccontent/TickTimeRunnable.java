/*
 * Runnable that calls PlayerBarFragment.doNothing twice each time it runs.
 */
package com.galsaza.view.pagesmsccontent;

final class TickTimeRunnable implements Runnable {
    
    TickTimeRunnable(PlayerBarFragment owner) {
        super();
        
        this.owner = owner;
    }

    public final void run() {
    	PlayerBarFragment.doNothing();
    	PlayerBarFragment.doNothing();
    }

	final PlayerBarFragment owner;
}
