/*
 * Loads more results for QingtingSearchFragment's current tab. Tab 0 uses the keyword request and
 * tabs 1, 2 and 3 use the category, album and program searches, each with its own counter and
 * has-data flag.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;

final class PullUpLoadListener implements com.pulltorefresh.library.view.s<ListView> {
	final QingtingSearchFragment page;
	
	PullUpLoadListener(QingtingSearchFragment fragment) {
		this.page = fragment;
	}
	
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		QingtingSearchFragment search = page;
		if (search.currentTab != 0) {
			if (1 == search.currentTab) {
				if (search.hasDataB) {
					// A counter moves by 50 only when its tab's last load returned data, for
					// example 0, 50, 100; otherwise the same value is requested again. A tab
					// outside 0 to 3 loads nothing.
					search.categoryPage = 50 + search.categoryPage;
				}
				search.searchCategory(search.keyword);
			} else if (2 == search.currentTab) {
				if (search.hasDataC) {
					search.albumPage = 50 + search.albumPage;
				}
				search.searchAlbum(search.keyword);
			} else if (3 == search.currentTab) {
				if (search.hasDataD) {
					search.programPage = 50 + search.programPage;
				}
				search.searchProgram(search.keyword);
			}
		} else {
			if (search.hasDataA) {
				search.keywordPage = 50 + search.keywordPage;
			}
			search.requestKeywordSearch(search.keyword);
		}
	}
}
