/*
 * Handles a tap on a row of the shared adapter according to the fragment's current tab. On the
 * song tab it plays the adapter's list starting at the tapped position and opens the play view. On
 * the album tab it opens an album list fragment for the tapped item in the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.SearchResultAdapter;
import com.galsaza.adapter.SongClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.listloader.album.AlbumListFragment;

final class ItemClickHandler implements SongClickListener {

    final SingerSongsFragment fragment;

    ItemClickHandler(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSongClick(final int position) {
        SearchResultAdapter adapter = this.fragment.getSongAdapter();
        if (adapter != null) {
            if (this.fragment.currentTab == 0) {
                // The queue source is described by a fresh item: the singer's title as its name,
                // an empty search URL and radio off.
                org.teleal.cling.support.c.a.b.d.SourceItemBase base = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                base.name = this.fragment.singer.title;
                base.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                base.searchUrl = "";
                base.radio = false;
                QueueUtils.playQueueFrom(base, adapter.getSongs(), position,
                        new Object[0]);
                this.fragment.openPlayView();
            } else if (1 == this.fragment.currentTab) {
                String url;
                AlbumListFragment frag;
                AlbumInfo item = adapter.getSongs().get(position);
                frag = new AlbumListFragment();
                // The album id is turned into a string and formatted into the album request path,
                // so id 42 gives a path ending in /42.
                url = "" + item.albumId;
                url = String.format("http://api.dongting.com/song/album/%s",
                        url);
                frag.setCurrentItem(item, true, url);
                FragmentNavigator.addFragment(this.fragment.getActivity(),
                        R.id.vfrag, frag, true);
            }
        }
    }
}
