/*
 * Opens the options menu for a track row, and handles rows without playable tracks differently.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class TrackListMoreListener
    implements ItemMoreListener<DeezerItem>
{
    final DeezerTrackListFragment owner;

    TrackListMoreListener(DeezerTrackListFragment deezertracklistfragment)
    {
        owner = deezertracklistfragment;
    }

    @Override
    public final void onMore(int i, List<DeezerItem> list)
    {
        // A null list or entry does nothing; otherwise the entry becomes a one-song list shown at
        // index 0, and its children go to updateMenuFlags.
        if (list != null && list.get(i) != null)
        {
            DeezerItem deezeritem = list.get(i);
            List songs = Arrays.asList(new AlbumInfo[] {
                DeezerSong.fromItem(deezeritem)
            });
            owner.showSongs(songs, 0);
            owner.setMenuItemsShown(true, new int[] {
                6, 7
            });
            owner.updateMenuFlags(deezeritem.children);
            owner.loadTrackInfo(list, i);
            // A row with no tracks also calls setMenuItemsShown(true, 5) and setMenuEnabled(false)
            // instead of refreshMenuState, in line with TrackClickListener, which refuses to play
            // such rows.
            if (deezeritem.tracks == null)
            {
                owner.setMenuItemsShown(true, new int[] {
                    5
                });
                owner.setMenuEnabled(false);
            } else
            {
                owner.refreshMenuState();
            }
            owner.showOptions(owner.contentView);
        }
    }
}
