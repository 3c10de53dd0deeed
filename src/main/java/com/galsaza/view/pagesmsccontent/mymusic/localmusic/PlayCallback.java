/*
 * Turns a click callback from the artist song list into a play-queue request whose source is
 * labelled as phone music.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;
import com.galsaza.musicfolder.OnFolderMoreButtonClickListener;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

/**
 * A row tap starts playback of the whole list from index i, then expands the bottom
 * player panel.
 */
final class PlayCallback implements OnFolderMoreButtonClickListener {
    final ArtistSongsFragment first;

    PlayCallback(ArtistSongsFragment fragment) {
        this.first = fragment;
    }

    @Override
    public final void onMoreClick(int i, List<AlbumInfo> list) {
        ArtistSongsFragment fragment = this.first;
        // The descriptor names phone music as both name and source, with an empty search URL and
        // radio off.
        org.teleal.cling.support.c.a.b.d.SourceItemBase nfo = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        nfo.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        nfo.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        nfo.searchUrl = "";
        nfo.radio = false;
        // The full list and the start index go in together, with no extra arguments.
        QueueUtils.playQueueFrom(nfo, list, i, new Object[0]);
        // The host activity must be a MusicContentPagersActivity, or this cast throws
        // ClassCastException.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fragment.getActivity(), true);
    }
}
