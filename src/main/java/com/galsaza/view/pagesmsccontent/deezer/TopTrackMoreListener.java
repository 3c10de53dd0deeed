/*
 * Handles the more button on a top-track row. It selects that track as a single song, configures
 * which menu entries show and whether they are enabled, loads the track's info from the list, and
 * then opens the options menu on the content view. The order matters because showOptions comes
 * last, after every flag is set.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class TopTrackMoreListener
    implements ItemMoreListener
{

    @Override
    public final void onMore(int i, List list)
    {
        // The index must be inside the list, since get(i) is called before any bounds check.
        if(list != null && list.get(i) != null)
        {
            DeezerItem deezeritem = (DeezerItem)list.get(i);
            List list1 = Arrays.asList(new AlbumInfo[] {
                DeezerSong.fromItem(deezeritem)
            });
            fragment.showSongs(list1, 0);
            fragment.setMenuItemsShown(true, new int[] {
                6, 7
            });
            fragment.updateMenuFlags(deezeritem.children);
            fragment.loadTrackInfo(list, i);
            // A track without tracks also shows entry 5 and disables the menu. Otherwise the menu
            // state is refreshed from the flags set above.
            if(deezeritem.tracks == null)
            {
                fragment.setMenuItemsShown(true, new int[] {
                    5
                });
                fragment.setMenuEnabled(false);
            } else
            {
                fragment.refreshMenuState();
            }
            fragment.showOptions(fragment.contentView);
        }
    }

    final ArtistDetailFragment fragment;

    TopTrackMoreListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
