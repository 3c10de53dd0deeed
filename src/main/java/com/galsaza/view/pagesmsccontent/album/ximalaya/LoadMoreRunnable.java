/*
 * Loads more results for the current search type when a pull-up is posted. For type 0 albums, 1
 * zhubos and 2 tracks, it advances that type's page index only when the matching hasMore flag is
 * set, then repeats the search with the fragment's current keyword. When hasMore is false, the
 * same page is requested again.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

final class LoadMoreRunnable implements Runnable {
    final PullRefreshListener owner;

    @Override
    public void run() {
        if (owner.owner.searchType == 0) {
            if (owner.owner.albumHasMore) {
                owner.owner.albumPageIndex++;
            }
            owner.owner.searchAlbums(owner.owner.keyword);
        } else {
            if (1 == owner.owner.searchType) {
                if (owner.owner.zhuboHasMore) {
                    owner.owner.zhuboPageIndex++;
                }
                owner.owner.searchZhubos(owner.owner.keyword);
            } else {
                if (2 == owner.owner.searchType) {
                    if (owner.owner.trackHasMore) {
                        owner.owner.trackPageIndex++;
                    }
                    owner.owner.searchTracks(owner.owner.keyword);
                }
            }
        }
    }

    LoadMoreRunnable(PullRefreshListener listener) {
        owner = listener;
    }
}
