/*
 * Opens the options menu for a row of the search result list. The tapped item is wrapped by
 * DeezerSong.fromItem into a one-entry AlbumInfo list and passed to showSongs at index 0. Its
 * children go to updateMenuFlags, and showOptions opens the dialog over contentView. The id is
 * lowercased and checked for "artist", "track", "album" and "playlist" in that order; other ids do
 * nothing.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class ResultItemMoreListener
    implements ItemMoreListener<DeezerItem>
{
    final DeezerSearchResultFragment owner;

    ResultItemMoreListener(DeezerSearchResultFragment deezersearchresultfragment)
    {
        owner = deezersearchresultfragment;
    }

    @Override
    public final void onMore(int i, List<DeezerItem> list)
    {
        DeezerItem deezeritem = list.get(i);
        if (deezeritem != null)
        {
            // Artist, album and playlist rows call setMenuItemsShown(false, 2 to 7); only the
            // track branch uses setMenuItemsShown(true, 6, 7) and refreshMenuState.
            if (deezeritem.id.toLowerCase().contains("artist"))
            {
                // selected is the same entry as deezeritem, read from list again.
                DeezerItem selected = list.get(i);
                if (selected != null)
                {
                    List list1 = Arrays.asList(new AlbumInfo[] {
                        DeezerSong.fromItem(selected)
                    });
                    owner.showSongs(list1, 0);
                    owner.updateMenuFlags(selected.children);
                    owner.setMenuItemsShown(false, new int[] {
                        2, 3, 4, 5, 6, 7
                    });
                    owner.loadTrackInfo(list, i);
                    owner.showOptions(owner.contentView);
                }
            } else
            if (deezeritem.id.toLowerCase().contains("track"))
            {
                // For tracks, setMenuItemsShown runs before updateMenuFlags, the reverse of the
                // other branches, and refreshMenuState follows loadTrackInfo.
                DeezerItem selected = list.get(i);
                if (selected != null)
                {
                    List list2 = Arrays.asList(new AlbumInfo[] {
                        DeezerSong.fromItem(selected)
                    });
                    owner.showSongs(list2, 0);
                    owner.setMenuItemsShown(true, new int[] {
                        6, 7
                    });
                    owner.updateMenuFlags(selected.children);
                    owner.loadTrackInfo(list, i);
                    owner.refreshMenuState();
                    owner.showOptions(owner.contentView);
                }
            } else
            if (deezeritem.id.toLowerCase().contains("album"))
            {
                // The album branch is the only one that does not call loadTrackInfo.
                DeezerItem selected = list.get(i);
                if (selected != null)
                {
                    List list3 = Arrays.asList(new AlbumInfo[] {
                        DeezerSong.fromItem(selected)
                    });
                    owner.showSongs(list3, 0);
                    owner.updateMenuFlags(selected.children);
                    owner.setMenuItemsShown(false, new int[] {
                        2, 3, 4, 5, 6, 7
                    });
                    owner.showOptions(owner.contentView);
                }
            } else
            if (deezeritem.id.toLowerCase().contains("playlist"))
            {
                DeezerItem selected = list.get(i);
                if (selected != null)
                {
                    List list4 = Arrays.asList(new AlbumInfo[] {
                        DeezerSong.fromItem(selected)
                    });
                    owner.showSongs(list4, 0);
                    owner.updateMenuFlags(selected.children);
                    owner.setMenuItemsShown(false, new int[] {
                        2, 3, 4, 5, 6, 7
                    });
                    owner.loadTrackInfo(list, i);
                    owner.showOptions(owner.contentView);
                }
            }
        }
    }
}
