/*
 * Receives a TuneIn station loaded by TuneBrowser.loadItem for a search result and either hands it
 * to the alarm picker or starts playback. It tags the song as TuneIn and wraps it in a one-item
 * list plus a radio SourceItemBase whose searchUrl is the browse item's url.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;

import java.util.ArrayList;
import java.util.List;

final class TuneInSearchCallback implements com.galsaza.action.tunein.SongCallback {
    final TuneInSearchFragment fragment;
    final com.galsaza.action.tunein.browse.BrowseItem item;

    TuneInSearchCallback(TuneInSearchFragment fragment, com.galsaza.action.tunein.browse.BrowseItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSongLoaded(String error, AlbumInfo song) {
        List<AlbumInfo> songs = new ArrayList<AlbumInfo>();
        song.sourceType = "TuneIn";
        // A blank artist, including one made only of spaces, is replaced by "TuneIn", and creator
        // is set to match it.
        if (song.artist.trim().length() == 0) {
            song.artist = "TuneIn";
            song.creator = song.artist;
        }

        songs.add(song);

        org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        sourceItem.name = song.title;
        sourceItem.source = "TuneIn";
        sourceItem.searchUrl = item.url;
        sourceItem.radio = true;

        // In alarm mode the station goes to selectForAlarm, which finishes the activity. Otherwise
        // the queue starts at index 0, the player panel expands and the fragment navigates back.
        if (fragment.fromAlarm) {
            TuneInSearchFragment.selectForAlarm(fragment, sourceItem, songs);
        } else {
            QueueUtils.playQueueFrom(sourceItem, songs, 0);

            TuneInSearchFragment.expandPlayer(fragment);

            fragment.goBack();
        }
    }
}
