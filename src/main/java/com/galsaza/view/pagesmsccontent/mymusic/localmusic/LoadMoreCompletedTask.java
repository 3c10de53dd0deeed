/*
 * Ends the load-more state of the pull layout that belongs to the listener's owner fragment, as a
 * Runnable for posting.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

final class LoadMoreCompletedTask implements Runnable {

	final LocalPhonePullListener parent;
	

	LoadMoreCompletedTask( LocalPhonePullListener parent) {
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
    public final void run() {
		parent.owner.refreshLayout.loadmoreCompleted();
	}
}
