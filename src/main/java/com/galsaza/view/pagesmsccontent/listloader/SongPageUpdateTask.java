/*
 * Handles each song page posted by SongListCallback.onPagedSuccess, using the passed sortOrder
 * value as a page limit. While that value is non-zero, the reply holds at most 30 songs, and the
 * running total stays at 30 or fewer, the page is added to songResults. The task then requests the
 * next page and stops. Otherwise it hides the loading dialog, sets songEnd from the page size, and
 * drops songs whose title and artist already appear in songResults. The rest are appended, and the
 * whole list is sorted by channels, descending, and rebound to the adapter as search type 0.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;
import config.RuntimeConfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.MusicSearchAdapter;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles a page of song results on the UI thread.
 * While the collected list is still short, further pages are requested first.
 * Otherwise new songs that are not already listed are appended, the list is
 * sorted in descending order and the adapter is updated.
 */
final class SongPageUpdateTask implements Runnable {
    final SongListCallback parent;
    final int sortOrder;
    final List results;

    SongPageUpdateTask(final SongListCallback parent, final int sortOrder, final List results) {
        this.parent = parent;
        this.sortOrder = sortOrder;
        this.results = results;
    }

    @Override
    public final void run() {
        this.parent.fragment.searching = false;
        this.parent.fragment.sortOrder = sortOrder;
        // Example: with a limit of 3, songPage 1, empty songResults and 12 songs returned, the 12
        // become songResults. Since 1 < 3 and 12 <= 30, songPage becomes 2 and searchSongs runs
        // again with true.
        if (this.parent.fragment.sortOrder != 0 && (this.results == null || this.results.size() <= 30)) {
            if (this.parent.fragment.songResults == null || this.parent.fragment.songResults.size() <= 0) {
                this.parent.fragment.songResults = this.results;
            }
            else if (this.results != null) {
                this.parent.fragment.songResults.addAll(this.results);
            }
            if (this.parent.fragment.songPage < this.parent.fragment.sortOrder && (this.parent.fragment.songResults == null || this.parent.fragment.songResults.size() <= 30)) {
                final SearchFragment fragment = this.parent.fragment;
                ++fragment.songPage;
                this.parent.fragment.searchSongs(this.parent.fragment.keyword, true);
                return;
            }
        }
        // Reached only when no further page is requested, so the loading dialog stays up through
        // the whole accumulation loop.
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
        if (RuntimeConfig.searchRadioTabs) {
            this.parent.fragment.playSortedResults(this.results);
        }
        if (this.results != null && this.results.size() > 0) {
            this.parent.fragment.songEnd = true;
        }
        else {
            this.parent.fragment.moreButton.setBackgroundResource(R.drawable.icon_header_more_pressed);
            this.parent.fragment.moreButton.setEnabled(false);
            this.parent.fragment.songEnd = false;
        }
        final List<AlbumInfo> songResults = this.parent.fragment.songResults;
        final List<AlbumInfo> sortedList = new ArrayList<AlbumInfo>();
        // n is fixed before the loop, so new songs are checked only against songResults as it
        // stood. Two equal songs in the same page are not checked against each other, and both
        // survive.
        final int n = (songResults == null) ? 0 : songResults.size();
        if (this.results != null) {
            for (final AlbumInfo albumInfo : (List<AlbumInfo>)this.results) {
                boolean duplicate = false;
                for (int i = n - 1; i >= 0; --i) {
                    final AlbumInfo albumInfo2 = songResults.get(i);
                    // Example: if songResults holds (A, X), a page with (A, X) and (B, Y) keeps
                    // only (B, Y), which is then tagged with the search source type.
                    if (albumInfo.title.equals(albumInfo2.title) && albumInfo.artist.equals(albumInfo2.artist)) {
                        duplicate = true;
                        break;
                    }
                }
                if (!duplicate) {
                    albumInfo.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH;
                    sortedList.add(albumInfo);
                }
            }
        }
        this.parent.fragment.completeRefresh();
        final DescendingKeyComparator descendingKeyComparator = new DescendingKeyComparator(this);
        List<AlbumInfo> songResults2 = this.parent.fragment.songResults;
        if (songResults2 == null) {
            songResults2 = sortedList;
        }
        else {
            songResults2.addAll(sortedList);
        }
        // Collections.sort is stable, so entries with equal channels keep their merged order, with
        // older songs before new ones.
        Collections.sort(songResults2, descendingKeyComparator);
        this.parent.fragment.moreButton.setBackgroundResource(R.drawable.select_icon_more);
        this.parent.fragment.moreButton.setEnabled(true);
        if (songResults2 == null || songResults2.size() <= 0) {
            this.parent.fragment.emptyHint.setVisibility(View.VISIBLE);
        }
        else {
            this.parent.fragment.emptyHint.setVisibility(View.GONE);
        }
        this.parent.fragment.songResults = songResults2;
        final MusicSearchAdapter listAdapter = this.parent.fragment.getListAdapter();
        if (listAdapter != null) {
            listAdapter.setSearchType(0);
            listAdapter.setItems(this.parent.fragment.songResults);
            listAdapter.notifyDataSetChanged();
            this.parent.fragment.updateMoreButton();
        }
    }
}
