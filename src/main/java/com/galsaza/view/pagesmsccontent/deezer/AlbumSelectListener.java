/*
 * Reacts to the "more" action on a row of DeezerSearchFragment's tracks list, where it is
 * registered on tracksAdapter. It wraps the tapped item as a one-song list, sets which menu
 * entries the fragment shows, loads track info for that row and opens the fragment's options
 * panel.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class AlbumSelectListener implements com.galsaza.deezer.adapter.ItemMoreListener<DeezerItem> {


    @Override
    public final void onMore(int i, List<DeezerItem> list) {
        // A null row ends the call with no menu change.
        DeezerItem deezeritem = list.get(i);
        if (deezeritem != null) {
            List list1 = Arrays.asList(new AlbumInfo[] {
                DeezerSong.fromItem(deezeritem)
            });
            fragment.showSongs(list1, 0);
            // This listener passes true for ids 6 and 7, where the artist, playlist and album-row
            // listeners pass false for ids 2 to 7. It is also the only one of them that calls
            // refreshMenuState before showOptions.
            int ai[] = new int[2];
            ai[0] = 6;
            ai[1] = 7;
            fragment.setMenuItemsShown(true, ai);
            fragment.updateMenuFlags(deezeritem.children);
            fragment.loadTrackInfo(list, i);
            fragment.refreshMenuState();
            fragment.showOptions(fragment.rootView);
        }
    }

    final DeezerSearchFragment fragment;

    AlbumSelectListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
