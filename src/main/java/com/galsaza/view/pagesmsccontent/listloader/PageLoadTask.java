package com.galsaza.view.pagesmsccontent.listloader;

/**
 * Posted when the user asks for more results.
 * Increments the page counter for the currently active search tab when more
 * results are expected and requests the next page (songs, albums, or lists).
 */
final class PageLoadTask implements Runnable {
    final PullRefreshListener listener;

    PageLoadTask(final PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Tabs are 0 songs, 1 albums and 2 lists; any other value requests nothing.
        if (0 == listener.fragment.currentTab) {
            // The page advances only after a non-empty page has set the end flag; otherwise the
            // same page is requested again.
            if (listener.fragment.songEnd) {
                listener.fragment.songPage++;
            }
            listener.fragment.searchSongs(listener.fragment.keyword, false);
        }
        else if (1 == listener.fragment.currentTab) {
            if (listener.fragment.albumEnd) {
                listener.fragment.albumPage++;
            }
            listener.fragment.searchAlbums(listener.fragment.keyword);
        }
        else if (2 == listener.fragment.currentTab) {
            if (listener.fragment.listEnd) {
                listener.fragment.listPage++;
            }
            listener.fragment.searchLists(listener.fragment.keyword);
        }
    }
}
