/*
 * Pushes a list of album entries into the song list of a MyMusicDetailFragment, and is built to
 * run as a Runnable once those entries are ready. run copies the raw list into a typed list and,
 * for the "USBDiskQueue" queue, tags each entry's sourceType with the queue name. It then finds
 * the SongSearchAdapter behind the fragment's list view, replaces its items and tells it to
 * redraw.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.util.Log;
import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

final class AlbumListUpdateRunnable implements Runnable {
    
    
    final MyMusicDetailFragment fragment;


    final String queueName;


    /**
     * Raw list whose elements are cast to AlbumInfo in run, so an element of any other type fails
     * with ClassCastException.
     */
    final List items;


    AlbumListUpdateRunnable(MyMusicDetailFragment listFragment, List listItems,
            String playQueueName) {
        fragment = listFragment;
        items = listItems;
        queueName = playQueueName;
        return;
    }

    @Override
    public final void run() {
        // A null list leaves the adapter untouched; an empty list clears it.
        if (items == null) return;
        SongSearchAdapter listSearchAdapter;
        List<AlbumInfo> testlist = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AlbumInfo aInfo = (AlbumInfo) items.get(i);
            Log.v("albumAction", " old:" + aInfo);
            if (queueName.equals("USBDiskQueue")) {
                aInfo.sourceType = queueName;
            }
            testlist.add(aInfo);
            System.out.println();
        }
        // A list view that has header or footer views wraps its adapter in HeaderViewListAdapter,
        // so the SongSearchAdapter has to be unwrapped first.
        if (fragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
            listSearchAdapter = (SongSearchAdapter) ((HeaderViewListAdapter) fragment.listView
                    .getAdapter()).getWrappedAdapter();

        } else {
            listSearchAdapter = (SongSearchAdapter) fragment.listView.getAdapter();
        }
        listSearchAdapter.setItems(testlist);
        // Artwork URLs are applied only for queues other than "USBDiskQueue".
        if (!queueName.equals("USBDiskQueue")) {
            listSearchAdapter.applyArtworkUrls();
        }
        listSearchAdapter.notifyDataSetChanged();
    }

}
