/*
 * Starts playback when a song in a MyMusicDetailFragment list is tapped. The adapter's full item
 * list, passed through MediaUrlUtils.applyLocalUrls, becomes the play queue starting at the tapped
 * position, and the player panel is then expanded.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.ItemClickListener;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.MediaUrlUtils;

import java.util.List;

final class PlayFromItemClickListener implements ItemClickListener {


    final MyMusicDetailFragment fragment;


    PlayFromItemClickListener(MyMusicDetailFragment listFragment) {
        fragment = listFragment;
        return;
    }


    @Override
    public final void onItemClick(int itemPosition) {
        SongSearchAdapter listSearchAdapter;
        List<AlbumInfo> musicItems;
        org.teleal.cling.support.c.a.b.d.SourceItemBase sibSourceItem;


        // A list with header or footer views wraps its adapter in HeaderViewListAdapter, so the
        // SongSearchAdapter is unwrapped first.
        if (fragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
            listSearchAdapter = (SongSearchAdapter) ((HeaderViewListAdapter) fragment.listView
                    .getAdapter()).getWrappedAdapter();
        } else {
            listSearchAdapter = (SongSearchAdapter) fragment.listView.getAdapter();
        }

        // The whole adapter list becomes the queue; itemPosition only picks the starting entry, so
        // position 0 starts at the first song.
        musicItems = MediaUrlUtils.applyLocalUrls(listSearchAdapter.getItems());

        sibSourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        // The fragment's queue name goes into both name and source.
        sibSourceItem.name = fragment.queueName;
        sibSourceItem.source = fragment.queueName;
        sibSourceItem.searchUrl = "";
        sibSourceItem.radio = false;

        QueueUtils.playQueueFrom(sibSourceItem, musicItems, itemPosition, new Object[0]);
        // The panel is expanded only after the queue has been handed to QueueUtils.
        MyMusicDetailFragment.expandPlayerPanel(fragment);
    }

}
