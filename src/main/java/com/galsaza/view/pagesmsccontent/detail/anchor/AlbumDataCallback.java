/*
 * Receives the result of an album page request made by GenreAlbumFragment.loadData and updates the
 * fragment's lists, flags and adapter. onAlbums appends the page to songs and rebuilds the two
 * sorted copies from it, while onError keeps the lists as they are. Both paths clear the loading
 * flag that loadData sets, end the load-more gesture, pick the list matching tabIndex, hand it to
 * the adapter and then schedule the loading view to hide.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.adapter4.XmlyTrackPagedAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 节目专辑信息数据回调
 */
final class AlbumDataCallback implements AlbumListener {
    final GenreAlbumFragment fragment;

    AlbumDataCallback(GenreAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable error) {
        fragment.loading = false;
        this.fragment.finishLoadMore();
        try {
            XmlyTrackPagedAdapter adapter = fragment.adapter;
            if (adapter == null) {
                return;
            }
            List<Album> albumList = null;
            // Tab 0 shows songs in arrival order, tab 1 sortedByName and tab 2 sortedByFavorites;
            // any other tabIndex leaves the list null.
            if (fragment.tabIndex == 0) {
                albumList = fragment.songs;
            } else if (fragment.tabIndex == 1) {
                albumList = fragment.sortedByName;
            } else if (fragment.tabIndex == 2) {
                albumList = fragment.sortedByFavorites;
            }
            // When the chosen list is null or empty, setLoading(true) is called before the adapter
            // is updated.
            if (albumList == null || albumList.size() <= 0) {
                fragment.setLoading(true);
            }
            if (adapter != null) {
                adapter.setPlaceholderResId(fragment.tabIndex);
                adapter.setItems(albumList);
                adapter.notifyDataSetChanged();
            }
        } finally {
            // Runs even when the adapter is null and the method returns early.
            fragment.hideLoadingDelayed();
        }
    }

    @Override
    public final void onAlbums(List<Album> albums) {
        fragment.loading = false;
        fragment.finishLoadMore();
        // hasMore depends only on whether this page was non-empty, so a null or empty page stops
        // GenreRefreshListener from requesting further pages.
        if (albums == null || albums.size() == 0) {
            fragment.hasMore = false;
        } else {
            fragment.hasMore = true;
        }

        if (albums != null && albums.size() > 0) {
            // Pages accumulate: after two pages of 20 albums songs holds 40, and both sorted lists
            // are rebuilt from all 40.
            fragment.songs.addAll(albums);
            List<Album> songs = fragment.songs;
            List<Album> sortedByName = new ArrayList<>();
            sortedByName.addAll(songs);
            // NameComparator puts albums in descending updatedAt order.
            Collections.sort(sortedByName, new NameComparator(fragment));
            if (fragment.sortedByName == null) {
                fragment.sortedByName = new ArrayList<>();
            }
            // The field's list is cleared and refilled rather than replaced, so once created it
            // stays the same object.
            fragment.sortedByName.clear();
            fragment.sortedByName.addAll(sortedByName);
            List<Album> songList = fragment.songs;
            List<Album> sortedByFavor = new ArrayList<>();
            sortedByFavor.addAll(songList);
            // Descending favoriteCount; Collections.sort is stable, so albums with equal counts
            // keep their order from songs.
            Collections.sort(sortedByFavor, new FavoriteCountComparator(fragment));
            if (fragment.sortedByFavorites == null) {
                fragment.sortedByFavorites = new ArrayList<>();
            }
            fragment.sortedByFavorites.clear();
            fragment.sortedByFavorites.addAll(sortedByFavor);
        }

        List<Album> albumList = null;
        XmlyTrackPagedAdapter adapter = fragment.adapter;
        if (fragment.tabIndex == 0) {
            albumList = fragment.songs;
        } else if (fragment.tabIndex == 1) {
            albumList = fragment.sortedByName;
        } else if (fragment.tabIndex == 2) {
            albumList = fragment.sortedByFavorites;
        }
        // A missing or empty list for the current tab switches the empty state on; nothing here
        // switches it off.
        if (albumList == null || (albumList != null && albumList.size() <= 0)) {
            fragment.setEmptyState(true);
        }
        if (adapter != null) {
            adapter.setPlaceholderResId(fragment.tabIndex);
            adapter.setItems(albumList);
            adapter.notifyDataSetChanged();
        }
        fragment.hideLoadingDelayed();
    }

}
