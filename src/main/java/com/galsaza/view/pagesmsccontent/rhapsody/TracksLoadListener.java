/*
 * Opens the options menu for one track when the adapter reports a loaded page. It turns the whole
 * page into media items, passes them with the selected index i to showSongs, sets which menu
 * entries show, loads the selected track's state, and then shows the menu.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;

import java.util.ArrayList;
import java.util.List;

final class TracksLoadListener
    implements PageLoadListener
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void onPageLoaded(int i, List<Track> list)
    {
        // An empty or null page does nothing; otherwise i must be a valid index into the list.
        if(list == null || list.size() == 0)
            return;
        ArrayList arraylist = new ArrayList();
        for(Track track : list)
            arraylist.add(RhapsodyMediaItem.fromTrack(track));
        fragment.showSongs(arraylist, i);
        // Entries 0 and 1 are hidden and entry 2 shown for every track; entry 3 shows only when
        // the playlist is editable. Each write is guarded by isActive.
        RhapsodyPlaylistFragment rhapsodyplaylistfragment = fragment;
        if(rhapsodyplaylistfragment.isActive())
            rhapsodyplaylistfragment.optionItems.get(0).visible = false;
        RhapsodyPlaylistFragment rhapsodyplaylistfragment1 = fragment;
        if(rhapsodyplaylistfragment1.isActive())
            rhapsodyplaylistfragment1.optionItems.get(1).visible = false;
        RhapsodyPlaylistFragment rhapsodyplaylistfragment2 = fragment;
        if(rhapsodyplaylistfragment2.isActive())
            rhapsodyplaylistfragment2.optionItems.get(2).visible = true;
        RhapsodyPlaylistFragment rhapsodyplaylistfragment3 = fragment;
        boolean flag = fragment.editable;
        if(rhapsodyplaylistfragment3.isActive())
            rhapsodyplaylistfragment3.optionItems.get(3).visible = flag;
        // The selected track sets the favorite, queue and info state before
        // updateSonglistMenuState recomputes the menu.
        fragment.updateTrackFavoriteState(list.get(i));
        fragment.loadTracks(list.get(i));
        fragment.updateTrackQueueState(list.get(i));
        fragment.loadTrackInfo(list.get(i));
        fragment.updateSonglistMenuState();
        RhapsodyPlaylistFragment rhapsodyplaylistfragment4 = fragment;
        // Entries 9 and 10 are made visible after that menu update, so the update cannot leave
        // them hidden.
        if(rhapsodyplaylistfragment4.isActive())
            rhapsodyplaylistfragment4.optionItems.get(9).visible = true;
        RhapsodyPlaylistFragment rhapsodyplaylistfragment5 = fragment;
        if(rhapsodyplaylistfragment5.isActive())
            rhapsodyplaylistfragment5.optionItems.get(10).visible = true;
        fragment.showOptions(fragment.contentView);
    }

    TracksLoadListener(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}
