/*
 * Opens whatever the user taps in the search result list. The tapped item's id is lowercased and
 * checked for "artist", "track", "album" and "playlist" in that order, so an id containing several
 * of these takes the first; an id with none is ignored. Artists, albums and playlists push a new
 * detail fragment, and a track starts queued playback from the result's pages.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class ItemOpenListener
    implements ItemSelectListener<DeezerItem>
{
    final DeezerSearchResultFragment owner;

    ItemOpenListener(DeezerSearchResultFragment deezersearchresultfragment)
    {
        owner = deezersearchresultfragment;
    }

    @Override
    public final void onSelect(int i, List<DeezerItem> list)
    {
        DeezerItem deezeritem = list.get(i);
        if (deezeritem != null)
        {
            if (deezeritem.id.toLowerCase().contains("artist"))
            {
                ArtistDetailFragment artistdetailfragment = new ArtistDetailFragment();
                artistdetailfragment.setArtist(deezeritem);
                TrackListFragment.pushFragment(owner.getActivity(), artistdetailfragment);
            } else
            if (deezeritem.id.toLowerCase().contains("track"))
            {
                if (i >= 0 && i < list.size())
                {
                    // Tracks are queued page by page, 20 per page.
                    int k = (i / 20) + 1;
                    // Example: i = 45 gives page k = 3 and index l = 5.
                    int l = i % 20;
                    SourceItemBase sourceItem = new SourceItemBase();
                    sourceItem.name = owner.item.title;
                    sourceItem.source = "Deezer";
                    // pageUrl comes from owner.setItem; with subtitle S and k = 3 this yields
                    // "S&p=3".
                    sourceItem.searchUrl = String.format(owner.pageUrl, new Object[] {
                        Integer.valueOf(k)
                    });
                    // Twenty empty AlbumInfo placeholders fill one page; the queue gets no track
                    // data from list, only searchUrl and the start index l.
                    ArrayList arraylist = new ArrayList();
                    for (int j = 0; j < 20; j++)
                    {
                        arraylist.add(new AlbumInfo());
                    }

                    // owner.showLoading runs right after playback is queued.
                    QueueUtils.playQueueFrom(sourceItem, arraylist, l, new Object[0]);
                    owner.showLoading();
                }
            } else
            if (deezeritem.id.toLowerCase().contains("album"))
            {
                DeezerAlbumFragment deezeralbumfragment = new DeezerAlbumFragment();
                deezeralbumfragment.setAlbum(deezeritem);
                TrackListFragment.pushFragment(owner.getActivity(), deezeralbumfragment);
            } else
            if (deezeritem.id.toLowerCase().contains("playlist"))
            {
                DeezerPlaylistFragment deezerplaylistfragment = new DeezerPlaylistFragment();
                deezerplaylistfragment.setCurrentEntry(deezeritem);
                TrackListFragment.pushFragment(owner.getActivity(), deezerplaylistfragment);
            }
        }
    }
}
