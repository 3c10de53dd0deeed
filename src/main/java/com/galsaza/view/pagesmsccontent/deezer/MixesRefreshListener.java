/*
 * Handles a pull at the end of the mixes list by requesting the next page of the current mix.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.ListView;

import com.pulltorefresh.library.view.t;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.view.alarm.util.StringUtils;

final class MixesRefreshListener implements t<ListView> {
	final DeezerMyMixesFragment fragment;
	
	MixesRefreshListener(DeezerMyMixesFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		// 加载更多
		if (fragment.currentMix == null || fragment.currentMix.page == null || fragment.currentMix.page.next == null 
				|| StringUtils.isEmpty(fragment.currentMix.page.next.url)) {
			// When the current page has no next link there is nothing to load, so only the refresh
			// indicator is ended.
			fragment.handler9.post(new MixesRefreshCompleteRunnable(fragment));
		} else {
			if (fragment.loadCallback == null) {
				fragment.loadCallback = new MixesLoadCallback(fragment);
			}
			
			// The next URL becomes mixId so that MixesLoadCallback retries repeat this page
			// request, and isMore set to true makes showMixes append the page.
			fragment.mixId = fragment.currentMix.page.next.url;
			DeezerClient.requestItemAsync(fragment.mixId, true, fragment.loadCallback);
		}
	}
}
