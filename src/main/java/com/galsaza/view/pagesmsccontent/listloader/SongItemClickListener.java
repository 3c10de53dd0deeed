/*
 * Handles a tap on result row i, with the action chosen by the fragment's currentTab. On the song
 * tab it queues every adapter item, starts playback at i and expands the bottom play panel when
 * hosted by MusicContentPagersActivity. The album tab opens an AlbumListFragment for the item's
 * albumId, and the lists tab opens a SingerListFragment keyed by its extraInfo, both added to the
 * vfrag container. Nothing happens without an adapter or for other tab values.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.ItemClickCallback;
import com.galsaza.adapter.MusicSearchAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.listloader.album.AlbumListFragment;
import com.galsaza.view.pagesmsccontent.listloader.singer.SingerListFragment;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

final class SongItemClickListener implements ItemClickCallback
{

    final SearchFragment fragment;

    SongItemClickListener(SearchFragment searchfragment)
    {
        fragment = searchfragment;
    }

    @Override
    public final void onItemClick(int i) {
        MusicSearchAdapter listadapter = fragment.getListAdapter();
        if (listadapter != null) {
            // i indexes the adapter's item list directly; a value outside it throws
            // IndexOutOfBoundsException.
            AlbumInfo currentInfo = listadapter.getItems().get(i);
            if (fragment.currentTab == 0) {
                SourceItemBase playlist = new SourceItemBase();
                playlist.name = fragment.keyword;
                playlist.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH;
                // No search URL is attached here, unlike the queue playSortedResults builds.
                playlist.searchUrl = "";
                playlist.radio = false;
                QueueUtils.playQueueFrom(playlist, listadapter.getItems(), i, new Object[0]);
                FragmentActivity activity = fragment.getActivity();
                if ((activity != null) && ((activity instanceof MusicContentPagersActivity))) {
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
                }
            } else if (fragment.currentTab == 1) {
                AlbumListFragment albumlistfragment = new AlbumListFragment();
                // The id is appended to an empty builder, so an albumId of 42 becomes "42" at the
                // end of the URL path.
                albumlistfragment.setCurrentItem(currentInfo, true, String.format("http://api.dongting.com/song/album/%s", new Object[] {
                    (new StringBuilder()).append(currentInfo.albumId).append("").toString()
                }));
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, albumlistfragment, true);
                fragment.getActivity();
            } else if (fragment.currentTab == 2) {
                SingerListFragment singerlistfragment = new SingerListFragment();
                // extraInfo is turned into a string the same way and becomes the song_id query
                // value.
                singerlistfragment.setCurrentItem(currentInfo, false, String.format("http://ting.hotchanson.com/songs/downwhite?song_id=%s", new Object[] {
                    (new StringBuilder()).append(currentInfo.extraInfo).append("").toString()
                }));
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, singerlistfragment, true);
                fragment.getActivity();
            }
        }
    }
}
