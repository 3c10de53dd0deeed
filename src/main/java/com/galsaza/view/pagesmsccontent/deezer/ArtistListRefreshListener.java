/*
 * Pulling from the grid's end loads the next artist page when the current page names a next URL.
 * Otherwise it only ends the refresh animation, posted through the owner's handler.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.GridView;

import com.pulltorefresh.library.view.PullToRefreshListener;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.view.alarm.util.StringUtils;

// 上拉时加载下一页, 没有下一页时结束刷新
final class ArtistListRefreshListener implements PullToRefreshListener<GridView> {
	final DeezerArtistListFragment owner;
	
	ArtistListRefreshListener(DeezerArtistListFragment f) {
		this.owner = f;
	}

	@Override
				public final void onRefresh() {
					if (owner.artist != null && owner.artist.page != null && owner.artist.page.next != null
							&& !StringUtils.isEmpty(owner.artist.page.next.url)) {
						if (owner.loadCallback == null) {
							owner.loadCallback = new ArtistPageLoadCallback(owner);
						}
						// Keeping the URL in artistId lets ArtistPageLoadCallback re-send this
						// same page request after a failure.
						owner.artistId = owner.artist.page.next.url;
						DeezerClient.requestItemAsync(owner.artistId, true, owner.loadCallback);
					} else {
						owner.handler.post(new RefreshCompleteTask(owner));
					}
				}
}
