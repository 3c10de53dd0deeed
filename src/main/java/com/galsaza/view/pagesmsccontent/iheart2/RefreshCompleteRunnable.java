/*
 * Tells the search page's list view that its refresh has finished, packaged as a Runnable to run
 * later.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

final class RefreshCompleteRunnable implements Runnable {
	final QingtingSearchFragment page;
	
	RefreshCompleteRunnable(QingtingSearchFragment fragment) {
		this.page = fragment;
	}
	
	@Override
	public final void run() {
		page.listView.onRefreshComplete();
	}
}
