/*
 * Switches GenreAlbumFragment between its three tabs when a radio button is checked. Each tab sets
 * tabIndex, then either shows the list it already has or, if that list is empty, calls loadData,
 * whose callback fills all three lists and shows the current tab. The indicator is redrawn at the
 * end for whichever tab is then selected.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.widget.RadioGroup;

import com.galsaza.adapter4.XmlyTrackPagedAdapter;

final class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final GenreAlbumFragment fragment;

    TabCheckedChangeListener(GenreAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        // Clears the scrolling flag that GenreScrollListener sets, before the new list is bound.
        fragment.adapter.setScrolling(false);

        // Tab 0 shows songs in arrival order.
        if (checkId == fragment.songRadio.getId()) {
            fragment.tabIndex = 0;
            // The sorted lists are rebuilt from songs after each page, so an empty tab here means
            // no album has arrived yet.
            if (fragment.songs != null && fragment.songs.size() > 0) {
                XmlyTrackPagedAdapter pagedAdapter = fragment.adapter;
                if (pagedAdapter == null) {
                    fragment.setEmptyState(true);
                } else {
                    // Inside the outer size check this condition holds, so the empty state is
                    // switched off.
                    if (fragment.songs != null && (fragment.songs == null || fragment.songs.size() > 0)) {
                        fragment.setEmptyState(false);
                    } else {
                        fragment.setEmptyState(true);
                    }
                    // The placeholder resource follows tabIndex, the same value
                    // GenreScrollListener reads when it loads covers.
                    pagedAdapter.setPlaceholderResId(fragment.tabIndex);
                    pagedAdapter.setItems(fragment.songs);
                    pagedAdapter.notifyDataSetChanged();
                }
            } else {
                // If a request is already pending, loadData does nothing; the pending callback
                // still shows this tab, as it reads tabIndex when it arrives.
                fragment.loadData();
            }
        } else if (checkId == fragment.albumRadio.getId()) {
            // Tab 1 shows sortedByName, in descending updatedAt order; the steps match tab 0.
            fragment.tabIndex = 1;
            if (fragment.sortedByName != null && fragment.sortedByName.size() > 0) {
                XmlyTrackPagedAdapter pagedAdapter = fragment.adapter;
                if (pagedAdapter == null) {
                    fragment.setEmptyState(true);
                } else {
                    if (fragment.sortedByName != null && (fragment.sortedByName == null || fragment.sortedByName.size() > 0)) {
                        fragment.setEmptyState(false);
                    } else {
                        fragment.setEmptyState(true);
                    }
                    pagedAdapter.setPlaceholderResId(fragment.tabIndex);
                    pagedAdapter.setItems(fragment.sortedByName);
                    pagedAdapter.notifyDataSetChanged();
                }
            } else {
                fragment.loadData();
            }
        } else if (checkId == fragment.playlistRadio.getId()) {
            // Tab 2 shows sortedByFavorites, highest favoriteCount first; the steps match tab 0.
            fragment.tabIndex = 2;
            if (fragment.sortedByFavorites != null && fragment.sortedByFavorites.size() > 0) {
                XmlyTrackPagedAdapter pagedAdapter = fragment.adapter;
                if (pagedAdapter == null) {
                    fragment.setEmptyState(true);
                } else {
                    if (fragment.sortedByFavorites != null && (fragment.sortedByFavorites == null || fragment.sortedByFavorites.size() > 0)) {
                        fragment.setEmptyState(false);
                    } else {
                        fragment.setEmptyState(true);
                    }
                    pagedAdapter.setPlaceholderResId(fragment.tabIndex);
                    pagedAdapter.setItems(fragment.sortedByFavorites);
                    pagedAdapter.notifyDataSetChanged();
                }
            } else {
                fragment.loadData();
            }
        }
        // Runs on every check change; an id matching no tab keeps the old tabIndex and redraws its
        // indicator.
        fragment.updateTabSelector(fragment.tabIndex);
    }
}
