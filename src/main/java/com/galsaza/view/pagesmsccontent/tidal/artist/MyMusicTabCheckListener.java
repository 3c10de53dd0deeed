/*
 * Switches the favorites fragment between its four tabs when the radio group selection changes.
 * Each branch records tabIndex and has the owner rebuild its container for that tab. It then shows
 * the list already cached on the owner or, if none, asks the owner to fetch it. The selected tab's
 * background is refreshed last.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.widget.RadioGroup;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class MyMusicTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TidalMyMusicFragment owner;

    MyMusicTabCheckListener(TidalMyMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == this.owner.tabOneButton.getId()) {
            this.owner.tabIndex = 0;
            this.owner.setupTabContent();
            // Refetches whenever playlistItems is empty, even if userPlaylistItems still holds
            // entries.
            if (this.owner.playlistItems == null || this.owner.playlistItems.size() <= 0) {
                this.owner.requestCategory("playlists");
            } else {
                // The user's own playlists are shown ahead of the others in one merged list;
                // either source may be null.
                List<TidalMediaItem> list = new ArrayList<>();
                if (this.owner.userPlaylistItems != null) {
                    list.addAll(this.owner.userPlaylistItems);
                }
                if (this.owner.playlistItems != null) {
                    list.addAll(this.owner.playlistItems);
                }
                this.owner.showList(list);
            }
        } else if (checkedId == this.owner.tabTwoButton.getId()) {
            this.owner.tabIndex = 1;
            this.owner.setupTabContent();
            if (this.owner.artistItems == null || this.owner.artistItems.size() <= 0) {
                this.owner.requestTracks("artists", "320x214");
            } else {
                this.owner.showList(this.owner.artistItems);
            }
        } else if (checkedId == this.owner.tabThreeButton.getId()) {
            this.owner.tabIndex = 2;
            this.owner.setupTabContent();
            // Albums are fetched on every visit; albumItems is not consulted as a cache here.
            this.owner.requestTracks("albums", "160x160");
        } else if (checkedId == this.owner.tabFourButton.getId()) {
            this.owner.tabIndex = 3;
            this.owner.setupTabContent();
            if (this.owner.trackItems == null || this.owner.trackItems.size() <= 0) {
                this.owner.requestTracks("tracks", "320x320");
            } else {
                // setupTabContent has just recreated the header ImageView, so the first track's
                // art is loaded into it again before the list is shown.
                String url = this.owner.trackItems.get(0).albumArtUri;
                this.owner.loadHeaderImage(url);
                this.owner.showList(this.owner.trackItems);
            }
        }
        // Runs for any checkedId; an id matching no tab leaves tabIndex unchanged and
        // re-highlights the current tab.
        this.owner.updateTabBackground(this.owner.tabIndex);
    }
}
