/*
 * Switches the list between the song tab (currentTab 0) and the album tab (currentTab 1) when a
 * button in songTabGroup is checked. Either branch finishes a running refresh, sets the pull mode
 * and posts a PlayStateUpdater, with true for songs and false for albums. It then reuses the
 * cached list through showPage, or calls the matching load method when the cache is null or empty.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pulltorefresh.library.view.p;

final class SecondTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SingerSongsFragment fragment;

    SecondTabCheckedListener(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        if (checkedId == this.fragment.songRadio.getId()) {
            boolean isRefreshing = this.fragment.listView.isRefreshing();
            if (isRefreshing) {
                this.fragment.listView.onRefreshComplete();
            }
            // Pulling for more songs stays enabled while loadedCount differs from totalCount. With
            // 30 of 30 loaded, the list is set to DISABLED.
            if (this.fragment.totalCount != this.fragment.loadedCount) {
                this.fragment.listView.setMode(p.PULL_FROM_END);
            } else {
                this.fragment.listView.setMode(p.DISABLED);
            }
            this.fragment.currentTab = 0;
            this.fragment.handler.post(new PlayStateUpdater(this.fragment,
                    true));
            if (this.fragment.songs != null && this.fragment.songs.size() > 0) {
                this.fragment.showPage(
                        this.fragment.currentTab, this.fragment.songs);
            } else {
                this.fragment.loadSongs();
            }
        } else if (checkedId == this.fragment.albumRadio.getId()) {
            boolean isRefreshing = this.fragment.listView.isRefreshing();
            if (isRefreshing) {
                this.fragment.listView.onRefreshComplete();
            }
            p mode = p.DISABLED;
            this.fragment.listView.setMode(mode);
            this.fragment.currentTab = 1;
            this.fragment.handler.post(new PlayStateUpdater(this.fragment,
                    false));
            if (this.fragment.albums != null && this.fragment.albums.size() > 0) {
                this.fragment.showPage(
                        this.fragment.currentTab, this.fragment.albums);
            } else {
                this.fragment.loadAlbums();
            }
        }
        // Re-checking the button at index currentTab keeps songTabGroup in step with the tab. An
        // unmatched checkedId leaves currentTab as it was and re-checks the old button.
        RadioButton radioButton = (RadioButton) this.fragment.songTabGroup
                .getChildAt(this.fragment.currentTab);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }
}
