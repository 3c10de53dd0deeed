/*
 * Switches the singer page between its song tab and album tab when a button in songInfoGroup is
 * checked. Each switch first ends any running pull-to-refresh, sets the list's pull mode, records
 * currentTab and posts a PlayStateUpdater. It then shows the cached list through showPage, or
 * starts a load when the cache is null or empty. The album tab always disables pulling.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pulltorefresh.library.view.p;

final class FirstTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SingerSongsFragment fragment;

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        if (checkedId == this.fragment.songRadio.getId()) {
            boolean isRefreshing = this.fragment.listView.isRefreshing();
            if (isRefreshing) {
                this.fragment.listView.onRefreshComplete();
            }
            // Paging stays on only while loadedCount differs from totalCount. For example,
            // totalCount 120 with loadedCount 50 keeps PULL_FROM_END, while 120 and 120 disables
            // it.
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
        // The child at index currentTab is re-checked so the buttons match the tab, which needs
        // the song button at index 0 and the album button at index 1. An unmatched checkedId
        // leaves currentTab unchanged and re-checks the previous button.
        RadioButton radioButton = (RadioButton) this.fragment.songInfoGroup
                .getChildAt(this.fragment.currentTab);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    FirstTabCheckedListener(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }
}
