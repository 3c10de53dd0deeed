/*
 * Turns a more-button click at an adapter position into the search fragment's selectedIndex, then
 * loads favorite tracks for that selection; searchResults must not be null.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.OnMoreClickListener;

final class ItemClickListener implements OnMoreClickListener {
	final QobuzSearchFragment owner;
	
	ItemClickListener(QobuzSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onMoreClick(int position) {
		int pn = 1;
		
		if (owner.searchResults.results != null && owner.searchResults.results.size() > 0) {
			// With 5 results and a limit below pageSize, pn becomes 7, otherwise 8. The increment
			// below makes these 8 or 9, so position 12 gives index 4 or 3. With no results, the
			// offset is 2.
			if (owner.searchResults.limit < QobuzSearchFragment.pageSize)
				pn = owner.searchResults.results.size() + 1 + 1;
			else
				pn = owner.searchResults.results.size() + 1 + 1 + 1;
		}
		
		pn = pn + 1;
		
		owner.selectedIndex = position - pn;		
		QobuzSearchFragment.loadFavoriteTracks(owner);
	}
}
