/*
 * Handles a tap on a row of TfCardMusicFragment's list according to its current tab. On tab 0 it
 * queues the USB disk tracks for playback; on tabs 1 and 2 it opens an album or artist detail
 * fragment for the tapped entry. Nothing happens while the fragment has no adapter, or on any
 * other tab.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.view.pagesmsccontent.mymusic.album.AlbumFragment;
import com.galsaza.view.pagesmsccontent.mymusic.artist.ArtistFragment;
import com.galsaza.MusicMecca.R;
import com.galsaza.songlist.SongItemSelectListener;
import com.galsaza.songlist.SongListAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

final class ItemClickListener
    implements SongItemSelectListener
{

    final TfCardMusicFragment owner;

    ItemClickListener(TfCardMusicFragment tfcardmusicfragment)
    {
        owner = tfcardmusicfragment;
    }

    @Override
    public final void onItemClick(int i, List<AlbumInfo> list)
    {
        SongListAdapter songlistadapter = owner.getRefreshAdapter();
        if (songlistadapter != null)
        {
            if (owner.currentTab == 0)
            {
                // pages hold 50 tracks each
                int j = i / 50 + 1;
                int k = i % 50;
                // The query asks USBDISK for TotalMusic, 50 per page, at the tapped item's page.
                // This string becomes the queue source's searchUrl.
                String s = String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}", new Object[] {
                    "USBDISK", "BrowseMedia", "TotalMusic", "", "50", String.valueOf(j), ""
                });
                org.teleal.cling.support.c.a.b.d.SourceItemBase queueSource = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                queueSource.name = "USBDiskQueue";
                queueSource.source = "USBDiskQueue";
                queueSource.searchUrl = s;
                queueSource.radio = false;
                // The whole adapter song list is queued with k as the start index, and then the
                // fragment notifies its pagers activity.
                QueueUtils.appendQueue(queueSource, songlistadapter.getSongs(), k);
                TfCardMusicFragment.notifyPagersActivity(owner);
            } else
            if (owner.currentTab == 1)
            {
                AlbumFragment tfcardalbumfragment = new AlbumFragment();
                // list supplies the tapped entry, so i must be a valid index into it.
                tfcardalbumfragment.setBrowseTarget(list.get(i).albumArtUri, list.get(i).album);
                FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, tfcardalbumfragment, true);
            } else
            if (owner.currentTab == 2)
            {
                ArtistFragment tfcardartistfragment = new ArtistFragment();
                tfcardartistfragment.setBrowseTarget(list.get(i).albumArtUri, list.get(i).artist);
                FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, tfcardartistfragment, true);
            }
        }
    }
}
