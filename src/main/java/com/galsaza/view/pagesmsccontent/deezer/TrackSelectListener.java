/*
 * Reacts to the "more" action on a row of DeezerSearchFragment's albums list, where it is
 * registered on albumsAdapter. The tapped item becomes a one-song list and menu flags come from
 * its children. Menu ids 2 to 7 are then passed with false and the options panel opens on the root
 * view.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class TrackSelectListener implements com.galsaza.deezer.adapter.ItemMoreListener<DeezerItem> {

    @Override
    public final void onMore(int i, List<DeezerItem> list) {
        DeezerItem deezeritem = list.get(i);
        if (deezeritem != null) {
            List list1 = Arrays.asList(new AlbumInfo[] {
                DeezerSong.fromItem(deezeritem)
            });
            fragment.showSongs(list1, 0);
            fragment.updateMenuFlags(deezeritem.children);
            // Unlike the artist and playlist versions, this one makes no loadTrackInfo call before
            // showOptions.
            int ai[] = new int[6];
            ai[0] = 2;
            ai[1] = 3;
            ai[2] = 4;
            ai[3] = 5;
            ai[4] = 6;
            ai[5] = 7;
            fragment.setMenuItemsShown(false, ai);
            fragment.showOptions(fragment.rootView);
        }
    }

    final DeezerSearchFragment fragment;

    TrackSelectListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
