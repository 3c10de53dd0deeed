/*
 * Opens the options menu for one track of a DeezerAlbumFragment. It converts the item to an
 * AlbumInfo with the album's large image, selects it as the menu's song, and sets menu flags from
 * the item's children. It then loads the track info and shows the options over rootView.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class DeezerTrackSelectListener implements ItemMoreListener<DeezerItem> {
    final DeezerAlbumFragment owner;

    @Override
    public final void onMore(int position, List<DeezerItem> items) {
        // Only a null list or a null entry is checked, so position must be inside the list.
        if (items == null || items.get(position) == null) {
            return;
        }
        DeezerItem t = items.get(position);
        AlbumInfo info = DeezerSong.fromItem(t);
        info.albumArtUri = DeezerItem.pickLargeImage(owner.album.images);
        // The menu works on a list, here with one song.
        List<AlbumInfo> list = Arrays.asList(info);
        DeezerAlbumFragment.selectMenuSongs(owner, list);
        owner.setMenuItemsShown(true, 6);
        owner.updateMenuFlags(t.children);
        owner.loadTrackInfo(items, position);
        // With null tracks, menu item 5 is shown and the menu is disabled; otherwise the menu
        // state is recomputed.
        if (t.tracks == null) {
            owner.setMenuItemsShown(true, 5);
            owner.setMenuEnabled(false);
        } else {
            owner.refreshMenuState();
        }
        owner.showOptions(owner.rootView);
    }

    DeezerTrackSelectListener(final DeezerAlbumFragment deezerAlbumFragment) {
        owner = deezerAlbumFragment;
    }
}
