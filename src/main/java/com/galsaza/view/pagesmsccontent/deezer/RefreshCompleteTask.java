/*
 * Ends the owner grid's pull-to-refresh state; it is posted to the owner's handler after page
 * loads.
 */
package com.galsaza.view.pagesmsccontent.deezer;

// 结束 gridView 的刷新状态
final class RefreshCompleteTask implements Runnable {
		final DeezerArtistListFragment owner;
		 RefreshCompleteTask(DeezerArtistListFragment owner) {
			this.owner = owner;
		}

	@Override
			public final void run() {
				owner.gridView.onRefreshComplete();
			}
	}
