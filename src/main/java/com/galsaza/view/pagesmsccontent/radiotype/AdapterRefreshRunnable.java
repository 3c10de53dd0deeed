/*
 * Runnable posted by CategoryTabsFragment's handler that redraws the fragment's media adapter, and
 * does nothing while that adapter is null.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class AdapterRefreshRunnable implements Runnable {
	final CategoryTabsFragment owner;
	AdapterRefreshRunnable(CategoryTabsFragment rf)
	{
		owner = rf;
	}
	
	@Override
	public void run() {
        if (owner.mediaAdapter != null) {
            owner.mediaAdapter.notifyDataSetChanged();
        }
    }
}
