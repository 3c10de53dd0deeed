/*
 * Handles tab switches in TfCardMusicFragment's radio group. It ends any pull in progress and sets
 * the list's pull mode from the chosen tab's page counters. It then records the tab in currentTab
 * and shows that tab's cached rows, or loads them when none are cached.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.widget.RadioGroup;

import com.pulltorefresh.library.view.Mode;

final class RadioCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    final TfCardMusicFragment fragment;

    RadioCheckChangeListener(TfCardMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // A pull started on the old tab is closed first, so its refresh indicator does not stay on
        // the new tab.
        if (this.fragment.listView.isRefreshing()) {
            this.fragment.listView.onRefreshComplete();
        }
        if (id == this.fragment.songRadio.getId()) {
            // With songPage 3 of songPageCount 3, or a count of 0, there is nothing left to fetch
            // and pulling is disabled; with songPage 1 of 3 pulling from the end stays on.
            if (this.fragment.songPage == this.fragment.songPageCount || this.fragment.songPageCount == 0) {
                this.fragment.listView.setMode(Mode.DISABLED);
            } else {
                this.fragment.listView.setMode(Mode.PULL_FROM_END);
            }
            // currentTab is set before loading or showing because showList receives it as the
            // adapter mode and PullRefreshListener reads it on the next pull.
            this.fragment.currentTab = 0;
            if (this.fragment.songs == null || this.fragment.songs.size() <= 0) {
                TfCardMusicFragment.loadSongs(this.fragment);
            } else {
                // Cached rows are reused, so switching back to a tab does not query the device
                // again; an empty list triggers a fresh load.
                TfCardMusicFragment.showList(this.fragment, this.fragment.currentTab, this.fragment.songs);
            }
        } else if (id == this.fragment.albumRadio.getId()) {
            if (this.fragment.albumPage == this.fragment.albumPageCount || this.fragment.albumPageCount == 0) {
                this.fragment.listView.setMode(Mode.DISABLED);
            } else {
                this.fragment.listView.setMode(Mode.PULL_FROM_END);
            }
            this.fragment.currentTab = 1;
            if (this.fragment.albums == null || this.fragment.albums.size() <= 0) {
                TfCardMusicFragment.loadAlbums(this.fragment);
            } else {
                TfCardMusicFragment.showList(this.fragment, this.fragment.currentTab, this.fragment.albums);
            }
        } else if (id == this.fragment.songListRadio.getId()) {
            if (this.fragment.songListPage == this.fragment.songListPageCount || this.fragment.songListPageCount == 0) {
                this.fragment.listView.setMode(Mode.DISABLED);
            } else {
                this.fragment.listView.setMode(Mode.PULL_FROM_END);
            }
            // Index 2 is the song-list radio, whose rows come from loadArtists.
            this.fragment.currentTab = 2;
            if (this.fragment.songLists == null || this.fragment.songLists.size() <= 0) {
                TfCardMusicFragment.loadArtists(this.fragment);
            } else {
                TfCardMusicFragment.showList(this.fragment, this.fragment.currentTab, this.fragment.songLists);
            }
        }
    }
}
